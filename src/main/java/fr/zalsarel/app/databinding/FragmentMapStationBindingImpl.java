/*
 * Binds the map screen's station bottom sheet by keeping the views pulled from the inflated
 * layout, tracking changed inputs in a bit mask, and writing texts, chip visibilities, list data
 * and click listeners in one pass. Setting the view model, or a change in one of its two LiveData
 * sources, sets bits in mDirtyFlags and asks for a rebind. executeBindings then takes and clears
 * the mask, re-subscribes to those LiveData sources, reads the current station and updates only
 * the views whose bits are set. Chip taps come back through _internalCallbackOnClick with a source
 * id from 1 to 4 and go to the current station item.
 */
package fr.zalsarel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.zalsarel.app.R;

public class FragmentMapStationBindingImpl extends FragmentMapStationBinding implements fr.zalsarel.app.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts whose bindings would need to be nested here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots in the bindings array for views that have an id but no binding
     * expression; slots 11 to 18 follow the expression-bound views in slots 0 to 10.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Together with slots 0 to 10 this fills indices 0 to 18, which is why mapBindings is
        // asked for 19 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottomSheetHeaderContainerCard, 11);
        sViewsWithIds.put(R.id.bottomSheetHeaderContainer, 12);
        sViewsWithIds.put(R.id.bottom_sheet_swiper, 13);
        sViewsWithIds.put(R.id.bottom_sheet_header, 14);
        sViewsWithIds.put(R.id.chargeStationInfosChipGroupScroll, 15);
        sViewsWithIds.put(R.id.chargeStationInfosChipGroup, 16);
        sViewsWithIds.put(R.id.chargeStationDescription, 17);
        sViewsWithIds.put(R.id.chargeStationDescriptionContainer, 18);
    }
    // views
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
    // listeners
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback22;

    /**
     * mapBindings walks the view tree under root and fills a 19-slot array, placing id-only views
     * by sViewsWithIds; the private constructor then unpacks that array by index.
     */
    public FragmentMapStationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentMapStationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observer slots, used by the two LiveData registrations at slots 0
        // and 1 in executeBindings; each cast must match the view type at that slot or
        // construction throws ClassCastException.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.google.android.material.card.MaterialCardView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.view.View) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.google.android.material.card.MaterialCardView) bindings[18]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.chip.ChipGroup) bindings[16]
            , (android.widget.HorizontalScrollView) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        // Tags on the expression-bound views are cleared once the views have been resolved into
        // fields.
        this.bottomSheet.setTag(null);
        this.bottomSheetRecycleView.setTag(null);
        this.chargeStationAddressTextView.setTag(null);
        this.chargeStationDescriptionTextView.setTag(null);
        this.chargeStationTitleTextView.setTag(null);
        // Chips in slots 3 to 8 are kept here; executeBindings sets the visibility of chips 3, 4,
        // 7 and 8 and attaches listeners to chips 3 to 6.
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
        // Links this binding to the root view, so a lookup of the binding from that view finds
        // this instance.
        setRootTag(root);
        // listeners
        mCallback23 = new fr.zalsarel.app.generated.callback.OnClickListener(this, 2);
        // Each wrapper sends clicks back to _internalCallbackOnClick with its id: 1 (mCallback22)
        // on mboundView3 opens the link, 2 on mboundView4 opens the fault report, 3 on mboundView5
        // opens navigation, 4 on mboundView6 shares.
        mCallback24 = new fr.zalsarel.app.generated.callback.OnClickListener(this, 3);
        mCallback25 = new fr.zalsarel.app.generated.callback.OnClickListener(this, 4);
        mCallback22 = new fr.zalsarel.app.generated.callback.OnClickListener(this, 1);
        // Must come after the listener fields are assigned, because the first executeBindings
        // reads them when the 0x1000 bit is set.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x1000 alone; every branch mask in executeBindings (0x1403,
     * 0x1401, 0x1402, 0x1400, 0x1000) contains that bit, so the next pass rewrites every bound
     * view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is waiting, for example 0x2 after the input list LiveData
     * changed but before executeBindings ran.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by numeric variable id; an unknown id returns false, and a value of the wrong
     * type throws ClassCastException at the cast. Of the ten ids, only 38 (setViewModel) marks
     * dirty bits and requests a rebind; the other nine setters only store the field.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setFragment((fr.zalsarel.app.ui.map.FragmentMap) variable);
        }
        else if (23 == variableId) {
            setPercentPowerTime2((fr.zalsarel.app.ui.main.viewmodel.PercentPowerTimeViewModel) variable);
        }
        else if (21 == variableId) {
            setOtherPriceEmpty((java.lang.Boolean) variable);
        }
        else if (24 == variableId) {
            setPercentPowerTime3((fr.zalsarel.app.ui.main.viewmodel.PercentPowerTimeViewModel) variable);
        }
        else if (35 == variableId) {
            setUsedVehicle((fr.zalsarel.core.internal.model.local.Vehicle) variable);
        }
        else if (36 == variableId) {
            setUserPriceEmpty((java.lang.Boolean) variable);
        }
        else if (29 == variableId) {
            setStationViewModel((fr.zalsarel.app.ui.map.bottom.items.BottomSheetStationViewModel) variable);
        }
        else if (22 == variableId) {
            setPercentPowerTime1((fr.zalsarel.app.ui.main.viewmodel.PercentPowerTimeViewModel) variable);
        }
        else if (38 == variableId) {
            setViewModel((fr.zalsarel.app.ui.map.FragmentMapViewModel) variable);
        }
        else if (4 == variableId) {
            setChargeStation((fr.zalsarel.core.internal.model.local.ChargeStation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable fr.zalsarel.app.ui.map.FragmentMap Fragment) {
        this.mFragment = Fragment;
    }
    @Override
    public void setPercentPowerTime2(@Nullable fr.zalsarel.app.ui.main.viewmodel.PercentPowerTimeViewModel PercentPowerTime2) {
        this.mPercentPowerTime2 = PercentPowerTime2;
    }
    @Override
    public void setOtherPriceEmpty(@Nullable java.lang.Boolean OtherPriceEmpty) {
        this.mOtherPriceEmpty = OtherPriceEmpty;
    }
    @Override
    public void setPercentPowerTime3(@Nullable fr.zalsarel.app.ui.main.viewmodel.PercentPowerTimeViewModel PercentPowerTime3) {
        this.mPercentPowerTime3 = PercentPowerTime3;
    }
    @Override
    public void setUsedVehicle(@Nullable fr.zalsarel.core.internal.model.local.Vehicle UsedVehicle) {
        this.mUsedVehicle = UsedVehicle;
    }
    @Override
    public void setUserPriceEmpty(@Nullable java.lang.Boolean UserPriceEmpty) {
        this.mUserPriceEmpty = UserPriceEmpty;
    }
    @Override
    public void setStationViewModel(@Nullable fr.zalsarel.app.ui.map.bottom.items.BottomSheetStationViewModel StationViewModel) {
        this.mStationViewModel = StationViewModel;
    }
    @Override
    public void setPercentPowerTime1(@Nullable fr.zalsarel.app.ui.main.viewmodel.PercentPowerTimeViewModel PercentPowerTime1) {
        this.mPercentPowerTime1 = PercentPowerTime1;
    }
    /**
     * Sets bit 0x400 under the lock so the next pass re-reads both LiveData sources from the new
     * model and re-registers their observers, then notifies observers of property 38 and schedules
     * the rebind.
     */
    @Override
    public void setViewModel(@Nullable fr.zalsarel.app.ui.map.FragmentMapViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setChargeStation(@Nullable fr.zalsarel.core.internal.model.local.ChargeStation ChargeStation) {
        this.mChargeStation = ChargeStation;
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration: 0 is the station LiveData, 1
     * the input list; returning true makes the library schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStationViewModel((androidx.lifecycle.LiveData<fr.zalsarel.app.ui.map.bottom.items.BottomSheetStationViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelBottomSheetInputData((androidx.lifecycle.LiveData<java.util.List<fr.zalsarel.app.ui.map.bottom.input.InputData>>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the LiveData value itself changed; bit 0x1 makes the next pass rerun the
     * 0x1401 branch for texts and chip visibilities.
     */
    private boolean onChangeViewModelStationViewModel(androidx.lifecycle.LiveData<fr.zalsarel.app.ui.map.bottom.items.BottomSheetStationViewModel> ViewModelStationViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reruns only the 0x1402 branches, which re-read the list and pass it to the recycler
     * view adapter.
     */
    private boolean onChangeViewModelBottomSheetInputData(androidx.lifecycle.LiveData<java.util.List<fr.zalsarel.app.ui.map.bottom.input.InputData>> ViewModelBottomSheetInputData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the mask under the lock, so a change that arrives during this pass sets
     * fresh bits and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<fr.zalsarel.app.ui.map.bottom.items.BottomSheetStationViewModel> viewModelStationViewModel = null;
        fr.zalsarel.app.ui.map.bottom.items.BottomSheetStationViewModel viewModelStationViewModelGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<fr.zalsarel.app.ui.map.bottom.input.InputData>> viewModelBottomSheetInputData = null;
        java.util.List<fr.zalsarel.app.ui.map.bottom.input.InputData> viewModelBottomSheetInputDataGetValue = null;
        int holderFreeChargingIntVISIBLEIntHolderFreeChargingGONE = 0;
        int chargeStationFaultNotNullViewVISIBLEViewGONE = 0;
        java.lang.String chargeStationName = null;
        boolean chargeStationUrlNotNull;
        boolean holderFreeChargingUnboxed;
        boolean holderFreeParkingUnboxed;
        boolean chargeStationFaultNotNull;
        java.lang.String viewModelStationViewModelGetAddress = null;
        int chargeStationUrlNotNullInt32768ViewVISIBLEViewGONE = 0;
        fr.zalsarel.core.internal.model.local.ChargeStationFault viewModelStationViewModelGetFault = null;
        // The view model is read once, so the whole pass works on one instance even if
        // setViewModel runs in the meantime.
        fr.zalsarel.app.ui.map.FragmentMapViewModel viewModel = mViewModel;
        java.lang.String chargeStationUrl = null;
        java.lang.Boolean holderFreeParking = null;
        java.lang.Boolean holderFreeCharging = null;
        int holderFreeParkingIntVISIBLEIntHolderFreeParkingGONE = 0;
        java.lang.String chargeStationDescriptionCompanyNameViewModelStationViewModelGetCompanyName = null;

        // 0x1403 combines full invalidation, a new view model and either LiveData change; each of
        // these means a LiveData source must be read again.
        if ((dirtyFlags & 0x1403L) != 0) {
                if ((dirtyFlags & 0x1401L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getStationViewModel()
                        viewModelStationViewModel = viewModel.getStationViewModel();
                    }
                    // Subscribes slot 0 to the current station LiveData, or drops the old
                    // subscription when it is null, so later values reach onFieldChange.
                    updateLiveDataRegistration(0, viewModelStationViewModel);


                    if (viewModelStationViewModel != null) {
                        // read viewModel.getStationViewModel().getValue()
                        viewModelStationViewModelGetValue = viewModelStationViewModel.getValue();
                    }


                    // When the model, its LiveData or the value is null, the strings stay null and
                    // the flags false, so the texts are cleared and all four chips become GONE.
                    if (viewModelStationViewModelGetValue != null) {
                        // read viewModel.getStationViewModel().getValue().getName()
                        chargeStationName = viewModelStationViewModelGetValue.getName();
                        // read viewModel.getStationViewModel().getValue().getUrl()
                        chargeStationUrl = viewModelStationViewModelGetValue.getUrl();
                        // read viewModel.getStationViewModel().getValue().getCompanyName()
                        chargeStationDescriptionCompanyNameViewModelStationViewModelGetCompanyName = viewModelStationViewModelGetValue.getCompanyName();
                        // read viewModel.getStationViewModel().getValue().getAddress()
                        viewModelStationViewModelGetAddress = viewModelStationViewModelGetValue.getAddress();
                        // read viewModel.getStationViewModel().getValue().getFreeCharging()
                        holderFreeCharging = viewModelStationViewModelGetValue.getFreeCharging();
                        // read viewModel.getStationViewModel().getValue().getFreeParking()
                        holderFreeParking = viewModelStationViewModelGetValue.getFreeParking();
                        // read viewModel.getStationViewModel().getValue().getFault()
                        viewModelStationViewModelGetFault = viewModelStationViewModelGetValue.getFault();
                    }


                    // read chargeStation.url != null
                    chargeStationUrlNotNull = (chargeStationUrl) != (null);
                    // safeUnbox turns a null Boolean into false, so a station with no
                    // free-charging value hides mboundView8.
                    holderFreeChargingUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(holderFreeCharging);
                    holderFreeParkingUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(holderFreeParking);
                    // read chargeStation.fault != null
                    chargeStationFaultNotNull = (viewModelStationViewModelGetFault) != (null);
                    if((dirtyFlags & 0x1401L) != 0) {
                        if(chargeStationUrlNotNull) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                if((dirtyFlags & 0x1401L) != 0) {
                    if(holderFreeChargingUnboxed) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x1401L) != 0) {
                    if(holderFreeParkingUnboxed) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x1401L) != 0) {
                    if(chargeStationFaultNotNull) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read chargeStation.url != null ? View.VISIBLE : View.GONE
                    chargeStationUrlNotNullInt32768ViewVISIBLEViewGONE = ((chargeStationUrlNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.getStationViewModel().getValue().getFreeCharging() ? View.VISIBLE : View.GONE
                    holderFreeChargingIntVISIBLEIntHolderFreeChargingGONE = ((holderFreeChargingUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.getStationViewModel().getValue().getFreeParking() ? View.VISIBLE : View.GONE
                    holderFreeParkingIntVISIBLEIntHolderFreeParkingGONE = ((holderFreeParkingUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read chargeStation.fault != null ? View.VISIBLE : View.GONE
                    chargeStationFaultNotNullViewVISIBLEViewGONE = ((chargeStationFaultNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1402L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getBottomSheetInputData()
                        viewModelBottomSheetInputData = viewModel.getBottomSheetInputData();
                    }
                    // Same registration for slot 1, the input list LiveData.
                    updateLiveDataRegistration(1, viewModelBottomSheetInputData);


                    if (viewModelBottomSheetInputData != null) {
                        // read viewModel.getBottomSheetInputData().getValue()
                        viewModelBottomSheetInputDataGetValue = viewModelBottomSheetInputData.getValue();
                    }
            }
        }
        // The callback adapter receives the view model itself, so it reruns only on a new model or
        // full invalidation, not on list changes.
        if ((dirtyFlags & 0x1400L) != 0) {

            fr.zalsarel.app.ui.utils.BindingAdaptersKt.bindInputDataViewModelCallback(this.bottomSheetRecycleView, viewModel);
        }
        // The list may be null when the model or its LiveData is null, and is passed on unchanged.
        if ((dirtyFlags & 0x1402L) != 0) {

            fr.zalsarel.app.ui.utils.BindingAdaptersKt.bindInputDataViewModel(this.bottomSheetRecycleView, viewModelBottomSheetInputDataGetValue);
        }
        // Example: a station with a url, no fault, free parking true and free charging null shows
        // mboundView3, hides mboundView4, shows mboundView7 and hides mboundView8.
        if ((dirtyFlags & 0x1401L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chargeStationAddressTextView, viewModelStationViewModelGetAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chargeStationDescriptionTextView, chargeStationDescriptionCompanyNameViewModelStationViewModelGetCompanyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chargeStationTitleTextView, chargeStationName);
            this.mboundView3.setVisibility(chargeStationUrlNotNullInt32768ViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(chargeStationFaultNotNullViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(holderFreeParkingIntVISIBLEIntHolderFreeParkingGONE);
            this.mboundView8.setVisibility(holderFreeChargingIntVISIBLEIntHolderFreeChargingGONE);
        }
        // Listeners are set only on full invalidation; they are fixed objects that re-read
        // mViewModel at each click, so a new view model does not require attaching them again.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.mboundView3.setOnClickListener(mCallback22);
            this.mboundView4.setOnClickListener(mCallback23);
            this.mboundView5.setOnClickListener(mCallback24);
            this.mboundView6.setOnClickListener(mCallback25);
        }
    }

    /**
     * Each case reads mViewModel, its station LiveData and the current value at click time; a null
     * anywhere in that chain makes the tap do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                fr.zalsarel.app.ui.map.FragmentMapViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    androidx.lifecycle.LiveData<fr.zalsarel.app.ui.map.bottom.items.BottomSheetStationViewModel> viewModelStationViewModel = viewModel.getStationViewModel();
                    if (viewModelStationViewModel != null) {
                        fr.zalsarel.app.ui.map.bottom.items.BottomSheetStationViewModel viewModelStationViewModelGetValue = viewModelStationViewModel.getValue();
                        if (viewModelStationViewModelGetValue != null) {
                            viewModelStationViewModelGetValue.openLink();
                        }
                    }
                }
                break;
            }
            // Source 2 is mboundView4, the chip that is visible only when the station has a fault.
            case 2: {
                // localize variables for thread safety
                // viewModel
                fr.zalsarel.app.ui.map.FragmentMapViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    androidx.lifecycle.LiveData<fr.zalsarel.app.ui.map.bottom.items.BottomSheetStationViewModel> viewModelStationViewModel = viewModel.getStationViewModel();
                    if (viewModelStationViewModel != null) {
                        fr.zalsarel.app.ui.map.bottom.items.BottomSheetStationViewModel viewModelStationViewModelGetValue = viewModelStationViewModel.getValue();
                        if (viewModelStationViewModelGetValue != null) {
                            viewModelStationViewModelGetValue.openFaultReport();
                        }
                    }
                }
                break;
            }
            // Source 3 is mboundView5, whose visibility is not bound here, so it stays as the
            // layout sets it.
            case 3: {
                // localize variables for thread safety
                // viewModel
                fr.zalsarel.app.ui.map.FragmentMapViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    androidx.lifecycle.LiveData<fr.zalsarel.app.ui.map.bottom.items.BottomSheetStationViewModel> viewModelStationViewModel = viewModel.getStationViewModel();
                    if (viewModelStationViewModel != null) {
                        fr.zalsarel.app.ui.map.bottom.items.BottomSheetStationViewModel viewModelStationViewModelGetValue = viewModelStationViewModel.getValue();
                        if (viewModelStationViewModelGetValue != null) {
                            viewModelStationViewModelGetValue.openNavigation();
                        }
                    }
                }
                break;
            }
            // Source 4 is mboundView6, which also has no visibility binding.
            case 4: {
                // localize variables for thread safety
                // viewModel
                fr.zalsarel.app.ui.map.FragmentMapViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    androidx.lifecycle.LiveData<fr.zalsarel.app.ui.map.bottom.items.BottomSheetStationViewModel> viewModelStationViewModel = viewModel.getStationViewModel();
                    if (viewModelStationViewModel != null) {
                        fr.zalsarel.app.ui.map.bottom.items.BottomSheetStationViewModel viewModelStationViewModelGetValue = viewModelStationViewModel.getValue();
                        if (viewModelStationViewModelGetValue != null) {
                            viewModelStationViewModelGetValue.shareAction();
                        }
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.stationViewModel
        flag 1 (0x2L): viewModel.bottomSheetInputData
    flag mapping end*/
}
