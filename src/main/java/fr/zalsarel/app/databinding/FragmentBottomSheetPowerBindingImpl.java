/*
 * Implements the power bottom sheet binding. It turns the item view model's vehicle, power and
 * time estimate, and start date into formatted texts and view visibilities, and forwards taps and
 * slider moves back to the view model. Setters and invalidateAll record bits in mDirtyFlags and
 * request a rebind; executeBindings snapshots and clears those bits, derives every value from one
 * read of mItemViewModel, then writes the views. Bit 0x1 marks a new view model and bit 0x2 a full
 * rebind, and only the full rebind attaches the four listeners. Each listener handler reads
 * mItemViewModel when it fires, so it always follows the current view model.
 */
package fr.zalsarel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fr.zalsarel.app.R;

public class FragmentBottomSheetPowerBindingImpl extends FragmentBottomSheetPowerBinding implements fr.zalsarel.app.generated.callback.OnRangeValueChangeListener.Listener, fr.zalsarel.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id and placed at slots 13
        // to 16 of the bindings array. Every other slot is filled from tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.chargeStationRechargeContainer, 13);
        sViewsWithIds.put(R.id.chargeStationRechargeContent, 14);
        sViewsWithIds.put(R.id.timeContainer, 15);
        sViewsWithIds.put(R.id.powerContainer, 16);
    }
    // views
    @NonNull
    private final androidx.core.widget.ContentLoadingProgressBar mboundView5;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView6;
    @Nullable
    private final fr.zalsarel.app.binding.SliderBindings.OnRangeValueChangeListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;

    public FragmentBottomSheetPowerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 17 slots, numbered 0 to 16. Slot 0 is the root ConstraintLayout, and slots
        // 5 and 6 hold a progress bar and a text view that only this class references.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentBottomSheetPowerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must line up with the parent constructor's parameter order. For example, slot
        // 8 becomes chargeStationHourTextView, slot 4 becomes the slider, and slot 0 becomes
        // chargeStationRecharge.
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.LinearLayout) bindings[16]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (com.google.android.material.slider.RangeSlider) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            );
        // executeBindings reaches the slider adapter through
        // mBindingComponent.getSliderBindings(), so construction stops here unless a binding
        // component is supplied.
        ensureBindingComponentIsNotNull(fr.zalsarel.app.binding.SliderBindings.class);
        // Clears the tags that were used to find the tagged views. The id-only views at slots 13
        // to 16 carry no such tag and are skipped.
        this.chargeStationHourTextView.setTag(null);
        this.chargeStationPower3TextView.setTag(null);
        this.chargeStationPowerAvgTextView.setTag(null);
        this.chargeStationRecharge.setTag(null);
        this.chargeStationTargetTextView.setTag(null);
        this.chargeStationTime3TextView.setTag(null);
        this.chargeStationVehicleTextView.setTag(null);
        this.mboundView5 = (androidx.core.widget.ContentLoadingProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.google.android.material.textview.MaterialTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.myVehicleActionButton.setTag(null);
        this.powerContainerCard.setTag(null);
        this.slider.setTag(null);
        this.timeContainerCard.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new fr.zalsarel.app.generated.callback.OnRangeValueChangeListener(this, 3);
        mCallback28 = new fr.zalsarel.app.generated.callback.OnClickListener(this, 1);
        mCallback31 = new fr.zalsarel.app.generated.callback.OnClickListener(this, 4);
        mCallback29 = new fr.zalsarel.app.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones field initializer with the full-rebind bit, so the first pass both
        // binds values and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set, whether from a setter or from invalidateAll, means executeBindings
            // has not yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 matches the id that setItemViewModel passes to notifyPropertyChanged. Any other id
        // returns false, meaning the variable is not part of this layout.
        if (15 == variableId) {
            setItemViewModel((fr.zalsarel.app.ui.map.bottom.items.BottomSheetPowerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemViewModel(@Nullable fr.zalsarel.app.ui.map.bottom.items.BottomSheetPowerViewModel ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // Sets only the view-model bit, so the next pass refreshes texts and visibilities but
            // leaves the already attached listeners in place.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the parent is 0, so no observable field is registered
        // here and there is no field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock. A setter running during this pass marks its bit
            // for a later pass instead of having it wiped by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, and every value below derives from this local. A change
        // made during the pass therefore waits for the next pass.
        fr.zalsarel.app.ui.map.bottom.items.BottomSheetPowerViewModel itemViewModel = mItemViewModel;
        fr.zalsarel.core.internal.model.local.UserVehicle itemViewModelUsedVehicle = null;
        fr.zalsarel.app.ui.main.viewmodel.PercentPowerTimeViewModel itemViewModelPercentPower = null;
        java.lang.String itemViewModelFormattedDate = null;
        java.lang.String itemViewModelUsedVehicleDisplayName = null;
        java.lang.String itemViewModelPercentPowerPower = null;
        java.lang.String itemViewModelPercentPowerPowerAvg = null;
        java.lang.String itemViewModelPercentPowerDuration = null;
        boolean itemViewModelUsedVehicleJavaLangObjectNull = false;
        boolean itemViewModelUsedVehicleIsNull = false;
        boolean itemViewModelPercentPowerJavaLangObjectNull = false;
        boolean itemViewModelUsedVehicleAndPercentPowerNotNull = false;
        boolean itemViewModelUsedVehicleNullOrPercentPowerNotNull = false;
        java.lang.String chargeStationHourTextViewAndroidStringBottomSheetStationTimeStartTitleItemViewModelFormattedDate = null;
        java.lang.String chargeStationVehicleTextViewAndroidStringBottomSheetVehicleItemViewModelUsedVehicleDisplayName = null;
        java.lang.String chargeStationPower3TextViewAndroidStringBottomSheetStationPowerUnityItemViewModelPercentPowerPower = null;
        java.lang.String chargeStationPowerAvgTextViewAndroidStringBottomSheetStationPowerUnityAvgItemViewModelPercentPowerPowerAvg = null;
        int itemViewModelUsedVehicleJavaLangObjectNullViewVISIBLEViewINVISIBLE = 0;
        int itemViewModelUsedVehicleIsNullViewVISIBLEViewGONE = 0;
        int itemViewModelPercentPowerJavaLangObjectNullViewVISIBLEViewINVISIBLE = 0;
        int itemViewModelUsedVehicleAndPercentPowerNotNullViewVISIBLEViewGONE = 0;
        int itemViewModelUsedVehicleNullOrPercentPowerNotNullViewGONEViewVISIBLE = 0;

        // Recomputed whenever the view model is new or a full rebind is pending. With a null view
        // model, all three reads stay null and every check below treats the data as missing.
        if ((dirtyFlags & 0x3L) != 0) {


                if (itemViewModel != null) {
                    // read itemViewModel.usedVehicle
                    itemViewModelUsedVehicle = itemViewModel.getUsedVehicle();
                    // read itemViewModel.percentPower
                    itemViewModelPercentPower = itemViewModel.getPercentPower();
                    // read itemViewModel.formattedDate
                    itemViewModelFormattedDate = itemViewModel.getFormattedDate();
                }


                // read itemViewModel.usedVehicle != null
                itemViewModelUsedVehicleJavaLangObjectNull = (itemViewModelUsedVehicle) != (null);
                // read itemViewModel.usedVehicle == null
                itemViewModelUsedVehicleIsNull = (itemViewModelUsedVehicle) == (null);
                // read itemViewModel.percentPower != null
                itemViewModelPercentPowerJavaLangObjectNull = (itemViewModelPercentPower) != (null);
                // read @string/bottom_sheet_station_time_start_title with itemViewModel.formattedDate
                chargeStationHourTextViewAndroidStringBottomSheetStationTimeStartTitleItemViewModelFormattedDate = java.lang.String.format(this.chargeStationHourTextView.getResources().getString(R.string.bottom_sheet_station_time_start_title), itemViewModelFormattedDate);
            // Each null check records its outcome in the local dirtyFlags as a pair of bits named
            // in the flag mapping at the end of the class. Only the local copy changes, not
            // mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemViewModelUsedVehicleJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemViewModelUsedVehicleIsNull) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemViewModelPercentPowerJavaLangObjectNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // The display name and the three power and time strings stay null when their
                // source object is missing, and are then passed as null into String.format or
                // setText.
                if((itemViewModelUsedVehicle) != (null)) {
                        // read itemViewModel.usedVehicle.displayName
                        itemViewModelUsedVehicleDisplayName = itemViewModelUsedVehicle.getDisplayName();
                }
                if (itemViewModelPercentPower != null) {
                    // read itemViewModel.percentPower.power
                    itemViewModelPercentPowerPower = itemViewModelPercentPower.getPower();
                    // read itemViewModel.percentPower.powerAvg
                    itemViewModelPercentPowerPowerAvg = itemViewModelPercentPower.getPowerAvg();
                    // read itemViewModel.percentPower.duration
                    itemViewModelPercentPowerDuration = itemViewModelPercentPower.getDuration();
                }
                // read itemViewModel.usedVehicle != null ? View.VISIBLE : View.INVISIBLE
                itemViewModelUsedVehicleJavaLangObjectNullViewVISIBLEViewINVISIBLE = ((itemViewModelUsedVehicleJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read itemViewModel.usedVehicle == null ? View.VISIBLE : View.GONE
                itemViewModelUsedVehicleIsNullViewVISIBLEViewGONE = ((itemViewModelUsedVehicleIsNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read itemViewModel.percentPower != null ? View.VISIBLE : View.INVISIBLE
                itemViewModelPercentPowerJavaLangObjectNullViewVISIBLEViewINVISIBLE = ((itemViewModelPercentPowerJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read @string/bottom_sheet_vehicle with itemViewModel.usedVehicle.displayName
                chargeStationVehicleTextViewAndroidStringBottomSheetVehicleItemViewModelUsedVehicleDisplayName = java.lang.String.format(this.chargeStationVehicleTextView.getResources().getString(R.string.bottom_sheet_vehicle), itemViewModelUsedVehicleDisplayName);
                // read @string/bottom_sheet_station_power_unity with itemViewModel.percentPower.power
                chargeStationPower3TextViewAndroidStringBottomSheetStationPowerUnityItemViewModelPercentPowerPower = java.lang.String.format(this.chargeStationPower3TextView.getResources().getString(R.string.bottom_sheet_station_power_unity), itemViewModelPercentPowerPower);
                // read @string/bottom_sheet_station_power_unity_avg with itemViewModel.percentPower.powerAvg
                chargeStationPowerAvgTextViewAndroidStringBottomSheetStationPowerUnityAvgItemViewModelPercentPowerPowerAvg = java.lang.String.format(this.chargeStationPowerAvgTextView.getResources().getString(R.string.bottom_sheet_station_power_unity_avg), itemViewModelPercentPowerPowerAvg);
        }

        // Combines the two checks. When the vehicle and percentPower are both present, the power
        // and time cards show. The progress bar shows only when a vehicle is set but percentPower
        // is null. For example, a vehicle with no percentPower gives GONE cards and a VISIBLE
        // progress bar, while a null vehicle gives a GONE progress bar whatever percentPower is.
        if ((dirtyFlags & 0x3L) != 0) {

                // read itemViewModel.usedVehicle != null ? itemViewModel.percentPower != null : false
                itemViewModelUsedVehicleAndPercentPowerNotNull = ((itemViewModelUsedVehicleJavaLangObjectNull) ? (itemViewModelPercentPowerJavaLangObjectNull) : (false));
                // read itemViewModel.usedVehicle == null ? true : itemViewModel.percentPower != null
                itemViewModelUsedVehicleNullOrPercentPowerNotNull = ((itemViewModelUsedVehicleIsNull) ? (true) : (itemViewModelPercentPowerJavaLangObjectNull));
            if((dirtyFlags & 0x3L) != 0) {
                if(itemViewModelUsedVehicleAndPercentPowerNotNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemViewModelUsedVehicleNullOrPercentPowerNotNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read (itemViewModel.usedVehicle != null ? itemViewModel.percentPower != null : false) ? View.VISIBLE : View.GONE
                itemViewModelUsedVehicleAndPercentPowerNotNullViewVISIBLEViewGONE = ((itemViewModelUsedVehicleAndPercentPowerNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (itemViewModel.usedVehicle == null ? true : itemViewModel.percentPower != null) ? View.GONE : View.VISIBLE
                itemViewModelUsedVehicleNullOrPercentPowerNotNullViewGONEViewVISIBLE = ((itemViewModelUsedVehicleNullOrPercentPowerNotNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // INVISIBLE keeps the layout space of the target text, vehicle text, slider, and power and
        // time texts when their data is missing. GONE removes the two cards, the progress bar and
        // the slot-6 text from the layout entirely.
        if ((dirtyFlags & 0x3L) != 0) {

            // The start time is the formattedDate value placed into the
            // bottom_sheet_station_time_start_title string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chargeStationHourTextView, chargeStationHourTextViewAndroidStringBottomSheetStationTimeStartTitleItemViewModelFormattedDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chargeStationPower3TextView, chargeStationPower3TextViewAndroidStringBottomSheetStationPowerUnityItemViewModelPercentPowerPower);
            this.chargeStationPower3TextView.setVisibility(itemViewModelPercentPowerJavaLangObjectNullViewVISIBLEViewINVISIBLE);
            // The average power text gets no visibility binding here; only its text is refreshed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chargeStationPowerAvgTextView, chargeStationPowerAvgTextViewAndroidStringBottomSheetStationPowerUnityAvgItemViewModelPercentPowerPowerAvg);
            this.chargeStationTargetTextView.setVisibility(itemViewModelUsedVehicleJavaLangObjectNullViewVISIBLEViewINVISIBLE);
            // The duration is shown unchanged, without a format string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chargeStationTime3TextView, itemViewModelPercentPowerDuration);
            this.chargeStationTime3TextView.setVisibility(itemViewModelPercentPowerJavaLangObjectNullViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chargeStationVehicleTextView, chargeStationVehicleTextViewAndroidStringBottomSheetVehicleItemViewModelUsedVehicleDisplayName);
            this.chargeStationVehicleTextView.setVisibility(itemViewModelUsedVehicleJavaLangObjectNullViewVISIBLEViewINVISIBLE);
            // VISIBLE only when a vehicle is set and percentPower is null; GONE in every other
            // case, including when there is no view model.
            this.mboundView5.setVisibility(itemViewModelUsedVehicleNullOrPercentPowerNotNullViewGONEViewVISIBLE);
            // Shown only when no vehicle is set, which is the reverse of the vehicle text and
            // slider.
            this.mboundView6.setVisibility(itemViewModelUsedVehicleIsNullViewVISIBLEViewGONE);
            // Both cards share one computed value: VISIBLE only when a vehicle and percentPower
            // are both present.
            this.powerContainerCard.setVisibility(itemViewModelUsedVehicleAndPercentPowerNotNullViewVISIBLEViewGONE);
            this.slider.setVisibility(itemViewModelUsedVehicleJavaLangObjectNullViewVISIBLEViewINVISIBLE);
            this.timeContainerCard.setVisibility(itemViewModelUsedVehicleAndPercentPowerNotNullViewVISIBLEViewGONE);
        }
        // Only a full rebind carries 0x2, so the listeners are attached once. Because each handler
        // reads mItemViewModel when it fires, later setItemViewModel calls need no reattachment.
        if ((dirtyFlags & 0x2L) != 0) {

            // The vehicle text and the action button use different source ids, but both end up
            // calling selectVehicle.
            this.chargeStationVehicleTextView.setOnClickListener(mCallback28);
            this.myVehicleActionButton.setOnClickListener(mCallback29);
            // The slider listener is installed through the binding component's SliderBindings,
            // which is why the constructor requires a component.
            this.mBindingComponent.getSliderBindings().setOnRangeValueChangeListener(this.slider, mCallback30);
            this.timeContainerCard.setOnClickListener(mCallback31);
        }
    }
    // callback impls
    public final void _internalCallbackOnValueChanged(int sourceId , float value1, float value2) {
        // localize variables for thread safety
        // itemViewModel != null
        boolean itemViewModelJavaLangObjectNull = false;
        // itemViewModel
        fr.zalsarel.app.ui.map.bottom.items.BottomSheetPowerViewModel itemViewModel = mItemViewModel;



        // sourceId is not checked because the slider is the only range listener here. Both slider
        // values go to updateGoalValue, and nothing happens when there is no view model.
        itemViewModelJavaLangObjectNull = (itemViewModel) != (null);
        if (itemViewModelJavaLangObjectNull) {



            itemViewModel.updateGoalValue(value1, value2);
        }
    }
    /**
     * Dispatches on the source id given in the constructor: 1 and 2 call selectVehicle, 4 calls
     * changeStartDate, and any other id does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemViewModel != null
        boolean itemViewModelJavaLangObjectNull = false;
        // itemViewModel
        fr.zalsarel.app.ui.map.bottom.items.BottomSheetPowerViewModel itemViewModel = null;
        // itemViewModel != null
        boolean itemViewModelJavaLangObjectNull_1 = false;
        // itemViewModel
        fr.zalsarel.app.ui.map.bottom.items.BottomSheetPowerViewModel itemViewModel_1 = null;
        // itemViewModel != null
        boolean itemViewModelJavaLangObjectNull_2 = false;
        // itemViewModel
        fr.zalsarel.app.ui.map.bottom.items.BottomSheetPowerViewModel itemViewModel_2 = null;

        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // itemViewModel
                itemViewModel = mItemViewModel;
                // itemViewModel != null
                itemViewModelJavaLangObjectNull = (itemViewModel) != (null);




                itemViewModelJavaLangObjectNull = (itemViewModel) != (null);
                if (itemViewModelJavaLangObjectNull) {


                    itemViewModel.selectVehicle();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // itemViewModel
                itemViewModel_1 = mItemViewModel;
                // itemViewModel != null
                itemViewModelJavaLangObjectNull_1 = (itemViewModel_1) != (null);




                itemViewModelJavaLangObjectNull_1 = (itemViewModel_1) != (null);
                if (itemViewModelJavaLangObjectNull_1) {


                    // Same action as source id 1, reached from the action button instead of the
                    // vehicle text.
                    itemViewModel_1.selectVehicle();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // itemViewModel
                itemViewModel_2 = mItemViewModel;
                // itemViewModel != null
                itemViewModelJavaLangObjectNull_2 = (itemViewModel_2) != (null);




                itemViewModelJavaLangObjectNull_2 = (itemViewModel_2) != (null);
                if (itemViewModelJavaLangObjectNull_2) {


                    // The time card tap asks the view model to change the start date. The new date
                    // reaches the start time text only through a later rebind.
                    itemViewModel_2.changeStartDate();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): itemViewModel.usedVehicle == null
        flag 3 (0x8L): itemViewModel.usedVehicle != null
        flag 4 (0x10L): !(itemViewModel.usedVehicle == null || itemViewModel.percentPower != null)
        flag 5 (0x20L): itemViewModel.usedVehicle == null || itemViewModel.percentPower != null
        flag 6 (0x40L): itemViewModel.usedVehicle == null
        flag 7 (0x80L): itemViewModel.usedVehicle != null
        flag 8 (0x100L): itemViewModel.usedVehicle != null
        flag 9 (0x200L): itemViewModel.usedVehicle == null
        flag 10 (0x400L): !(itemViewModel.usedVehicle != null && itemViewModel.percentPower != null)
        flag 11 (0x800L): itemViewModel.usedVehicle != null && itemViewModel.percentPower != null
        flag 12 (0x1000L): itemViewModel.percentPower == null
        flag 13 (0x2000L): itemViewModel.percentPower != null
        flag 14 (0x4000L): itemViewModel.usedVehicle != null
        flag 15 (0x8000L): itemViewModel.usedVehicle == null
    flag mapping end*/
}
