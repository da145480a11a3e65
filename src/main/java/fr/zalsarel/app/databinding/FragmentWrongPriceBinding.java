/*
 * Holds typed references to the views of the fragment_wrong_price layout and three bindable
 * variables: a station name, the screen's WrongPriceViewModel and an OperatorTariffItemViewModel.
 * Callers get an instance through the static inflate and bind factories, which pass the layout
 * resource to ViewDataBinding. The abstract setters are implemented by a subclass, which stores
 * each value, marks it dirty and schedules a rebind. The getters return the last value given to
 * those setters, so they read null until a setter has run.
 */
package fr.zalsarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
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
import fr.zalsarel.app.ui.report.wrongprice.OperatorTariffItemViewModel;
import fr.zalsarel.app.ui.report.wrongprice.WrongPriceViewModel;

public abstract class FragmentWrongPriceBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton chargeStationWrongPriceButton;

  @NonNull
  public final CardView missingStationOperatorCard;

  @NonNull
  public final NestedScrollView profileSettingSubscriptionScroll;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ConstraintLayout wrongPrice;

  @NonNull
  public final MaterialTextView wrongPriceActualPrice;

  @NonNull
  public final LinearLayout wrongPriceActualPriceContainer;

  @NonNull
  public final MaterialTextView wrongPriceCompany;

  @NonNull
  public final MaterialTextView wrongPriceEmail;

  @NonNull
  public final LinearLayout wrongPriceEmailContainer;

  @NonNull
  public final TextInputEditText wrongPriceEmailInput;

  @NonNull
  public final CardView wrongPriceEmailInputCard;

  @NonNull
  public final TextInputLayout wrongPriceEmailInputLayout;

  @NonNull
  public final MaterialTextView wrongPriceMore;

  @NonNull
  public final LinearLayout wrongPriceMoreContainer;

  @NonNull
  public final TextInputEditText wrongPriceMoreInput;

  @NonNull
  public final CardView wrongPriceMoreInputCard;

  @NonNull
  public final TextInputLayout wrongPriceMoreInputLayout;

  @NonNull
  public final MaterialTextView wrongPriceOperator;

  @NonNull
  public final LinearLayout wrongPriceOperatorContainer;

  @NonNull
  public final AppCompatSpinner wrongPriceOperatorSelect;

  @NonNull
  public final MaterialTextView wrongPricePrice;

  @NonNull
  public final LinearLayout wrongPricePriceContainer;

  @NonNull
  public final TextInputEditText wrongPricePriceInput;

  @NonNull
  public final CardView wrongPricePriceInputCard;

  @NonNull
  public final TextInputLayout wrongPricePriceInputLayout;

  @NonNull
  public final MaterialTextView wrongPriceSubmitInvoiceViaEmail;

  @NonNull
  public final AppCompatSpinner wrongPriceTariffSelect;

  @NonNull
  public final CardView wrongPriceTariffSelectCard;

  /**
   * Backing fields for the bindable variables. They are protected so the subclass setters can
   * write them, and the public getters read them back.
   */
  @Bindable
  protected String mStationName;

  @Bindable
  protected WrongPriceViewModel mViewmodel;

  @Bindable
  protected OperatorTariffItemViewModel mModel;

  /**
   * Only stores the view references that the subclass resolved from the inflated hierarchy.
   * _localFieldCount tells ViewDataBinding how many observable fields it must keep listener slots
   * for.
   */
  protected FragmentWrongPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, MaterialButton chargeStationWrongPriceButton,
      CardView missingStationOperatorCard, NestedScrollView profileSettingSubscriptionScroll,
      MaterialToolbar toolbar, ConstraintLayout wrongPrice,
      MaterialTextView wrongPriceActualPrice, LinearLayout wrongPriceActualPriceContainer,
      MaterialTextView wrongPriceCompany, MaterialTextView wrongPriceEmail,
      LinearLayout wrongPriceEmailContainer, TextInputEditText wrongPriceEmailInput,
      CardView wrongPriceEmailInputCard, TextInputLayout wrongPriceEmailInputLayout,
      MaterialTextView wrongPriceMore, LinearLayout wrongPriceMoreContainer,
      TextInputEditText wrongPriceMoreInput, CardView wrongPriceMoreInputCard,
      TextInputLayout wrongPriceMoreInputLayout, MaterialTextView wrongPriceOperator,
      LinearLayout wrongPriceOperatorContainer, AppCompatSpinner wrongPriceOperatorSelect,
      MaterialTextView wrongPricePrice, LinearLayout wrongPricePriceContainer,
      TextInputEditText wrongPricePriceInput, CardView wrongPricePriceInputCard,
      TextInputLayout wrongPricePriceInputLayout, MaterialTextView wrongPriceSubmitInvoiceViaEmail,
      AppCompatSpinner wrongPriceTariffSelect, CardView wrongPriceTariffSelectCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.chargeStationWrongPriceButton = chargeStationWrongPriceButton;
    this.missingStationOperatorCard = missingStationOperatorCard;
    this.profileSettingSubscriptionScroll = profileSettingSubscriptionScroll;
    this.toolbar = toolbar;
    this.wrongPrice = wrongPrice;
    this.wrongPriceActualPrice = wrongPriceActualPrice;
    this.wrongPriceActualPriceContainer = wrongPriceActualPriceContainer;
    this.wrongPriceCompany = wrongPriceCompany;
    this.wrongPriceEmail = wrongPriceEmail;
    this.wrongPriceEmailContainer = wrongPriceEmailContainer;
    this.wrongPriceEmailInput = wrongPriceEmailInput;
    this.wrongPriceEmailInputCard = wrongPriceEmailInputCard;
    this.wrongPriceEmailInputLayout = wrongPriceEmailInputLayout;
    this.wrongPriceMore = wrongPriceMore;
    this.wrongPriceMoreContainer = wrongPriceMoreContainer;
    this.wrongPriceMoreInput = wrongPriceMoreInput;
    this.wrongPriceMoreInputCard = wrongPriceMoreInputCard;
    this.wrongPriceMoreInputLayout = wrongPriceMoreInputLayout;
    this.wrongPriceOperator = wrongPriceOperator;
    this.wrongPriceOperatorContainer = wrongPriceOperatorContainer;
    this.wrongPriceOperatorSelect = wrongPriceOperatorSelect;
    this.wrongPricePrice = wrongPricePrice;
    this.wrongPricePriceContainer = wrongPricePriceContainer;
    this.wrongPricePriceInput = wrongPricePriceInput;
    this.wrongPricePriceInputCard = wrongPricePriceInputCard;
    this.wrongPricePriceInputLayout = wrongPricePriceInputLayout;
    this.wrongPriceSubmitInvoiceViaEmail = wrongPriceSubmitInvoiceViaEmail;
    this.wrongPriceTariffSelect = wrongPriceTariffSelect;
    this.wrongPriceTariffSelectCard = wrongPriceTariffSelectCard;
  }

  /**
   * Abstract so the implementation can store the value, flag it dirty and request a rebind in one
   * call. Null is accepted.
   */
  public abstract void setStationName(@Nullable String stationName);

  /**
   * Returns the value last passed to setStationName, or null if it was never called.
   */
  @Nullable
  public String getStationName() {
    return mStationName;
  }

  /**
   * Same contract as setStationName, but for the screen view model.
   */
  public abstract void setViewmodel(@Nullable WrongPriceViewModel viewmodel);

  @Nullable
  public WrongPriceViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Same contract as setStationName, for the item model whose observable lists fill the spinners.
   */
  public abstract void setModel(@Nullable OperatorTariffItemViewModel model);

  @Nullable
  public OperatorTariffItemViewModel getModel() {
    return mModel;
  }

  /**
   * Uses the default component registered with DataBindingUtil. The implementation checks at
   * construction that a component supplying SpinnerBindings is present, so one must be registered
   * before this is called.
   */
  @NonNull
  public static FragmentWrongPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWrongPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_wrong_price under root. It attaches the result
    // only when attachToRoot is true and returns the binding for the new hierarchy.
    return ViewDataBinding.<FragmentWrongPriceBinding>inflateInternal(inflater, R.layout.fragment_wrong_price, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new root is not attached and is not measured against any
   * container's layout params.
   */
  @NonNull
  public static FragmentWrongPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWrongPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWrongPriceBinding>inflateInternal(inflater, R.layout.fragment_wrong_price, null, false, component);
  }

  /**
   * Binds to a view that is already inflated. The view must come from fragment_wrong_price, or the
   * cast below cannot hold.
   */
  @NonNull
  public static FragmentWrongPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWrongPriceBinding bind(@NonNull View view, @Nullable Object component) {
    // bind returns a plain ViewDataBinding for the given layout id, so the result is cast to this
    // type.
    return (FragmentWrongPriceBinding)bind(component, view, R.layout.fragment_wrong_price);
  }
}
