/*
 * Holds typed references to the views of the map screen, including two nested bindings for the
 * station sheet and the custom ad. It also declares fourteen bindable variables: location state,
 * the fragment and its view model, the selected station and vehicle, three percent-power-time
 * models, price and premium flags, a counter and an ad callback. Subclasses receive the views
 * through the protected constructor and implement every setter, while each getter returns the last
 * value stored. Static factories inflate fragment_map or bind an existing view, forwarding to the
 * default component when none is given.
 */
package fr.zalsarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import fr.zalsarel.app.R;
import fr.zalsarel.app.ui.main.viewmodel.PercentPowerTimeViewModel;
import fr.zalsarel.app.ui.map.FragmentMap;
import fr.zalsarel.app.ui.map.FragmentMapViewModel;
import fr.zalsarel.app.ui.utils.CustomAdCallback;
import fr.zalsarel.core.internal.model.local.ChargeStation;
import fr.zalsarel.core.internal.model.local.Vehicle;

public abstract class FragmentMapBinding extends ViewDataBinding {

    @NonNull
    public final AdView adView;

    /**
     * This is a binding object rather than a view, so the station sheet's own views and variables
     * are reached through it.
     */
    @NonNull
    public final FragmentMapStationBinding bottomSheet;

    @NonNull
    public final ImageButton buttonProfile;

    @NonNull
    public final TextView filterMapFabCardCounter;

    @NonNull
    public final FloatingActionButton locateMeFab;

    @NonNull
    public final FloatingActionButton mapInformationMissingStation;

    @NonNull
    public final FloatingActionButton mapLayers;

    @NonNull
    public final SearchView mapSearchView;

    @NonNull
    public final CardView mapSearchViewContainer;

    @NonNull
    public final FragmentContainerView mapView;

    @NonNull
    public final CoordinatorLayout mapViewCoordinatorLayout;

    /**
     * Nested binding for the custom ad layout; its child views are reached through this object.
     */
    @NonNull
    public final CustomAdBinding mapViewCustomAd;

    @NonNull
    public final TemplateView mapViewTemplateAd;

    @NonNull
    public final FloatingActionButton premium;

    /**
     * Boxed Booleans start as null, which stays distinct from false until a setter stores a value.
     */
    @Bindable
    protected Boolean mLocation;

    @Bindable
    protected FragmentMap mFragment;

    @Bindable
    protected FragmentMapViewModel mViewModel;

    @Bindable
    protected ChargeStation mChargeStation;

    @Bindable
    protected Vehicle mUsedVehicle;

    /**
     * This variable is a primitive, so it reads 0 before setCounter is first called.
     */
    @Bindable
    protected int mCounter;

    @Bindable
    protected PercentPowerTimeViewModel mPercentPowerTime1;

    @Bindable
    protected PercentPowerTimeViewModel mPercentPowerTime2;

    @Bindable
    protected PercentPowerTimeViewModel mPercentPowerTime3;

    @Bindable
    protected Boolean mUserPriceEmpty;

    @Bindable
    protected Boolean mOtherPriceEmpty;

    @Bindable
    protected Boolean mIsPremium;

    @Bindable
    protected Boolean mIsRemotePremium;

    @Bindable
    protected CustomAdCallback mCustomAdCallback;

    /**
     * Each view argument is stored unchanged in the field of the same name, and _localFieldCount
     * goes to the superclass.
     */
    protected FragmentMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AdView adView, FragmentMapStationBinding bottomSheet, ImageButton buttonProfile,
        TextView filterMapFabCardCounter, FloatingActionButton locateMeFab,
        FloatingActionButton mapInformationMissingStation, FloatingActionButton mapLayers,
        SearchView mapSearchView, CardView mapSearchViewContainer, FragmentContainerView mapView,
        CoordinatorLayout mapViewCoordinatorLayout, CustomAdBinding mapViewCustomAd,
        TemplateView mapViewTemplateAd, FloatingActionButton premium) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.bottomSheet = bottomSheet;
        this.buttonProfile = buttonProfile;
        this.filterMapFabCardCounter = filterMapFabCardCounter;
        this.locateMeFab = locateMeFab;
        this.mapInformationMissingStation = mapInformationMissingStation;
        this.mapLayers = mapLayers;
        this.mapSearchView = mapSearchView;
        this.mapSearchViewContainer = mapSearchViewContainer;
        this.mapView = mapView;
        this.mapViewCoordinatorLayout = mapViewCoordinatorLayout;
        this.mapViewCustomAd = mapViewCustomAd;
        this.mapViewTemplateAd = mapViewTemplateAd;
        this.premium = premium;
    }

    /**
     * Setters are abstract; each getter below only returns the field a setter stored and triggers
     * no rebind of its own.
     */
    public abstract void setLocation(@Nullable Boolean location);

    @Nullable
    public Boolean getLocation() {
        return mLocation;
    }

    public abstract void setFragment(@Nullable FragmentMap fragment);

    @Nullable
    public FragmentMap getFragment() {
        return mFragment;
    }

    public abstract void setViewModel(@Nullable FragmentMapViewModel viewModel);

    @Nullable
    public FragmentMapViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setChargeStation(@Nullable ChargeStation chargeStation);

    @Nullable
    public ChargeStation getChargeStation() {
        return mChargeStation;
    }

    public abstract void setUsedVehicle(@Nullable Vehicle usedVehicle);

    @Nullable
    public Vehicle getUsedVehicle() {
        return mUsedVehicle;
    }

    /**
     * The counter is the one primitive variable, so callers cannot pass null here.
     */
    public abstract void setCounter(int counter);

    public int getCounter() {
        return mCounter;
    }

    public abstract void setPercentPowerTime1(@Nullable PercentPowerTimeViewModel percentPowerTime1);

    @Nullable
    public PercentPowerTimeViewModel getPercentPowerTime1() {
        return mPercentPowerTime1;
    }

    public abstract void setPercentPowerTime2(@Nullable PercentPowerTimeViewModel percentPowerTime2);

    @Nullable
    public PercentPowerTimeViewModel getPercentPowerTime2() {
        return mPercentPowerTime2;
    }

    public abstract void setPercentPowerTime3(@Nullable PercentPowerTimeViewModel percentPowerTime3);

    @Nullable
    public PercentPowerTimeViewModel getPercentPowerTime3() {
        return mPercentPowerTime3;
    }

    public abstract void setUserPriceEmpty(@Nullable Boolean userPriceEmpty);

    @Nullable
    public Boolean getUserPriceEmpty() {
        return mUserPriceEmpty;
    }

    public abstract void setOtherPriceEmpty(@Nullable Boolean otherPriceEmpty);

    @Nullable
    public Boolean getOtherPriceEmpty() {
        return mOtherPriceEmpty;
    }

    /**
     * Two separate premium flags are kept, and nothing in this class combines them.
     */
    public abstract void setIsPremium(@Nullable Boolean isPremium);

    @Nullable
    public Boolean getIsPremium() {
        return mIsPremium;
    }

    public abstract void setIsRemotePremium(@Nullable Boolean isRemotePremium);

    @Nullable
    public Boolean getIsRemotePremium() {
        return mIsRemotePremium;
    }

    public abstract void setCustomAdCallback(@Nullable CustomAdCallback customAdCallback);

    @Nullable
    public CustomAdCallback getCustomAdCallback() {
        return mCustomAdCallback;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters to the inflated map view.
     */
    @NonNull
    public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMapBinding>inflateInternal(inflater, R.layout.fragment_map, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view gets no container layout parameters until it is
     * attached.
     */
    @NonNull
    public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentMapBinding>inflateInternal(inflater, R.layout.fragment_map, null, false, component);
    }

    /**
     * Binds a view already inflated from fragment_map; the returned cast holds only for a view of
     * that layout.
     */
    public static FragmentMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMapBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMapBinding)bind(component, view, R.layout.fragment_map);
    }
}
