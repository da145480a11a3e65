/*
 * Declares the binding type for the activity_main layout: two view references filled once at
 * construction, eight bindable variables whose setters a concrete subclass supplies, and static
 * inflate and bind entry points. Every inflate path ends in the data binding library with the
 * layout id R.layout.activity_main, and the library builds the concrete subclass. The overloads
 * without a component pass DataBindingUtil's default one. Getters return only what the last setter
 * call stored, and null before any call.
 */
package fr.zalsarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import fr.zalsarel.app.R;
import fr.zalsarel.app.ui.main.viewmodel.MainViewModel;
import fr.zalsarel.app.ui.main.viewmodel.PercentPowerTimeViewModel;
import fr.zalsarel.core.internal.model.local.ChargeStation;
import fr.zalsarel.core.internal.model.local.PersonalVehicle;

/**
 * Base binding for activity_main: the coordinator root and the navigation host. Its variables are
 * only stored; no view reads them.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    /**
     * Root coordinator of the layout, handed in by the subclass constructor and never reassigned.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final FragmentContainerView navHostFragment;

    /**
     * Backing fields for the bindable variables: only the subclass setters write them, and the
     * getters below read them back unchanged.
     */
    @Bindable
    protected ChargeStation mChargeStation;
    @Bindable
    protected Boolean mOtherPriceEmpty;
    @Bindable
    protected PercentPowerTimeViewModel mPercentPowerTime1;
    @Bindable
    protected PercentPowerTimeViewModel mPercentPowerTime2;
    @Bindable
    protected PercentPowerTimeViewModel mPercentPowerTime3;
    @Bindable
    protected Boolean mUserPriceEmpty;
    @Bindable
    protected PersonalVehicle mVehicle;
    @Bindable
    protected MainViewModel mViewmodel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass may watch; the
     * two views are the ones found in the layout rooted at _root.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CoordinatorLayout coordinatorLayout, FragmentContainerView navHostFragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.navHostFragment = navHostFragment;
    }

    /**
     * Abstract: the concrete binding decides what storing a value also triggers.
     */
    public abstract void setChargeStation(@Nullable ChargeStation chargeStation);
    public abstract void setOtherPriceEmpty(@Nullable Boolean otherPriceEmpty);
    public abstract void setPercentPowerTime1(@Nullable PercentPowerTimeViewModel percentPowerTime1);
    public abstract void setPercentPowerTime2(@Nullable PercentPowerTimeViewModel percentPowerTime2);
    public abstract void setPercentPowerTime3(@Nullable PercentPowerTimeViewModel percentPowerTime3);
    public abstract void setUserPriceEmpty(@Nullable Boolean userPriceEmpty);
    public abstract void setVehicle(@Nullable PersonalVehicle vehicle);
    public abstract void setViewmodel(@Nullable MainViewModel viewmodel);

    @Nullable
    public ChargeStation getChargeStation() {
        return mChargeStation;
    }
    @Nullable
    public Boolean getOtherPriceEmpty() {
        return mOtherPriceEmpty;
    }
    @Nullable
    public PercentPowerTimeViewModel getPercentPowerTime1() {
        return mPercentPowerTime1;
    }
    @Nullable
    public PercentPowerTimeViewModel getPercentPowerTime2() {
        return mPercentPowerTime2;
    }
    @Nullable
    public PercentPowerTimeViewModel getPercentPowerTime3() {
        return mPercentPowerTime3;
    }
    @Nullable
    public Boolean getUserPriceEmpty() {
        return mUserPriceEmpty;
    }
    @Nullable
    public PersonalVehicle getVehicle() {
        return mVehicle;
    }
    @Nullable
    public MainViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * Uses whatever component DataBindingUtil holds as default, which is null if none was set.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here; the generic call returns the binding already typed to
        // this class.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }
    /**
     * Without a parent, as with a null root in LayoutInflater, the root's layout params are not
     * resolved against any container.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }
    /**
     * Binds a view already inflated from activity_main; the cast at the end assumes that layout.
     */
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }
}
