/*
 * Holds a reference to each view of the fragment_missing_vehicle layout, plus the bindable view
 * model, and offers static inflate and bind entry points. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and both bind overloads end in the
 * superclass bind with the same id. The object returned is therefore the concrete subclass built
 * for this layout, which supplies the views to the constructor and implements setViewmodel. The
 * view fields are final and set once at construction, so they stay valid for the binding's whole
 * life.
 */
package fr.zalsarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import fr.zalsarel.app.R;
import fr.zalsarel.app.ui.report.missingvehicle.FragmentMissingVehicleViewModel;

public abstract class FragmentMissingVehicleBinding extends ViewDataBinding {
  /**
   * Each public view field is assigned once, in the constructor, from the view the subclass found
   * in the inflated hierarchy. Callers read the fields directly instead of looking views up by id.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton chargeVehicleMissingButton;

  @NonNull
  public final ConstraintLayout missingVehicle;

  @NonNull
  public final MaterialTextView missingVehicleBattery;

  @NonNull
  public final CardView missingVehicleBatteryCard;

  @NonNull
  public final LinearLayout missingVehicleBatteryContainer;

  @NonNull
  public final TextInputEditText missingVehicleBatteryInput;

  @NonNull
  public final TextInputLayout missingVehicleBatteryLayout;

  @NonNull
  public final MaterialTextView missingVehicleBrand;

  @NonNull
  public final CardView missingVehicleBrandCard;

  @NonNull
  public final LinearLayout missingVehicleBrandContainer;

  @NonNull
  public final TextInputEditText missingVehicleBrandInput;

  @NonNull
  public final TextInputLayout missingVehicleBrandInputLayout;

  @NonNull
  public final MaterialTextView missingVehicleEmail;

  @NonNull
  public final CardView missingVehicleEmailCard;

  @NonNull
  public final LinearLayout missingVehicleEmailContainer;

  @NonNull
  public final TextInputEditText missingVehicleEmailInput;

  @NonNull
  public final TextInputLayout missingVehicleEmailLayout;

  @NonNull
  public final MaterialTextView missingVehicleModel;

  @NonNull
  public final CardView missingVehicleModelCard;

  @NonNull
  public final TextInputEditText missingVehicleModelInput;

  @NonNull
  public final TextInputLayout missingVehicleModelInputLayout;

  @NonNull
  public final MaterialTextView missingVehicleMore;

  @NonNull
  public final CardView missingVehicleMoreCard;

  @NonNull
  public final LinearLayout missingVehicleMoreContainer;

  @NonNull
  public final TextInputEditText missingVehicleMoreInput;

  @NonNull
  public final TextInputLayout missingVehicleMoreLayout;

  @NonNull
  public final LinearLayout missingVehicleVehicleContainer;

  @NonNull
  public final MaterialTextView missingVehicleYear;

  @NonNull
  public final CardView missingVehicleYearCard;

  @NonNull
  public final LinearLayout missingVehicleYearContainer;

  @NonNull
  public final TextInputEditText missingVehicleYearInput;

  @NonNull
  public final TextInputLayout missingVehicleYearLayout;

  @NonNull
  public final NestedScrollView profileSettingSubscriptionScroll;

  @NonNull
  public final MaterialToolbar toolbar;

  @Bindable
  protected FragmentMissingVehicleViewModel mViewmodel;

  /**
   * _localFieldCount tells the superclass how many observable fields this binding tracks. The view
   * arguments arrive in the same order as the fields they fill.
   */
  protected FragmentMissingVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, MaterialButton chargeVehicleMissingButton,
      ConstraintLayout missingVehicle, MaterialTextView missingVehicleBattery,
      CardView missingVehicleBatteryCard, LinearLayout missingVehicleBatteryContainer,
      TextInputEditText missingVehicleBatteryInput, TextInputLayout missingVehicleBatteryLayout,
      MaterialTextView missingVehicleBrand, CardView missingVehicleBrandCard,
      LinearLayout missingVehicleBrandContainer, TextInputEditText missingVehicleBrandInput,
      TextInputLayout missingVehicleBrandInputLayout, MaterialTextView missingVehicleEmail,
      CardView missingVehicleEmailCard, LinearLayout missingVehicleEmailContainer,
      TextInputEditText missingVehicleEmailInput, TextInputLayout missingVehicleEmailLayout,
      MaterialTextView missingVehicleModel, CardView missingVehicleModelCard,
      TextInputEditText missingVehicleModelInput, TextInputLayout missingVehicleModelInputLayout,
      MaterialTextView missingVehicleMore, CardView missingVehicleMoreCard,
      LinearLayout missingVehicleMoreContainer, TextInputEditText missingVehicleMoreInput,
      TextInputLayout missingVehicleMoreLayout, LinearLayout missingVehicleVehicleContainer,
      MaterialTextView missingVehicleYear, CardView missingVehicleYearCard,
      LinearLayout missingVehicleYearContainer, TextInputEditText missingVehicleYearInput,
      TextInputLayout missingVehicleYearLayout, NestedScrollView profileSettingSubscriptionScroll,
      MaterialToolbar toolbar) {
    // Java requires the superclass to be initialised first. After that the assignments are
    // independent, so their order does not matter.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.chargeVehicleMissingButton = chargeVehicleMissingButton;
    this.missingVehicle = missingVehicle;
    this.missingVehicleBattery = missingVehicleBattery;
    this.missingVehicleBatteryCard = missingVehicleBatteryCard;
    this.missingVehicleBatteryContainer = missingVehicleBatteryContainer;
    this.missingVehicleBatteryInput = missingVehicleBatteryInput;
    this.missingVehicleBatteryLayout = missingVehicleBatteryLayout;
    this.missingVehicleBrand = missingVehicleBrand;
    this.missingVehicleBrandCard = missingVehicleBrandCard;
    this.missingVehicleBrandContainer = missingVehicleBrandContainer;
    this.missingVehicleBrandInput = missingVehicleBrandInput;
    this.missingVehicleBrandInputLayout = missingVehicleBrandInputLayout;
    this.missingVehicleEmail = missingVehicleEmail;
    this.missingVehicleEmailCard = missingVehicleEmailCard;
    this.missingVehicleEmailContainer = missingVehicleEmailContainer;
    this.missingVehicleEmailInput = missingVehicleEmailInput;
    this.missingVehicleEmailLayout = missingVehicleEmailLayout;
    this.missingVehicleModel = missingVehicleModel;
    this.missingVehicleModelCard = missingVehicleModelCard;
    this.missingVehicleModelInput = missingVehicleModelInput;
    this.missingVehicleModelInputLayout = missingVehicleModelInputLayout;
    this.missingVehicleMore = missingVehicleMore;
    this.missingVehicleMoreCard = missingVehicleMoreCard;
    this.missingVehicleMoreContainer = missingVehicleMoreContainer;
    this.missingVehicleMoreInput = missingVehicleMoreInput;
    this.missingVehicleMoreLayout = missingVehicleMoreLayout;
    this.missingVehicleVehicleContainer = missingVehicleVehicleContainer;
    this.missingVehicleYear = missingVehicleYear;
    this.missingVehicleYearCard = missingVehicleYearCard;
    this.missingVehicleYearContainer = missingVehicleYearContainer;
    this.missingVehicleYearInput = missingVehicleYearInput;
    this.missingVehicleYearLayout = missingVehicleYearLayout;
    this.profileSettingSubscriptionScroll = profileSettingSubscriptionScroll;
    this.toolbar = toolbar;
  }

  /**
   * The subclass decides whether setting the view model marks bindings dirty or requests a rebind.
   */
  public abstract void setViewmodel(@Nullable FragmentMissingVehicleViewModel viewmodel);

  @Nullable
  public FragmentMissingVehicleViewModel getViewmodel() {
    // Returns whatever setViewmodel last stored, or null if it was never called.
    return mViewmodel;
  }

  @NonNull
  public static FragmentMissingVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. When attachToRoot is true and root is
    // non-null, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMissingVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so every inflate overload produces this layout and its matching
    // binding class.
    return ViewDataBinding.<FragmentMissingVehicleBinding>inflateInternal(inflater, R.layout.fragment_missing_vehicle, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMissingVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // For inflating with no parent, for example when the caller attaches the view itself later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMissingVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the view is not added to any group and no
    // parent layout parameters are applied.
    return ViewDataBinding.<FragmentMissingVehicleBinding>inflateInternal(inflater, R.layout.fragment_missing_vehicle, null, false, component);
  }

  public static FragmentMissingVehicleBinding bind(@NonNull View view) {
    // Binds an already-inflated view through the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMissingVehicleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the superclass which binding to build for the view. The cast narrows the
    // result to this type.
    return (FragmentMissingVehicleBinding)bind(component, view, R.layout.fragment_missing_vehicle);
  }
}
