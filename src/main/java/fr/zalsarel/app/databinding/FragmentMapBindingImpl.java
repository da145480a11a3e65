/*
 * Binds the map screen layout to its variables and keeps two included layouts, the bottom sheet
 * and the custom ad, in step with it. The constructor collects views into a 16-slot array by
 * index, hands most of them to the superclass and marks everything dirty. Each setter stores its
 * value, sets its own bit in mDirtyFlags under the object lock, and requests a rebind.
 * executeBindings then takes and clears the flags, works out the visibility of the locate-me and
 * premium buttons, and forwards only the values whose bits are set to the two included bindings
 * before running their bindings.
 */
package fr.zalsarel.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fr.zalsarel.app.R;

public class FragmentMapBindingImpl extends FragmentMapBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 16 slots cover binding indices 0 to 15. Slot 1, the coordinator layout, includes
        // fragment_map_station, stored at index 6. Slot 2 includes custom_ad, stored at index 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"fragment_map_station"},
            new int[] {6},
            new int[] {R.layout.fragment_map_station});
        sIncludes.setIncludes(2, 
            new String[] {"custom_ad"},
            new int[] {5},
            new int[] {R.layout.custom_ad});
        // Maps view ids to array slots 7 to 15, so mapBindings can put views found by id into
        // those slots of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mapView, 7);
        sViewsWithIds.put(R.id.adView, 8);
        sViewsWithIds.put(R.id.mapViewTemplateAd, 9);
        sViewsWithIds.put(R.id.mapSearchViewContainer, 10);
        sViewsWithIds.put(R.id.mapSearchView, 11);
        sViewsWithIds.put(R.id.buttonProfile, 12);
        sViewsWithIds.put(R.id.mapLayers, 13);
        sViewsWithIds.put(R.id.mapInformationMissingStation, 14);
        sViewsWithIds.put(R.id.filterMapFabCardCounter, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slots 0 and 2 are kept here because the superclass constructor takes no parameter for them;
     * slot 0 is the root ConstraintLayout.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    public FragmentMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills the 16-slot array using the include table
        // and id map above; the private constructor then reads the views from it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields; it matches the two included bindings that
        // onFieldChange handles as ids 0 and 1.
        super(bindingComponent, root, 2
            , (com.google.android.gms.ads.AdView) bindings[8]
            , (fr.zalsarel.app.databinding.FragmentMapStationBinding) bindings[6]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[14]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[13]
            , (androidx.appcompat.widget.SearchView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.fragment.app.FragmentContainerView) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (fr.zalsarel.app.databinding.CustomAdBinding) bindings[5]
            , (com.google.android.ads.nativetemplates.TemplateView) bindings[9]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            );
        // Registers the bottom sheet as an included binding contained in this one; the custom ad
        // is registered the same way below.
        setContainedBinding(this.bottomSheet);
        // Clears the tag the view carried from the layout once it has been mapped into the array.
        this.locateMeFab.setTag(null);
        this.mapViewCoordinatorLayout.setTag(null);
        setContainedBinding(this.mapViewCustomAd);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.premium.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // Runs last, once every field is assigned, so the first executeBindings pushes every value
        // to the views and children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        mapViewCustomAd.invalidateAll();
        bottomSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mapViewCustomAd.hasPendingBindings()) {
            return true;
        }
        if (bottomSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setFragment((fr.zalsarel.app.ui.map.FragmentMap) variable);
        }
        else if (23 == variableId) {
            setPercentPowerTime2((fr.zalsarel.app.ui.main.viewmodel.PercentPowerTimeViewModel) variable);
        }
        else if (14 == variableId) {
            setIsRemotePremium((java.lang.Boolean) variable);
        }
        else if (7 == variableId) {
            // Casting Object to int unboxes an Integer, so a null value throws
            // NullPointerException here instead of being stored.
            setCounter((int) variable);
        }
        else if (21 == variableId) {
            setOtherPriceEmpty((java.lang.Boolean) variable);
        }
        else if (16 == variableId) {
            setLocation((java.lang.Boolean) variable);
        }
        else if (13 == variableId) {
            setIsPremium((java.lang.Boolean) variable);
        }
        else if (35 == variableId) {
            setUsedVehicle((fr.zalsarel.core.internal.model.local.Vehicle) variable);
        }
        else if (36 == variableId) {
            setUserPriceEmpty((java.lang.Boolean) variable);
        }
        else if (24 == variableId) {
            setPercentPowerTime3((fr.zalsarel.app.ui.main.viewmodel.PercentPowerTimeViewModel) variable);
        }
        else if (22 == variableId) {
            setPercentPowerTime1((fr.zalsarel.app.ui.main.viewmodel.PercentPowerTimeViewModel) variable);
        }
        else if (10 == variableId) {
            setCustomAdCallback((fr.zalsarel.app.ui.utils.CustomAdCallback) variable);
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

    /**
     * Every setter below follows this order: store the field, set its bit under the lock, notify
     * listeners with the variable id, then request a rebind. Because the bit is set before the
     * rebind request, the next executeBindings sees the change.
     */
    public void setFragment(@Nullable fr.zalsarel.app.ui.map.FragmentMap Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setPercentPowerTime2(@Nullable fr.zalsarel.app.ui.main.viewmodel.PercentPowerTimeViewModel PercentPowerTime2) {
        this.mPercentPowerTime2 = PercentPowerTime2;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setIsRemotePremium(@Nullable Boolean IsRemotePremium) {
        this.mIsRemotePremium = IsRemotePremium;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setCounter(int Counter) {
        this.mCounter = Counter;
    }
    public void setOtherPriceEmpty(@Nullable Boolean OtherPriceEmpty) {
        this.mOtherPriceEmpty = OtherPriceEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setLocation(@Nullable Boolean Location) {
        this.mLocation = Location;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setIsPremium(@Nullable Boolean IsPremium) {
        this.mIsPremium = IsPremium;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setUsedVehicle(@Nullable fr.zalsarel.core.internal.model.local.Vehicle UsedVehicle) {
        this.mUsedVehicle = UsedVehicle;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public void setUserPriceEmpty(@Nullable Boolean UserPriceEmpty) {
        this.mUserPriceEmpty = UserPriceEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public void setPercentPowerTime3(@Nullable fr.zalsarel.app.ui.main.viewmodel.PercentPowerTimeViewModel PercentPowerTime3) {
        this.mPercentPowerTime3 = PercentPowerTime3;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public void setPercentPowerTime1(@Nullable fr.zalsarel.app.ui.main.viewmodel.PercentPowerTimeViewModel PercentPowerTime1) {
        this.mPercentPowerTime1 = PercentPowerTime1;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public void setCustomAdCallback(@Nullable fr.zalsarel.app.ui.utils.CustomAdCallback CustomAdCallback) {
        this.mCustomAdCallback = CustomAdCallback;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setViewModel(@Nullable fr.zalsarel.app.ui.map.FragmentMapViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    public void setChargeStation(@Nullable fr.zalsarel.core.internal.model.local.ChargeStation ChargeStation) {
        this.mChargeStation = ChargeStation;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Passes the lifecycle owner down to both included bindings, so they use the same owner as
     * this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mapViewCustomAd.setLifecycleOwner(lifecycleOwner);
        bottomSheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBottomSheet((fr.zalsarel.app.databinding.FragmentMapStationBinding) object, fieldId);
            case 1 :
                return onChangeMapViewCustomAd((fr.zalsarel.app.databinding.CustomAdBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomSheet(fr.zalsarel.app.databinding.FragmentMapStationBinding BottomSheet, int fieldId) {
        // Field id 0 is treated as a change of the whole included binding. No mask in
        // executeBindings tests bit 0x1, so the result is the rebind itself, which ends by running
        // executeBindingsOn for both children.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMapViewCustomAd(fr.zalsarel.app.databinding.CustomAdBinding MapViewCustomAd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A setter that runs after this point sets
        // fresh bits for the next pass instead of having them cleared by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read into locals once, so every block below works from one consistent set
        // of values.
        fr.zalsarel.app.ui.map.FragmentMap fragment = mFragment;
        fr.zalsarel.app.ui.main.viewmodel.PercentPowerTimeViewModel percentPowerTime2 = mPercentPowerTime2;
        java.lang.Boolean isRemotePremium = mIsRemotePremium;
        java.lang.Boolean otherPriceEmpty = mOtherPriceEmpty;
        java.lang.Boolean location = mLocation;
        java.lang.Boolean isPremium = mIsPremium;
        fr.zalsarel.core.internal.model.local.Vehicle usedVehicle = mUsedVehicle;
        java.lang.Boolean userPriceEmpty = mUserPriceEmpty;
        fr.zalsarel.app.ui.main.viewmodel.PercentPowerTimeViewModel percentPowerTime3 = mPercentPowerTime3;
        fr.zalsarel.app.ui.main.viewmodel.PercentPowerTimeViewModel percentPowerTime1 = mPercentPowerTime1;
        fr.zalsarel.app.ui.utils.CustomAdCallback customAdCallback = mCustomAdCallback;
        fr.zalsarel.app.ui.map.FragmentMapViewModel viewModel = mViewModel;
        fr.zalsarel.core.internal.model.local.ChargeStation chargeStation = mChargeStation;
        int premiumVisibility = 0;
        int locateMeFabVisibility = 0;
        boolean isPremiumValue = false;
        boolean hidePremium = false;

        // The mask is the location bit 0x80 or the full-invalidate bit. Example: location null
        // gives 0x8 (View.GONE), and any non-null value gives 0x0 (View.VISIBLE).
        if ((dirtyFlags & 0x10080L) != 0) {

                // the locate me button is gone while no location is set
                locateMeFabVisibility = (location != null) ? (0x0) : (0x8);
        }

        if ((dirtyFlags & 0x10110L) != 0) {

                // safeUnbox turns a null Boolean into false.
                isPremiumValue = ViewDataBinding.safeUnbox(isPremium);
                // the premium button is gone for premium and remote premium users
                hidePremium = isPremiumValue || ViewDataBinding.safeUnbox(isRemotePremium);
                // Example: isPremium null and isRemotePremium TRUE give false || true, so
                // hidePremium is true and the visibility is 0x8 (GONE). With both null or false,
                // it is 0x0 (VISIBLE).
                premiumVisibility = (hidePremium) ? (0x8) : (0x0);
        }

        // Each forwarding block tests only its own variable's bit plus 0x10000, so the bottom
        // sheet receives only the values that changed or everything after invalidateAll.
        if ((dirtyFlags & 0x10004L) != 0) {

            this.bottomSheet.setFragment(fragment);
        }
        if ((dirtyFlags & 0x14000L) != 0) {

            this.bottomSheet.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x18000L) != 0) {

            this.bottomSheet.setChargeStation(chargeStation);
        }
        if ((dirtyFlags & 0x10200L) != 0) {

            this.bottomSheet.setUsedVehicle(usedVehicle);
        }
        if ((dirtyFlags & 0x11000L) != 0) {

            this.bottomSheet.setPercentPowerTime1(percentPowerTime1);
        }
        if ((dirtyFlags & 0x10008L) != 0) {

            this.bottomSheet.setPercentPowerTime2(percentPowerTime2);
        }
        if ((dirtyFlags & 0x10800L) != 0) {

            this.bottomSheet.setPercentPowerTime3(percentPowerTime3);
        }
        if ((dirtyFlags & 0x10400L) != 0) {

            this.bottomSheet.setUserPriceEmpty(userPriceEmpty);
        }
        if ((dirtyFlags & 0x10040L) != 0) {

            this.bottomSheet.setOtherPriceEmpty(otherPriceEmpty);
        }
        if ((dirtyFlags & 0x10080L) != 0) {

            // This runs under the same mask as the computation above, so the placeholder 0 is
            // never written when location did not change.
            this.locateMeFab.setVisibility(locateMeFabVisibility);
        }
        if ((dirtyFlags & 0x12000L) != 0) {

            this.mapViewCustomAd.setCallback(customAdCallback);
        }
        if ((dirtyFlags & 0x10110L) != 0) {

            // Uses the same 0x10110 mask as the computation, so the visibility is applied only
            // when it was recomputed.
            this.premium.setVisibility(premiumVisibility);
        }
        // The children run their bindings after the forwarding above, so they show the values set
        // in this same pass.
        executeBindingsOn(mapViewCustomAd);
        executeBindingsOn(bottomSheet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomSheet
        flag 1 (0x2L): mapViewCustomAd
        flag 2 (0x4L): fragment
        flag 3 (0x8L): percentPowerTime2
        flag 4 (0x10L): isRemotePremium
        flag 6 (0x40L): otherPriceEmpty
        flag 7 (0x80L): location
        flag 8 (0x100L): isPremium
        flag 9 (0x200L): usedVehicle
        flag 10 (0x400L): userPriceEmpty
        flag 11 (0x800L): percentPowerTime3
        flag 12 (0x1000L): percentPowerTime1
        flag 13 (0x2000L): customAdCallback
        flag 14 (0x4000L): viewModel
        flag 15 (0x8000L): chargeStation
        flag 16 (0x10000L): invalidate all
    flag mapping end*/
}
