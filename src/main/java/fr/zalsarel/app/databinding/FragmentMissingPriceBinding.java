/*
 * Declares typed view references and bindable inputs for the missing-price report layout, together
 * with static entry points that inflate or bind it. The constructor fills each view field once
 * from the views it is given. The station name and view model are held in @Bindable fields whose
 * setters are left to a concrete subclass. The inflate and bind overloads without a component pass
 * the default DataBindingComponent, and each path ends in a ViewDataBinding call keyed on
 * R.layout.fragment_missing_price.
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
import fr.zalsarel.app.ui.report.missingprice.MissingPriceViewModel;

/**
 * Abstract because the setters for the two bindable inputs are declared here but implemented by a
 * subclass.
 */
public abstract class FragmentMissingPriceBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton chargeStationMissingButton;

  @NonNull
  public final ConstraintLayout missingPrice;

  @NonNull
  public final MaterialTextView missingPriceCompany;

  @NonNull
  public final MaterialTextView missingPriceEmail;

  @NonNull
  public final LinearLayout missingPriceEmailContainer;

  /**
   * Each of the four inputs (email, more, network, price) comes as a label text view, a
   * LinearLayout container, a CardView, a TextInputLayout and a TextInputEditText.
   */
  @NonNull
  public final TextInputEditText missingPriceEmailInput;

  @NonNull
  public final CardView missingPriceEmailInputCard;

  @NonNull
  public final TextInputLayout missingPriceEmailInputLayout;

  @NonNull
  public final MaterialTextView missingPriceMore;

  @NonNull
  public final LinearLayout missingPriceMoreContainer;

  @NonNull
  public final TextInputEditText missingPriceMoreInput;

  @NonNull
  public final CardView missingPriceMoreInputCard;

  @NonNull
  public final TextInputLayout missingPriceMoreInputLayout;

  @NonNull
  public final MaterialTextView missingPriceNetwork;

  @NonNull
  public final LinearLayout missingPriceNetworkContainer;

  @NonNull
  public final TextInputEditText missingPriceNetworkInput;

  @NonNull
  public final CardView missingPriceNetworkInputCard;

  @NonNull
  public final TextInputLayout missingPriceNetworkInputLayout;

  @NonNull
  public final MaterialTextView missingPricePrice;

  @NonNull
  public final LinearLayout missingPricePriceContainer;

  @NonNull
  public final TextInputEditText missingPricePriceInput;

  @NonNull
  public final CardView missingPricePriceInputCard;

  @NonNull
  public final TextInputLayout missingPricePriceInputLayout;

  @NonNull
  public final MaterialTextView missingPriceSubmitInvoiceViaEmail;

  @NonNull
  public final NestedScrollView profileSettingSubscriptionScroll;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Holds the last station name passed to the subclass setter; it is null until one is set.
   */
  @Bindable
  protected String mStationName;

  /**
   * Holds the last view model passed to setViewmodel; getViewmodel returns null before the first
   * call.
   */
  @Bindable
  protected MissingPriceViewModel mViewmodel;

  /**
   * _localFieldCount is passed to the superclass to size the observer slots for the LiveData or
   * observables that the subclass registers.
   */
  protected FragmentMissingPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, MaterialButton chargeStationMissingButton,
      ConstraintLayout missingPrice, MaterialTextView missingPriceCompany,
      MaterialTextView missingPriceEmail, LinearLayout missingPriceEmailContainer,
      TextInputEditText missingPriceEmailInput, CardView missingPriceEmailInputCard,
      TextInputLayout missingPriceEmailInputLayout, MaterialTextView missingPriceMore,
      LinearLayout missingPriceMoreContainer, TextInputEditText missingPriceMoreInput,
      CardView missingPriceMoreInputCard, TextInputLayout missingPriceMoreInputLayout,
      MaterialTextView missingPriceNetwork, LinearLayout missingPriceNetworkContainer,
      TextInputEditText missingPriceNetworkInput, CardView missingPriceNetworkInputCard,
      TextInputLayout missingPriceNetworkInputLayout, MaterialTextView missingPricePrice,
      LinearLayout missingPricePriceContainer, TextInputEditText missingPricePriceInput,
      CardView missingPricePriceInputCard, TextInputLayout missingPricePriceInputLayout,
      MaterialTextView missingPriceSubmitInvoiceViaEmail,
      NestedScrollView profileSettingSubscriptionScroll, MaterialToolbar toolbar) {
    // The superclass must be set up before any view field is assigned, as Java requires the super
    // call first.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.chargeStationMissingButton = chargeStationMissingButton;
    this.missingPrice = missingPrice;
    this.missingPriceCompany = missingPriceCompany;
    this.missingPriceEmail = missingPriceEmail;
    this.missingPriceEmailContainer = missingPriceEmailContainer;
    this.missingPriceEmailInput = missingPriceEmailInput;
    this.missingPriceEmailInputCard = missingPriceEmailInputCard;
    this.missingPriceEmailInputLayout = missingPriceEmailInputLayout;
    this.missingPriceMore = missingPriceMore;
    this.missingPriceMoreContainer = missingPriceMoreContainer;
    this.missingPriceMoreInput = missingPriceMoreInput;
    this.missingPriceMoreInputCard = missingPriceMoreInputCard;
    this.missingPriceMoreInputLayout = missingPriceMoreInputLayout;
    this.missingPriceNetwork = missingPriceNetwork;
    this.missingPriceNetworkContainer = missingPriceNetworkContainer;
    this.missingPriceNetworkInput = missingPriceNetworkInput;
    this.missingPriceNetworkInputCard = missingPriceNetworkInputCard;
    this.missingPriceNetworkInputLayout = missingPriceNetworkInputLayout;
    this.missingPricePrice = missingPricePrice;
    this.missingPricePriceContainer = missingPricePriceContainer;
    this.missingPricePriceInput = missingPricePriceInput;
    this.missingPricePriceInputCard = missingPricePriceInputCard;
    this.missingPricePriceInputLayout = missingPricePriceInputLayout;
    this.missingPriceSubmitInvoiceViaEmail = missingPriceSubmitInvoiceViaEmail;
    this.profileSettingSubscriptionScroll = profileSettingSubscriptionScroll;
    this.toolbar = toolbar;
  }

  @Nullable
  public String getStationName() {
    return mStationName;
  }

  /**
   * The subclass decides how a new name reaches the views, for example by marking dirty bits and
   * requesting a rebind.
   */
  public abstract void setStationName(@Nullable String stationName);

  @Nullable
  public MissingPriceViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setViewmodel(@Nullable MissingPriceViewModel viewmodel);

  /**
   * Uses the default component; with attachToRoot true the inflated layout is added to root,
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentMissingPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_missing_price, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static FragmentMissingPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated, so the result is always bound to
    // fragment_missing_price.
    return ViewDataBinding.<FragmentMissingPriceBinding>inflateInternal(inflater, fr.zalsarel.app.R.layout.fragment_missing_price, root, attachToRoot, component);
  }

  /**
   * With no parent, layout parameters on the layout's root element are not applied by
   * LayoutInflater.
   */
  @NonNull
  public static FragmentMissingPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_missing_price, null, false, component)
   */
  @Deprecated
  @NonNull
  public static FragmentMissingPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, matching the no-parent overload above.
    return ViewDataBinding.<FragmentMissingPriceBinding>inflateInternal(inflater, fr.zalsarel.app.R.layout.fragment_missing_price, null, false, component);
  }

  /**
   * Binds a view that is already inflated from fragment_missing_price instead of inflating a new
   * one.
   */
  public static FragmentMissingPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentMissingPriceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view comes from this layout; the returned binding is typed to this
    // class.
    return (FragmentMissingPriceBinding)bind(component, view, fr.zalsarel.app.R.layout.fragment_missing_price);
  }
}
