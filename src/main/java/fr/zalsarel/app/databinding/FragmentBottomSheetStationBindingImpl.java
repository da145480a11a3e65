/*
 * Locates the bottom-sheet views, pushes values from the station view model into texts and chip
 * visibilities, and routes chip clicks back to the model. Setting the model or calling
 * invalidateAll marks bits in mDirtyFlags and requests a rebind. executeBindings later snapshots
 * and clears those bits, reads every model property once, and writes the views. Bit 0x1 covers the
 * model's data, while bit 0x2 also covers attaching the four click listeners. Each click goes
 * through a numbered callback into _internalCallbackOnClick, which reads the model current at
 * click time.
 */
package fr.zalsarel.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fr.zalsarel.app.R;

public class FragmentBottomSheetStationBindingImpl extends FragmentBottomSheetStationBinding implements fr.zalsarel.app.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 10 to 13 of the bindings array, while slots 0 to 9 are views found by
     * their binding tags. The two ranges must not overlap, and the array size of 14 must cover
     * both.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chargeStationInfosChipGroupScroll, 10);
        sViewsWithIds.put(R.id.chargeStationInfosChipGroup, 11);
        sViewsWithIds.put(R.id.chargeStationDescription, 12);
        sViewsWithIds.put(R.id.chargeStationDescriptionContainer, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Chips sit at slots 3 to 8. Chips 3, 4, 7 and 8 have bound visibility, and chips 3 to 6 get
     * click listeners, so this class never changes the visibility of chips 5 and 6.
     */
    @NonNull
    private final com.google.android.material.chip.Chip mboundView3;
    @NonNull
    private final com.google.android.material.chip.Chip mboundView4;
    @NonNull
    private final com.google.android.material.chip.Chip mboundView5;
    @NonNull
    private final com.google.android.material.chip.Chip mboundView6;
    @NonNull
    private final com.google.android.material.chip.Chip mboundView7;
    @NonNull
    private final com.google.android.material.chip.Chip mboundView8;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    /**
     * Each callback carries a source id from 1 to 4 that _internalCallbackOnClick switches on. The
     * field suffix and the id differ: for example, mCallback10 uses id 1 and mCallback13 uses id
     * 4.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    /**
     * 14 is the size of the bindings array, with one slot for each tagged or id-mapped view.
     */
    public FragmentBottomSheetStationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * The slot index decides which view reaches which base-class field; for instance, slot 2
     * becomes the address text, slot 9 the description text and slot 1 the title.
     */
    private FragmentBottomSheetStationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.chip.ChipGroup) bindings[11]
            , (android.widget.HorizontalScrollView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        // Clearing the tags removes the markers mapBindings used to find these views, so getTag on
        // them returns null afterwards.
        this.chargeStationAddressTextView.setTag(null);
        this.chargeStationDescriptionTextView.setTag(null);
        this.chargeStationTitleTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.google.android.material.chip.Chip) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.chip.Chip) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.google.android.material.chip.Chip) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.google.android.material.chip.Chip) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.google.android.material.chip.Chip) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.google.android.material.chip.Chip) bindings[8];
        this.mboundView8.setTag(null);
        // Links the root view back to this binding, so binding that same view again returns this
        // object.
        setRootTag(root);
        // listeners
        mCallback13 = new fr.zalsarel.app.generated.callback.OnClickListener(this, 4);
        mCallback11 = new fr.zalsarel.app.generated.callback.OnClickListener(this, 2);
        mCallback12 = new fr.zalsarel.app.generated.callback.OnClickListener(this, 3);
        mCallback10 = new fr.zalsarel.app.generated.callback.OnClickListener(this, 1);
        // Schedules the first binding pass; until it runs, the texts and chips still show the
        // layout's own values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with 0x2 rather than OR-ing them in. Since executeBindings tests 0x3
        // for data, that one bit still refreshes all values and also reattaches the listeners.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as every writer of mDirtyFlags, so a bit set on another thread is
        // seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 15, the item view model, is known here; any other id returns false and
        // leaves all state untouched.
        if (15 == variableId) {
            setItemViewModel((fr.zalsarel.app.ui.map.bottom.items.BottomSheetStationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemViewModel(@Nullable fr.zalsarel.app.ui.map.bottom.items.BottomSheetStationViewModel ItemViewModel) {
        // The field is written before the dirty bit, so the pass that consumes 0x1 reads the new
        // model.
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change observers of this binding that the item view model changed, then
        // schedules the rebind.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock: a setter that runs while the views are being written
        // sets a fresh bit and gets its own pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so the whole pass works on one object even if the
        // field is replaced meanwhile.
        fr.zalsarel.app.ui.map.bottom.items.BottomSheetStationViewModel itemViewModel = mItemViewModel;
        java.lang.Boolean itemViewModelFreeCharging = null;
        java.lang.String itemViewModelName = null;
        java.lang.String itemViewModelCompanyName = null;
        java.lang.Boolean itemViewModelFreeParking = null;
        java.lang.String itemViewModelUrl = null;
        java.lang.String itemViewModelAddress = null;
        int itemViewModelFreeChargingViewGONEViewVISIBLE = 0;
        fr.zalsarel.core.internal.model.local.ChargeStationFault itemViewModelFault = null;
        int itemViewModelFaultViewVISIBLEViewGONE = 0;
        int booleanUtilSafeUnboxItemViewModelUrlViewVISIBLEViewGONE = 0;
        int booleanUtilSafeUnboxItemViewModelFreeParkingViewVISIBLEViewGONE = 0;
        boolean booleanUtilSafeUnboxItemViewModelFreeCharging = false;
        boolean itemViewModelFaultNull = false;
        boolean booleanUtilSafeUnboxItemViewModelUrl = false;
        boolean booleanUtilSafeUnboxItemViewModelFreeParking = false;

        // Every model read sits under 0x3, so either a new model or a full invalidate refreshes
        // all values. With a null model, every value stays null or false and each bound chip ends
        // up GONE.
        if ((dirtyFlags & 0x3L) != 0) {



                if (itemViewModel != null) {
                    // read itemViewModel.name
                    itemViewModelName = itemViewModel.getName();
                    // read itemViewModel.address
                    itemViewModelAddress = itemViewModel.getAddress();
                    // read itemViewModel.fault
                    itemViewModelFault = itemViewModel.getFault();
                    // read itemViewModel.freeCharging
                    itemViewModelFreeCharging = itemViewModel.getFreeCharging();
                    // read itemViewModel.url
                    itemViewModelUrl = itemViewModel.getUrl();
                    // read itemViewModel.companyName
                    itemViewModelCompanyName = itemViewModel.getCompanyName();
                    // read itemViewModel.freeParking
                    itemViewModelFreeParking = itemViewModel.getFreeParking();
                }


                // read itemViewModel.fault != null
                itemViewModelFaultNull = (itemViewModelFault) != (null);
                // The branch bits set below are added only to the local dirtyFlags copy, never to
                // mDirtyFlags.
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemViewModelFaultNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(itemViewModel.freeCharging)
                booleanUtilSafeUnboxItemViewModelFreeCharging = androidx.databinding.ViewDataBinding.safeUnbox(itemViewModelFreeCharging);
            if((dirtyFlags & 0x3L) != 0) {
                // A null freeCharging has already become false through safeUnbox, so it takes the
                // else branch instead of throwing.
                if(booleanUtilSafeUnboxItemViewModelFreeCharging) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read (itemViewModel.url) != (null)
                booleanUtilSafeUnboxItemViewModelUrl = (itemViewModelUrl) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                // Only a null url counts as absent; an empty string still gives true and shows the
                // link chip.
                if(booleanUtilSafeUnboxItemViewModelUrl) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(itemViewModel.freeParking)
                booleanUtilSafeUnboxItemViewModelFreeParking = androidx.databinding.ViewDataBinding.safeUnbox(itemViewModelFreeParking);
            if((dirtyFlags & 0x3L) != 0) {
                // As with freeCharging, a null freeParking unboxes to false and lands in the else
                // branch.
                if(booleanUtilSafeUnboxItemViewModelFreeParking) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read itemViewModel.fault != null ? View.VISIBLE : View.GONE
                itemViewModelFaultViewVISIBLEViewGONE = ((itemViewModelFaultNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(itemViewModel.freeCharging) ? View.VISIBLE : View.GONE
                itemViewModelFreeChargingViewGONEViewVISIBLE = ((booleanUtilSafeUnboxItemViewModelFreeCharging) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (itemViewModel.url) != (null) ? View.VISIBLE : View.GONE
                booleanUtilSafeUnboxItemViewModelUrlViewVISIBLEViewGONE = ((booleanUtilSafeUnboxItemViewModelUrl) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(itemViewModel.freeParking) ? View.VISIBLE : View.GONE
                booleanUtilSafeUnboxItemViewModelFreeParkingViewVISIBLEViewGONE = ((booleanUtilSafeUnboxItemViewModelFreeParking) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Worked example: a model whose url is set, whose fault is null, whose freeParking is true
        // and whose freeCharging is null makes chips 3 and 7 VISIBLE and chips 4 and 8 GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            // The company name, not a description field, goes into the description text view. A
            // null value leaves that text view empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chargeStationAddressTextView, itemViewModelAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chargeStationDescriptionTextView, itemViewModelCompanyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chargeStationTitleTextView, itemViewModelName);
            this.mboundView3.setVisibility(booleanUtilSafeUnboxItemViewModelUrlViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(itemViewModelFaultViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(booleanUtilSafeUnboxItemViewModelFreeParkingViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(itemViewModelFreeChargingViewGONEViewVISIBLE);
        }
        // Only a full invalidate sets 0x2, so setItemViewModel alone never reattaches listeners.
        // The listeners need no model at attach time because they look it up on each click.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView3.setOnClickListener(mCallback10);
            this.mboundView4.setOnClickListener(mCallback11);
            this.mboundView5.setOnClickListener(mCallback12);
            this.mboundView6.setOnClickListener(mCallback13);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source id picks the chip: 1 is chip 3 calling openLink, 2 is chip 4 calling
        // openFaultReport, 3 is chip 5 calling openNavigation, and 4 is chip 6 calling
        // shareAction.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // itemViewModel != null
                boolean itemViewModelJavaLangObjectNull = false;
                // itemViewModel
                fr.zalsarel.app.ui.map.bottom.items.BottomSheetStationViewModel itemViewModel = mItemViewModel;



                // Copying mItemViewModel into a local before the null check means a click with no
                // model is ignored. A model swapped during the click cannot turn null between the
                // check and the call.
                itemViewModelJavaLangObjectNull = (itemViewModel) != (null);
                if (itemViewModelJavaLangObjectNull) {


                    itemViewModel.openLink();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // itemViewModel != null
                boolean itemViewModelJavaLangObjectNull = false;
                // itemViewModel
                fr.zalsarel.app.ui.map.bottom.items.BottomSheetStationViewModel itemViewModel = mItemViewModel;



                itemViewModelJavaLangObjectNull = (itemViewModel) != (null);
                // Same pattern as case 1: with no model, a click on the fault chip does nothing.
                if (itemViewModelJavaLangObjectNull) {


                    itemViewModel.openFaultReport();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // itemViewModel != null
                boolean itemViewModelJavaLangObjectNull = false;
                // itemViewModel
                fr.zalsarel.app.ui.map.bottom.items.BottomSheetStationViewModel itemViewModel = mItemViewModel;



                itemViewModelJavaLangObjectNull = (itemViewModel) != (null);
                // A null model makes the navigation chip's click a no-op.
                if (itemViewModelJavaLangObjectNull) {


                    itemViewModel.openNavigation();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // itemViewModel != null
                boolean itemViewModelJavaLangObjectNull = false;
                // itemViewModel
                fr.zalsarel.app.ui.map.bottom.items.BottomSheetStationViewModel itemViewModel = mItemViewModel;



                itemViewModelJavaLangObjectNull = (itemViewModel) != (null);
                // A null model makes the share chip's click a no-op.
                if (itemViewModelJavaLangObjectNull) {


                    itemViewModel.shareAction();
                }
                break;
            }
        }
    }
    // dirty flags: 0x1 itemViewModel, 0x2 initial binding of click listeners
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
