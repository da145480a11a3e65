/*
 * Holds direct references to the views of the profile settings layout and to the variables that
 * layout binds to, so a fragment can reach each widget and supply data to it. The static inflate
 * methods build the view tree from R.layout.fragment_profile_setting, and the bind methods attach
 * to a view that is already inflated; both routes go through ViewDataBinding and return this type.
 * The constructor receives every view once and stores it in a final field, so these references
 * never change after creation. Each bindable variable has a protected field read by a plain
 * getter, while its setter is abstract and left to a concrete subclass.
 */
package fr.zalsarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavDirections;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import fr.zalsarel.app.R;
import fr.zalsarel.app.ui.profile.FragmentProfileViewModel;
import fr.zalsarel.app.ui.profile.SettingsItemViewModel;
import fr.zalsarel.core.internal.model.local.UserVehicle;

/**
 * Abstract because every variable setter is abstract. The static inflate and bind methods below
 * obtain instances through ViewDataBinding rather than by calling the protected constructor.
 */
public abstract class FragmentProfileSettingBinding extends ViewDataBinding {
  /**
   * NonNull is only an annotation and is not checked at runtime, so a null constructor argument
   * would still be stored here.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageButton ivProfileSettingAddSubscribe;

  @NonNull
  public final MaterialTextView profileSettingAllowUnbalancedLoad;

  @NonNull
  public final MaterialTextView profileSettingAllowUnbalancedLoadDescription;

  @NonNull
  public final SwitchMaterial profileSettingAllowUnbalancedLoadSwitch;

  @NonNull
  public final MaterialButton profileSettingBestChargingCard;

  @NonNull
  public final MaterialTextView profileSettingBestChargingCardTitle;

  @NonNull
  public final ChipGroup profileSettingCustomerSubscribeChip;

  @NonNull
  public final MaterialTextView profileSettingMySubscriptionsTitle;

  @NonNull
  public final MaterialButton profileSettingPremium;

  @NonNull
  public final MaterialTextView profileSettingPremiumTitle;

  @NonNull
  public final MaterialTextView profileSettingShowTariffsDetails;

  @NonNull
  public final SwitchMaterial profileSettingShowTariffsDetailsSwitch;

  @NonNull
  public final AppCompatSpinner profileSettingSubscriptionCurrency;

  @NonNull
  public final MaterialTextView profileSettingSubscriptionCurrencyTitle;

  @NonNull
  public final MaterialTextView profileSettingSubscriptionOperatorCustomer;

  @NonNull
  public final MaterialTextView profileSettingSubscriptionOperatorCustomerDescription;

  @NonNull
  public final SwitchMaterial profileSettingSubscriptionOperatorCustomerSwitch;

  @NonNull
  public final MaterialTextView profileSettingSubscriptionPriceNoSubscribe;

  @NonNull
  public final SwitchMaterial profileSettingSubscriptionPriceNoSubscribeSwitch;

  @NonNull
  public final MaterialTextView profileSettingSubscriptionTitle;

  @NonNull
  public final LinearLayout profileSettingsCarContainer;

  @NonNull
  public final MaterialTextView profileSettingsCarSubtitle;

  @NonNull
  public final MaterialTextView profileSettingsCarTitle;

  @NonNull
  public final LinearLayout profileSettingsMyVehicles;

  @NonNull
  public final ProgressBar profileSettingsProgress;

  @NonNull
  public final NestedScrollView profileSettingsScroll;

  @NonNull
  public final MaterialTextView profileSettingsVersion;

  /**
   * Typed as a plain View, so only base View operations such as visibility changes are available
   * without a cast.
   */
  @NonNull
  public final View subscribeCustomerSeparator;

  @NonNull
  public final View subscribeMySubscriptionsSeparator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SubtitleCollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final MaterialTextView tvProfileSettingAddSubscribe;

  /**
   * The constructor does not set any bindable field, so each stays null until a subclass assigns
   * it.
   */
  @Bindable
  protected FragmentProfileViewModel mViewModel;

  @Bindable
  protected NavDirections mNavDirection;

  @Bindable
  protected SettingsItemViewModel mModel;

  @Bindable
  protected UserVehicle mVehicle;

  /**
   * Boxed Boolean, so it can hold null as well as true or false.
   */
  @Bindable
  protected Boolean mIsPremium;

  @Bindable
  protected String mUpgradePremium;

  @Bindable
  protected String mChargepriceVersion;

  /**
   * Takes the binding component, root view and observed field count for the base class, then every
   * view of the layout in a fixed order. Callers must keep exactly this parameter order, because
   * long runs share a type such as MaterialTextView; a swap would still compile but would wire the
   * wrong widget to a field.
   */
  protected FragmentProfileSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, AppCompatImageButton ivProfileSettingAddSubscribe,
      MaterialTextView profileSettingAllowUnbalancedLoad,
      MaterialTextView profileSettingAllowUnbalancedLoadDescription,
      SwitchMaterial profileSettingAllowUnbalancedLoadSwitch,
      MaterialButton profileSettingBestChargingCard,
      MaterialTextView profileSettingBestChargingCardTitle,
      ChipGroup profileSettingCustomerSubscribeChip,
      MaterialTextView profileSettingMySubscriptionsTitle, MaterialButton profileSettingPremium,
      MaterialTextView profileSettingPremiumTitle,
      MaterialTextView profileSettingShowTariffsDetails,
      SwitchMaterial profileSettingShowTariffsDetailsSwitch,
      AppCompatSpinner profileSettingSubscriptionCurrency,
      MaterialTextView profileSettingSubscriptionCurrencyTitle,
      MaterialTextView profileSettingSubscriptionOperatorCustomer,
      MaterialTextView profileSettingSubscriptionOperatorCustomerDescription,
      SwitchMaterial profileSettingSubscriptionOperatorCustomerSwitch,
      MaterialTextView profileSettingSubscriptionPriceNoSubscribe,
      SwitchMaterial profileSettingSubscriptionPriceNoSubscribeSwitch,
      MaterialTextView profileSettingSubscriptionTitle, LinearLayout profileSettingsCarContainer,
      MaterialTextView profileSettingsCarSubtitle, MaterialTextView profileSettingsCarTitle,
      LinearLayout profileSettingsMyVehicles, ProgressBar profileSettingsProgress,
      NestedScrollView profileSettingsScroll, MaterialTextView profileSettingsVersion,
      View subscribeCustomerSeparator, View subscribeMySubscriptionsSeparator, Toolbar toolbar,
      SubtitleCollapsingToolbarLayout toolbarLayout, MaterialTextView tvProfileSettingAddSubscribe) {
    // Java requires the base class to be initialised first, before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is stored unchanged, and since the fields are final these are their only
    // assignments.
    this.appBarLayout = appBarLayout;
    this.ivProfileSettingAddSubscribe = ivProfileSettingAddSubscribe;
    this.profileSettingAllowUnbalancedLoad = profileSettingAllowUnbalancedLoad;
    this.profileSettingAllowUnbalancedLoadDescription = profileSettingAllowUnbalancedLoadDescription;
    this.profileSettingAllowUnbalancedLoadSwitch = profileSettingAllowUnbalancedLoadSwitch;
    this.profileSettingBestChargingCard = profileSettingBestChargingCard;
    this.profileSettingBestChargingCardTitle = profileSettingBestChargingCardTitle;
    this.profileSettingCustomerSubscribeChip = profileSettingCustomerSubscribeChip;
    this.profileSettingMySubscriptionsTitle = profileSettingMySubscriptionsTitle;
    this.profileSettingPremium = profileSettingPremium;
    this.profileSettingPremiumTitle = profileSettingPremiumTitle;
    this.profileSettingShowTariffsDetails = profileSettingShowTariffsDetails;
    this.profileSettingShowTariffsDetailsSwitch = profileSettingShowTariffsDetailsSwitch;
    this.profileSettingSubscriptionCurrency = profileSettingSubscriptionCurrency;
    this.profileSettingSubscriptionCurrencyTitle = profileSettingSubscriptionCurrencyTitle;
    this.profileSettingSubscriptionOperatorCustomer = profileSettingSubscriptionOperatorCustomer;
    this.profileSettingSubscriptionOperatorCustomerDescription = profileSettingSubscriptionOperatorCustomerDescription;
    this.profileSettingSubscriptionOperatorCustomerSwitch = profileSettingSubscriptionOperatorCustomerSwitch;
    this.profileSettingSubscriptionPriceNoSubscribe = profileSettingSubscriptionPriceNoSubscribe;
    this.profileSettingSubscriptionPriceNoSubscribeSwitch = profileSettingSubscriptionPriceNoSubscribeSwitch;
    this.profileSettingSubscriptionTitle = profileSettingSubscriptionTitle;
    this.profileSettingsCarContainer = profileSettingsCarContainer;
    this.profileSettingsCarSubtitle = profileSettingsCarSubtitle;
    this.profileSettingsCarTitle = profileSettingsCarTitle;
    this.profileSettingsMyVehicles = profileSettingsMyVehicles;
    this.profileSettingsProgress = profileSettingsProgress;
    this.profileSettingsScroll = profileSettingsScroll;
    this.profileSettingsVersion = profileSettingsVersion;
    this.subscribeCustomerSeparator = subscribeCustomerSeparator;
    this.subscribeMySubscriptionsSeparator = subscribeMySubscriptionsSeparator;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvProfileSettingAddSubscribe = tvProfileSettingAddSubscribe;
  }

  /**
   * Abstract, so the concrete subclass decides how the value is stored and how the layout learns
   * of the change.
   */
  public abstract void setViewModel(@Nullable FragmentProfileViewModel viewModel);

  /**
   * Returns the field directly, which is null when nothing has been assigned yet.
   */
  @Nullable
  public FragmentProfileViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setNavDirection(@Nullable NavDirections navDirection);

  @Nullable
  public NavDirections getNavDirection() {
    return mNavDirection;
  }

  public abstract void setModel(@Nullable SettingsItemViewModel model);

  @Nullable
  public SettingsItemViewModel getModel() {
    return mModel;
  }

  public abstract void setVehicle(@Nullable UserVehicle vehicle);

  @Nullable
  public UserVehicle getVehicle() {
    return mVehicle;
  }

  public abstract void setIsPremium(@Nullable Boolean isPremium);

  /**
   * Callers that unbox this result must handle null, or unboxing throws a NullPointerException.
   */
  @Nullable
  public Boolean getIsPremium() {
    return mIsPremium;
  }

  public abstract void setUpgradePremium(@Nullable String upgradePremium);

  @Nullable
  public String getUpgradePremium() {
    return mUpgradePremium;
  }

  public abstract void setChargepriceVersion(@Nullable String chargepriceVersion);

  @Nullable
  public String getChargepriceVersion() {
    return mChargepriceVersion;
  }

  /**
   * Fetches the default component from DataBindingUtil, which is null unless one was set, and
   * forwards to the four-argument overload.
   */
  @NonNull
  public static FragmentProfileSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. It inflates the fixed profile settings layout against root and attaches the
   * result only when attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static FragmentProfileSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return this binding type without a cast at
    // the call site.
    return ViewDataBinding.<FragmentProfileSettingBinding>inflateInternal(inflater, R.layout.fragment_profile_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout parameters from a container are not applied, and the caller
   * must add the root view to a parent itself.
   */
  @NonNull
  public static FragmentProfileSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with false matches the no-parent behaviour of the single-argument
    // overload.
    return ViewDataBinding.<FragmentProfileSettingBinding>inflateInternal(inflater, R.layout.fragment_profile_setting, null, false, component);
  }

  /**
   * For a view already inflated from this layout; it uses the default component, just as the
   * inflate overloads without a component do.
   */
  public static FragmentProfileSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view using this layout id and casts the result, which assumes
    // the view was inflated from fragment_profile_setting.
    return (FragmentProfileSettingBinding)bind(component, view, R.layout.fragment_profile_setting);
  }
}
