/*
 * Binds the profile settings screen's views to a FragmentProfileViewModel, a SettingsItemViewModel
 * and three plain values: a version string, an upgrade text and a premium flag. Setters and
 * observable-change callbacks set bits in the shared mDirtyFlags word and request a rebind.
 * executeBindings later takes and clears that word under the instance lock and updates only the
 * views whose bits are set. Seven observables are registered by slot number so their changes route
 * back through onFieldChange: four view-model LiveData values behind switches, the remote-premium
 * LiveData, and the model's currency and currency-list fields. User input flows the other way:
 * four switch listeners and one spinner listener call back here with a source id, and that call is
 * forwarded to the view model.
 */
package fr.zalsarel.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fr.zalsarel.app.R;
import fr.zalsarel.app.binding.SpinnerBindings;
import fr.zalsarel.app.generated.callback.ItemSelectedListener;
import fr.zalsarel.app.generated.callback.OnCheckedChangeListener;

/**
 * Acts as its own callback target: each listener object built in the constructor carries a source
 * id (1 to 5), and the two _internalCallback methods switch on that id to pick the view-model
 * call.
 */
public class FragmentProfileSettingBindingImpl extends FragmentProfileSettingBinding implements fr.zalsarel.app.generated.callback.OnCheckedChangeListener.Listener, fr.zalsarel.app.generated.callback.ItemSelectedListener.Listener {

    /**
     * No included layouts, so mapBindings gets nothing to resolve beyond this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that take no binding expression to fixed slots 13 to 33 in the array
     * filled by mapBindings; slots 0 to 12 are the views with expressions, found by tag instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appBarLayout, 13);
        sViewsWithIds.put(R.id.toolbar_layout, 14);
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.profile_settings_scroll, 16);
        sViewsWithIds.put(R.id.profile_setting_subscription_title, 17);
        sViewsWithIds.put(R.id.profile_setting_show_tariffs_details, 18);
        sViewsWithIds.put(R.id.profile_setting_subscription_price_no_subscribe, 19);
        sViewsWithIds.put(R.id.profile_setting_subscription_operator_customer, 20);
        sViewsWithIds.put(R.id.profile_setting_subscription_operator_customer_description, 21);
        sViewsWithIds.put(R.id.profile_setting_subscription_currency_title, 22);
        sViewsWithIds.put(R.id.subscribe_my_subscriptions_separator, 23);
        sViewsWithIds.put(R.id.profile_setting_my_subscriptions_title, 24);
        sViewsWithIds.put(R.id.profile_setting_customer_subscribe_chip, 25);
        sViewsWithIds.put(R.id.iv_profile_setting_add_subscribe, 26);
        sViewsWithIds.put(R.id.tv_profile_setting_add_subscribe, 27);
        sViewsWithIds.put(R.id.subscribe_customer_separator, 28);
        sViewsWithIds.put(R.id.profile_settings_car_container, 29);
        sViewsWithIds.put(R.id.profile_settings_car_title, 30);
        sViewsWithIds.put(R.id.profile_settings_car_subtitle, 31);
        sViewsWithIds.put(R.id.profile_settings_my_vehicles, 32);
        sViewsWithIds.put(R.id.profile_settings_progress, 33);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // listeners
    private final CompoundButton.OnCheckedChangeListener mCallback19;
    /**
     * Each listener field wraps this binding with one source id: 16 is id 1 (tariff details
     * switch), 17 is id 2 (no-subscription price switch), 18 is id 3 (operator customer switch),
     * 19 is id 4 (unbalanced load switch), 20 is id 5 (currency spinner).
     */
    private final CompoundButton.OnCheckedChangeListener mCallback16;
    private final CompoundButton.OnCheckedChangeListener mCallback17;
    private final fr.zalsarel.app.common.extension.SpinnerExtensions.ItemSelectedListener mCallback20;
    private final CompoundButton.OnCheckedChangeListener mCallback18;

    /**
     * Public entry point: mapBindings walks the root view and returns a 34-element array, one slot
     * per indexed view, which the private constructor then casts into typed fields.
     */
    public FragmentProfileSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * The array positions used below must match those given to mapBindings and sViewsWithIds; a
     * mismatch would cast the wrong view and fail with a ClassCastException.
     */
    private FragmentProfileSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 tells the base class how many observable slots to reserve; it matches local field
        // ids 0 to 6 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 7
            , (com.google.android.material.appbar.AppBarLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[26]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.chip.ChipGroup) bindings[25]
            , (com.google.android.material.textview.MaterialTextView) bindings[24]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[18]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[3]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[22]
            , (com.google.android.material.textview.MaterialTextView) bindings[20]
            , (com.google.android.material.textview.MaterialTextView) bindings[21]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[19]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (android.widget.LinearLayout) bindings[29]
            , (com.google.android.material.textview.MaterialTextView) bindings[31]
            , (com.google.android.material.textview.MaterialTextView) bindings[30]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.ProgressBar) bindings[33]
            , (androidx.core.widget.NestedScrollView) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[23]
            , (androidx.appcompat.widget.Toolbar) bindings[15]
            , (com.google.android.material.appbar.SubtitleCollapsingToolbarLayout) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[27]
            );
        // The spinner entries, selected value and item listener are all applied through
        // mBindingComponent.getSpinnerBindings(), so construction stops early if no component
        // supplying SpinnerBindings was given.
        ensureBindingComponentIsNotNull(SpinnerBindings.class);
        // The root CoordinatorLayout is kept only so its binding tag can be cleared; no expression
        // updates it.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clearing tags removes the markers mapBindings used to find bound views, so they are not
        // matched again.
        this.mboundView0.setTag(null);
        this.profileSettingAllowUnbalancedLoad.setTag(null);
        this.profileSettingAllowUnbalancedLoadDescription.setTag(null);
        this.profileSettingAllowUnbalancedLoadSwitch.setTag(null);
        this.profileSettingBestChargingCard.setTag(null);
        this.profileSettingBestChargingCardTitle.setTag(null);
        this.profileSettingPremium.setTag(null);
        this.profileSettingPremiumTitle.setTag(null);
        this.profileSettingShowTariffsDetailsSwitch.setTag(null);
        this.profileSettingSubscriptionCurrency.setTag(null);
        this.profileSettingSubscriptionOperatorCustomerSwitch.setTag(null);
        this.profileSettingSubscriptionPriceNoSubscribeSwitch.setTag(null);
        this.profileSettingsVersion.setTag(null);
        // Tags the root with this binding, which lets it be looked up later from that view.
        setRootTag(root);
        // listeners
        mCallback19 = new OnCheckedChangeListener(this, 4);
        // Listeners are built after every view field is assigned, since executeBindings attaches
        // them to those views on the first pass.
        mCallback16 = new OnCheckedChangeListener(this, 1);
        mCallback17 = new OnCheckedChangeListener(this, 2);
        mCallback20 = new ItemSelectedListener(this, 5);
        mCallback18 = new OnCheckedChangeListener(this, 3);
        // Schedules the first full bind, which also attaches all listeners because only the
        // invalidate-all bit drives that step.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs: bit 0x4000 alone already satisfies every mask tested in
        // executeBindings, so other bits add nothing to a full pass.
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a setter or an observable change, means executeBindings still has
            // views to refresh.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on numeric variable ids; each setter passes the same number to
        // notifyPropertyChanged. An unknown id leaves everything untouched and returns false, and
        // a value of the wrong type for a known id fails at the cast.
        boolean variableSet = true;
        if (17 == variableId) {
            // A null model is accepted; executeBindings then treats currency and currencies as
            // null and unregisters both fields.
            setModel((fr.zalsarel.app.ui.profile.SettingsItemViewModel) variable);
        }
        else if (37 == variableId) {
            // setVehicle only stores the value: it marks no dirty bit and requests no rebind, so
            // no view changes from it here.
            setVehicle((fr.zalsarel.core.internal.model.local.UserVehicle) variable);
        }
        else if (5 == variableId) {
            setChargepriceVersion((java.lang.String) variable);
        }
        else if (34 == variableId) {
            setUpgradePremium((java.lang.String) variable);
        }
        else if (13 == variableId) {
            setIsPremium((java.lang.Boolean) variable);
        }
        else if (20 == variableId) {
            // Like setVehicle, setNavDirection stores the value without a dirty bit, so it takes
            // no part in executeBindings.
            setNavDirection((androidx.navigation.NavDirections) variable);
        }
        else if (38 == variableId) {
            // Setting the view model marks bit 0x2000, which appears in every view-model mask
            // (0x6001, 0x6010, 0x6840 and so on), so each LiveData is read again and re-registered
            // against the new instance.
            setViewModel((fr.zalsarel.app.ui.profile.FragmentProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable fr.zalsarel.app.ui.profile.SettingsItemViewModel Model) {
        // The field is assigned before the dirty bit is set, so a rebind triggered by this call
        // sees the new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that the model variable changed, using the same id as
        // setVariable.
        notifyPropertyChanged(17);
        // requestRebind coalesces requests; several setters called in a row lead to a single
        // executeBindings pass over the OR of their bits.
        super.requestRebind();
    }
    @Override
    public void setVehicle(@Nullable fr.zalsarel.core.internal.model.local.UserVehicle Vehicle) {
        this.mVehicle = Vehicle;
    }
    @Override
    public void setChargepriceVersion(@Nullable java.lang.String ChargepriceVersion) {
        // Bit 0x200 on its own reaches only the version text update (mask 0x4200).
        this.mChargepriceVersion = ChargepriceVersion;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setUpgradePremium(@Nullable String UpgradePremium) {
        // Bit 0x400 on its own reaches only the premium title text (mask 0x4400); that title's
        // visibility is decided separately from the premium state.
        this.mUpgradePremium = UpgradePremium;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setIsPremium(@Nullable Boolean IsPremium) {
        // Bit 0x800 triggers the whole premium block (mask 0x6840): the card visibility, the
        // premium button text and the title visibility are recomputed.
        this.mIsPremium = IsPremium;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setNavDirection(@Nullable androidx.navigation.NavDirections NavDirection) {
        this.mNavDirection = NavDirection;
    }
    @Override
    public void setViewModel(@Nullable fr.zalsarel.app.ui.profile.FragmentProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration or
        // updateLiveDataRegistration in executeBindings; a true result tells the base class to
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWithoutSubscription((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelOperatorCustomer((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelShowTariffsDetails((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelCurrency((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelAllowUnbalancedLoad((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeModelCurrencies((androidx.databinding.ObservableField<java.util.List<java.lang.String>>) object, fieldId);
            case 6 :
                return onChangeViewModelIsRemotePremium((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelWithoutSubscription(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelWithoutSubscription, int fieldId) {
        // fieldId 0 means the observable as a whole changed; any other property id is ignored and
        // returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 reaches only the no-subscription switch's checked state (mask
                    // 0x6001).
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOperatorCustomer(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelOperatorCustomer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowTariffsDetails(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowTariffsDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCurrency(androidx.databinding.ObservableField<java.lang.String> ModelCurrency, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 reaches the spinner's selected value (mask 0x4088) but not its
                    // entries.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAllowUnbalancedLoad(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelAllowUnbalancedLoad, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCurrencies(androidx.databinding.ObservableField<java.util.List<java.lang.String>> ModelCurrencies, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x20 reaches the spinner's entries (mask 0x40a0) but not its selected
                    // value.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRemotePremium(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsRemotePremium, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x40 alone satisfies the premium mask 0x6840; with isPremium false it
                    // leads to a fresh read of the remote value.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Works on a local copy of the flags so bits set by other threads during this pass land in
        // the now-cleared field and cause another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        fr.zalsarel.app.ui.profile.SettingsItemViewModel model = mModel;
        boolean viewModelWithoutSubscriptionGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelWithoutSubscription = null;
        java.lang.String modelCurrencyGet = null;
        java.lang.String chargepriceVersion = mChargepriceVersion;
        boolean isPremiumUnboxed = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelOperatorCustomer = null;
        java.lang.String upgradePremium = mUpgradePremium;
        java.lang.Boolean isPremium = mIsPremium;
        java.util.List<java.lang.String> modelCurrenciesGet = null;
        fr.zalsarel.app.ui.profile.FragmentProfileViewModel viewModel = mViewModel;
        int viewModelAllowUnbalancedLoadVisibility = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsRemotePremium = null;
        boolean viewModelIsRemotePremiumGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAllowUnbalancedLoad = null;
        androidx.databinding.ObservableField<java.lang.String> modelCurrency = null;
        boolean viewModelOperatorCustomerGetValue = false;
        boolean viewModelAllowUnbalancedLoadGetValue = false;
        boolean viewModelShowTariffsDetailsGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowTariffsDetails = null;
        int premiumCardVisibility = 0;
        int remotePremiumVisibility = 0;
        androidx.databinding.ObservableField<java.util.List<java.lang.String>> modelCurrencies = null;
        java.lang.String premiumSupport = null;
        boolean viewModelDisplayAllowUnbalancedLoad = false;

        // 0x40a8 is invalidate-all, model, currencies or currency. With a model change (0x80) both
        // inner blocks run, since 0x80 is in 0x4088 and in 0x40a0.
        if ((dirtyFlags & 0x40a8L) != 0) {



                // Re-registering slot 3 each time swaps the observed field when the model changes;
                // with a null model it registers null, which stops observing the old field.
                if ((dirtyFlags & 0x4088L) != 0) {
                        // read model.currency
                        modelCurrency = (model != null) ? model.getCurrency() : null;
                        updateRegistration(3, modelCurrency);


                        if (modelCurrency != null) {
                            // read model.currency.get()
                            modelCurrencyGet = modelCurrency.get();
                        }
                }
                // Same pattern for slot 5; a null field or null model leaves modelCurrenciesGet
                // null, and that null is still handed to setEntries.
                if ((dirtyFlags & 0x40a0L) != 0) {
                        // read model.currencies
                        modelCurrencies = (model != null) ? model.getCurrencies() : null;
                        updateRegistration(5, modelCurrencies);


                        if (modelCurrencies != null) {
                            // read model.currencies.get()
                            modelCurrenciesGet = modelCurrencies.get();
                        }
                }
        }
        // 0x6840 covers invalidate-all, viewModel, isPremium and isRemotePremium. A null isPremium
        // unboxes to false, which sends the pass into the remote read.
        if ((dirtyFlags & 0x6840L) != 0) {

                    // read isPremium
                    isPremiumUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(isPremium);
            if((dirtyFlags & 0x6840L) != 0) {
                if(isPremiumUnboxed) {
                        // Bit 0x100000 is the local marker for a true isPremium; bit 0x80000 for
                        // false is the one tested at the remote-premium read below.
                        dirtyFlags |= 0x100000L;
                }
                else {
                        // the remote premium state is only read when isPremium is false
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        // 0x6017 groups the view-model values: any of the four switch LiveData bits, the view
        // model itself or invalidate-all.
        if ((dirtyFlags & 0x6017L) != 0) {


                if ((dirtyFlags & 0x6001L) != 0) {

                        // With a null view model, slot 0 is registered with null (no longer
                        // observed) and the switch value stays false.
                        if (viewModel != null) {
                            // read viewModel.getWithoutSubscription()
                            viewModelWithoutSubscription = viewModel.getWithoutSubscription();
                        }
                        updateLiveDataRegistration(0, viewModelWithoutSubscription);


                        if (viewModelWithoutSubscription != null) {
                            // read viewModel.getWithoutSubscription().getValue()
                            viewModelWithoutSubscriptionGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelWithoutSubscription.getValue());
                        }
                }
                if ((dirtyFlags & 0x6002L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getOperatorCustomer()
                            viewModelOperatorCustomer = viewModel.getOperatorCustomer();
                        }
                        updateLiveDataRegistration(1, viewModelOperatorCustomer);


                        if (viewModelOperatorCustomer != null) {
                            // read viewModel.getOperatorCustomer().getValue()
                            viewModelOperatorCustomerGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOperatorCustomer.getValue());
                        }
                }
                if ((dirtyFlags & 0x6004L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getShowTariffsDetails()
                            viewModelShowTariffsDetails = viewModel.getShowTariffsDetails();
                        }
                        updateLiveDataRegistration(2, viewModelShowTariffsDetails);


                        if (viewModelShowTariffsDetails != null) {
                            // read viewModel.getShowTariffsDetails().getValue()
                            viewModelShowTariffsDetailsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowTariffsDetails.getValue());
                        }
                }
                // displayAllowUnbalancedLoad() is a plain call, not an observable, so it is
                // re-evaluated only when the view model is replaced or everything is invalidated,
                // never on a LiveData change.
                if ((dirtyFlags & 0x6000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.displayAllowUnbalancedLoad()
                            viewModelDisplayAllowUnbalancedLoad = viewModel.displayAllowUnbalancedLoad();
                        }
                        if( (dirtyFlags & 0x6000L) != 0) {
                            if(viewModelDisplayAllowUnbalancedLoad) {
                                    dirtyFlags |= 0x1000000L;
                            }
                            else {
                                    dirtyFlags |= 0x800000L;
                            }
                        }


                            // read viewModel.displayAllowUnbalancedLoad() ? View.VISIBLE : View.GONE
                            viewModelAllowUnbalancedLoadVisibility = (viewModelDisplayAllowUnbalancedLoad) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }
                if ((dirtyFlags & 0x6010L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getAllowUnbalancedLoad()
                            viewModelAllowUnbalancedLoad = viewModel.getAllowUnbalancedLoad();
                        }
                        updateLiveDataRegistration(4, viewModelAllowUnbalancedLoad);


                        if (viewModelAllowUnbalancedLoad != null) {
                            // read viewModel.getAllowUnbalancedLoad().getValue()
                            viewModelAllowUnbalancedLoadGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAllowUnbalancedLoad.getValue());
                        }
                }
        }
        // Runs only when isPremium unboxed to false in this pass, so with isPremium true slot 6 is
        // neither read nor re-registered.
        if ((dirtyFlags & 0x80000L) != 0) {


                // read viewModel.isRemotePremium()
                viewModelIsRemotePremium = (viewModel != null) ? (viewModel.isRemotePremium()) : null;
                updateLiveDataRegistration(6, viewModelIsRemotePremium);


                // read viewModel.isRemotePremium().getValue()
                viewModelIsRemotePremiumGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelIsRemotePremium != null) ? (viewModelIsRemotePremium.getValue()) : (null));
        }
        if ((dirtyFlags & 0x6840L) != 0) {

                // read isPremium ? true : viewModel.isRemotePremium().getValue()
                viewModelIsRemotePremiumGetValue = (isPremiumUnboxed) ? (true) : (viewModelIsRemotePremiumGetValue);
            if((dirtyFlags & 0x6840L) != 0) {
                if(viewModelIsRemotePremiumGetValue) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x200000L;
                }
            }


                // read premium ? View.VISIBLE : View.GONE
                premiumCardVisibility = (viewModelIsRemotePremiumGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read premium ? @string/chargeprice_premium : @string/premium_support
                android.content.res.Resources profileSettingPremiumResources = profileSettingPremium.getResources();
                // Resources come from the bound button's own context, so the string follows that
                // view's configuration.
                premiumSupport = profileSettingPremiumResources.getString((viewModelIsRemotePremiumGetValue) ? (R.string.chargeprice_premium) : (R.string.premium_support));
                // read premium ? View.GONE : View.VISIBLE
                remotePremiumVisibility = (viewModelIsRemotePremiumGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // Visibility is written to all three unbalanced-load views from one computed value, so
        // they always show or hide together.
        if ((dirtyFlags & 0x6000L) != 0) {

            this.profileSettingAllowUnbalancedLoad.setVisibility(viewModelAllowUnbalancedLoadVisibility);
            this.profileSettingAllowUnbalancedLoadDescription.setVisibility(viewModelAllowUnbalancedLoadVisibility);
            this.profileSettingAllowUnbalancedLoadSwitch.setVisibility(viewModelAllowUnbalancedLoadVisibility);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            // Android fires a switch's OnCheckedChangeListener whenever its checked state changes,
            // so a rebind that flips a switch here can also call back into the view model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.profileSettingAllowUnbalancedLoadSwitch, viewModelAllowUnbalancedLoadGetValue);
        }
        // Listener wiring depends only on the invalidate-all bit, so it runs on the first pass and
        // after each invalidateAll, not on ordinary value changes.
        if ((dirtyFlags & 0x4000L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.profileSettingAllowUnbalancedLoadSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback19, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.profileSettingShowTariffsDetailsSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback16, (androidx.databinding.InverseBindingListener)null);
            this.mBindingComponent.getSpinnerBindings().setOnItemSelectedListener(this.profileSettingSubscriptionCurrency, mCallback20);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.profileSettingSubscriptionOperatorCustomerSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback18, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.profileSettingSubscriptionPriceNoSubscribeSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback17, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x6840L) != 0) {

            this.profileSettingBestChargingCard.setVisibility(premiumCardVisibility);
            this.profileSettingBestChargingCardTitle.setVisibility(premiumCardVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileSettingPremium, premiumSupport);
            this.profileSettingPremiumTitle.setVisibility(remotePremiumVisibility);
        }
        if ((dirtyFlags & 0x4400L) != 0) {

            // Set independently of the premium block; a null string passes straight to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileSettingPremiumTitle, upgradePremium);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.profileSettingShowTariffsDetailsSwitch, viewModelShowTariffsDetailsGetValue);
        }
        if ((dirtyFlags & 0x40a0L) != 0) {

            // Runs before setNewValue below, so in a pass where both bits are set the new entries
            // are in place when the selected value is applied.
            this.mBindingComponent.getSpinnerBindings().setEntries(this.profileSettingSubscriptionCurrency, modelCurrenciesGet);
        }
        if ((dirtyFlags & 0x4088L) != 0) {

            this.mBindingComponent.getSpinnerBindings().setNewValue(this.profileSettingSubscriptionCurrency, modelCurrencyGet);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.profileSettingSubscriptionOperatorCustomerSwitch, viewModelOperatorCustomerGetValue);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            // The no-subscription price switch shows viewModel.withoutSubscription and reports
            // back through source id 2.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.profileSettingSubscriptionPriceNoSubscribeSwitch, viewModelWithoutSubscriptionGetValue);
        }
        if ((dirtyFlags & 0x4200L) != 0) {

            // Only bit 0x200 or invalidate-all reach this text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileSettingsVersion, chargepriceVersion);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        fr.zalsarel.app.ui.profile.FragmentProfileViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Read once from the current mViewModel; with no view model set, a switch change is
        // dropped and nothing else happens.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        switch(sourceId) {
            // Id 1 is the tariff-details switch; each case passes the new checked state
            // (callbackArg_1) and ignores the button argument.
            case 1: {
                // viewModel.checkShowTariffsDetailsChange(); callArg 3
                if (viewModelJavaLangObjectNull) {
                    viewModel.checkShowTariffsDetailsChange(callbackArg_1);
                }
                break;
            }
            // Id 2 is the no-subscription price switch, mapped to checkWithoutSubscriptionChange.
            case 2: {
                // viewModel.checkWithoutSubscriptionChange(); callArg 3
                if (viewModelJavaLangObjectNull) {
                    viewModel.checkWithoutSubscriptionChange(callbackArg_1);
                }
                break;
            }
            // Id 3 is the operator customer switch.
            case 3: {
                // viewModel.checkOperatorCustomerChange(); callArg 3
                if (viewModelJavaLangObjectNull) {
                    viewModel.checkOperatorCustomerChange(callbackArg_1);
                }
                break;
            }
            // Id 4 is the unbalanced-load switch.
            case 4: {
                // viewModel.checkAllowUnbalancedLoad(); callArg 3
                if (viewModelJavaLangObjectNull) {
                    viewModel.checkAllowUnbalancedLoad(callbackArg_1);
                }
                break;
            }
        }
    }
    /**
     * Only source id 5, the currency spinner, uses this path, so sourceId is not checked.
     */
    @Override
    public final void _internalCallbackOnItemSelected(int sourceId , java.lang.Object callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        fr.zalsarel.app.ui.profile.FragmentProfileViewModel viewModel = mViewModel;



        // With no view model set, the selection is dropped without converting the item.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // viewModel.onCurrencyChange($currency); callArg 13
        if (viewModelJavaLangObjectNull) {
            // $currency
            java.lang.String viewModelOnCurrencyChangeCurrency = null;

            // The selected item arrives as an Object and is turned into the currency String by
            // Converter.toString before it reaches the view model.
            viewModelOnCurrencyChangeCurrency = fr.zalsarel.app.binding.Converter.toString(callbackArg_0);

            viewModel.onCurrencyChange(viewModelOnCurrencyChangeCurrency);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.withoutSubscription
        flag 1 (0x2L): viewModel.operatorCustomer
        flag 2 (0x4L): viewModel.showTariffsDetails
        flag 3 (0x8L): model.currency
        flag 4 (0x10L): viewModel.allowUnbalancedLoad
        flag 5 (0x20L): model.currencies
        flag 6 (0x40L): viewModel.isRemotePremium()
        flag 7 (0x80L): model
        flag 9 (0x200L): chargepriceVersion
        flag 10 (0x400L): upgradePremium
        flag 11 (0x800L): isPremium
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): invalidate all
    flag mapping end*/
}
