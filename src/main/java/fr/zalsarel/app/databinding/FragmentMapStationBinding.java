/*
 * Declares the bindable variables and view references of the fragment_map_station layout, along
 * with static entry points that create a binding for it. The variables live in protected fields
 * that subclasses write through the abstract setters and that the getters read back. The view
 * fields are filled once by the constructor from the inflated tree. inflate and bind delegate to
 * ViewDataBinding with R.layout.fragment_map_station, so the data binding library decides which
 * concrete subclass comes back for that layout.
 */
package fr.zalsarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.zalsarel.app.R;
import fr.zalsarel.app.ui.main.viewmodel.PercentPowerTimeViewModel;
import fr.zalsarel.app.ui.map.FragmentMap;
import fr.zalsarel.app.ui.map.FragmentMapViewModel;
import fr.zalsarel.app.ui.map.bottom.items.BottomSheetStationViewModel;
import fr.zalsarel.core.internal.model.local.ChargeStation;
import fr.zalsarel.core.internal.model.local.Vehicle;

public abstract class FragmentMapStationBinding extends ViewDataBinding {

    /**
     * Each variable is null until its setter runs. The getters only return the field and compute
     * nothing.
     */
    @Nullable
    @Bindable
    protected BottomSheetStationViewModel mStationViewModel;
    @Nullable
    @Bindable
    protected FragmentMap mFragment;
    @Nullable
    @Bindable
    protected FragmentMapViewModel mViewModel;
    @Nullable
    @Bindable
    protected ChargeStation mChargeStation;
    @Nullable
    @Bindable
    protected Vehicle mUsedVehicle;
    @Nullable
    @Bindable
    protected PercentPowerTimeViewModel mPercentPowerTime1;
    @Nullable
    @Bindable
    protected PercentPowerTimeViewModel mPercentPowerTime2;
    @Nullable
    @Bindable
    protected PercentPowerTimeViewModel mPercentPowerTime3;
    /**
     * A boxed Boolean, so null (never set) stays distinct from false.
     */
    @Nullable
    @Bindable
    protected Boolean mUserPriceEmpty;
    @Nullable
    @Bindable
    protected Boolean mOtherPriceEmpty;
    /**
     * View fields are final and marked non-null. They are assigned once from the constructor
     * arguments and never replaced.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomSheet;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomSheetHeader;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomSheetHeaderContainer;
    @NonNull
    public final com.google.android.material.card.MaterialCardView bottomSheetHeaderContainerCard;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView bottomSheetRecycleView;
    @NonNull
    public final android.view.View bottomSheetSwiper;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView chargeStationAddressTextView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout chargeStationDescription;
    @NonNull
    public final com.google.android.material.card.MaterialCardView chargeStationDescriptionContainer;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView chargeStationDescriptionTextView;
    @NonNull
    public final com.google.android.material.chip.ChipGroup chargeStationInfosChipGroup;
    @NonNull
    public final android.widget.HorizontalScrollView chargeStationInfosChipGroupScroll;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView chargeStationTitleTextView;

    /**
     * _localFieldCount sizes the slots ViewDataBinding uses to observe values, and subclasses pass
     * their own count. The views are stored in parameter order, so callers must pass them in
     * exactly that order.
     */
    protected FragmentMapStationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout bottomSheet,
        androidx.constraintlayout.widget.ConstraintLayout bottomSheetHeader,
        androidx.constraintlayout.widget.ConstraintLayout bottomSheetHeaderContainer,
        com.google.android.material.card.MaterialCardView bottomSheetHeaderContainerCard,
        androidx.recyclerview.widget.RecyclerView bottomSheetRecycleView,
        android.view.View bottomSheetSwiper,
        com.google.android.material.textview.MaterialTextView chargeStationAddressTextView,
        androidx.constraintlayout.widget.ConstraintLayout chargeStationDescription,
        com.google.android.material.card.MaterialCardView chargeStationDescriptionContainer,
        com.google.android.material.textview.MaterialTextView chargeStationDescriptionTextView,
        com.google.android.material.chip.ChipGroup chargeStationInfosChipGroup,
        android.widget.HorizontalScrollView chargeStationInfosChipGroupScroll,
        com.google.android.material.textview.MaterialTextView chargeStationTitleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheet = bottomSheet;
        this.bottomSheetHeader = bottomSheetHeader;
        this.bottomSheetHeaderContainer = bottomSheetHeaderContainer;
        this.bottomSheetHeaderContainerCard = bottomSheetHeaderContainerCard;
        this.bottomSheetRecycleView = bottomSheetRecycleView;
        this.bottomSheetSwiper = bottomSheetSwiper;
        this.chargeStationAddressTextView = chargeStationAddressTextView;
        this.chargeStationDescription = chargeStationDescription;
        this.chargeStationDescriptionContainer = chargeStationDescriptionContainer;
        this.chargeStationDescriptionTextView = chargeStationDescriptionTextView;
        this.chargeStationInfosChipGroup = chargeStationInfosChipGroup;
        this.chargeStationInfosChipGroupScroll = chargeStationInfosChipGroupScroll;
        this.chargeStationTitleTextView = chargeStationTitleTextView;
    }

    /**
     * getStationViewModel returns mStationViewModel directly, so it reflects a set only if the
     * subclass setter writes that field; the same holds for every setter and getter pair below.
     */
    public abstract void setStationViewModel(@Nullable BottomSheetStationViewModel StationViewModel);

    @Nullable
    public BottomSheetStationViewModel getStationViewModel() {
        return mStationViewModel;
    }

    public abstract void setFragment(@Nullable FragmentMap Fragment);

    @Nullable
    public FragmentMap getFragment() {
        return mFragment;
    }

    public abstract void setViewModel(@Nullable FragmentMapViewModel ViewModel);

    @Nullable
    public FragmentMapViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setChargeStation(@Nullable ChargeStation ChargeStation);

    @Nullable
    public ChargeStation getChargeStation() {
        return mChargeStation;
    }

    public abstract void setUsedVehicle(@Nullable Vehicle UsedVehicle);

    @Nullable
    public Vehicle getUsedVehicle() {
        return mUsedVehicle;
    }

    public abstract void setPercentPowerTime1(@Nullable PercentPowerTimeViewModel PercentPowerTime1);

    @Nullable
    public PercentPowerTimeViewModel getPercentPowerTime1() {
        return mPercentPowerTime1;
    }

    public abstract void setPercentPowerTime2(@Nullable PercentPowerTimeViewModel PercentPowerTime2);

    @Nullable
    public PercentPowerTimeViewModel getPercentPowerTime2() {
        return mPercentPowerTime2;
    }

    public abstract void setPercentPowerTime3(@Nullable PercentPowerTimeViewModel PercentPowerTime3);

    @Nullable
    public PercentPowerTimeViewModel getPercentPowerTime3() {
        return mPercentPowerTime3;
    }

    public abstract void setUserPriceEmpty(@Nullable Boolean UserPriceEmpty);

    @Nullable
    public Boolean getUserPriceEmpty() {
        return mUserPriceEmpty;
    }

    public abstract void setOtherPriceEmpty(@Nullable Boolean OtherPriceEmpty);

    @Nullable
    public Boolean getOtherPriceEmpty() {
        return mOtherPriceEmpty;
    }

    @NonNull
    public static FragmentMapStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set through DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMapStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root. With a null root, the
        // layout params from a parent are not applied.
        return ViewDataBinding.<FragmentMapStationBinding>inflateInternal(inflater, R.layout.fragment_map_station, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMapStationBinding inflate(@NonNull LayoutInflater inflater) {
        // For a binding with no parent: delegates with a null root and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMapStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentMapStationBinding>inflateInternal(inflater, R.layout.fragment_map_station, null, false, component);
    }
    public static FragmentMapStationBinding bind(@NonNull View view) {
        // For a view already inflated from fragment_map_station without going through data
        // binding.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMapStationBinding bind(@NonNull View view, @Nullable Object component) {
        // The static ViewDataBinding.bind resolves the binding for the layout id, and the cast
        // assumes the view really comes from this layout.
        return (FragmentMapStationBinding)bind(component, view, R.layout.fragment_map_station);
    }
}
