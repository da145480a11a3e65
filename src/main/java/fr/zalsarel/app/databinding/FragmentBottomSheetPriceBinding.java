/*
 * Typed binding for the price bottom-sheet layout. It holds one final, non-null field per view of
 * the layout and a bindable BottomSheetPricesViewModel. Static factories either inflate
 * R.layout.fragment_bottom_sheet_price or bind an already inflated view of it, and the
 * non-deprecated ones pass DataBindingUtil's default component to the deprecated overloads.
 * Storing and reacting to the view model is left to a subclass through the abstract
 * setItemViewModel.
 */
package fr.zalsarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import fr.zalsarel.app.R;
import fr.zalsarel.app.ui.map.bottom.items.BottomSheetPricesViewModel;

public abstract class FragmentBottomSheetPriceBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so it is fixed for the
   * binding's lifetime. If the layout drops or renames a view, this field list, the constructor
   * parameters and the assignments must all change together.
   */
  @NonNull
  public final ConstraintLayout itemChargePriceContainer;

  @NonNull
  public final LinearLayout itemChargePriceDataContainer;

  @NonNull
  public final AppCompatImageView itemChargePriceDataIcon;

  @NonNull
  public final MaterialTextView itemChargePriceDataMinMonthlyFee;

  @NonNull
  public final MaterialTextView itemChargePriceDataMonthlyFee;

  @NonNull
  public final MaterialTextView itemChargePriceDataPower;

  @NonNull
  public final MaterialTextView itemChargePriceDataPrice;

  @NonNull
  public final LinearLayout itemChargePriceDataPriceGroup;

  @NonNull
  public final ConstraintLayout itemChargePriceDataPriceGroupLeft;

  @NonNull
  public final ConstraintLayout itemChargePriceDataPriceGroupRight;

  @NonNull
  public final MaterialTextView itemChargePriceDataProviderCustomerOnly;

  @NonNull
  public final AppCompatImageView itemChargePriceDataSubTitleIcon;

  @NonNull
  public final MaterialTextView itemChargePriceDataSubtitle;

  @NonNull
  public final LinearLayout itemChargePriceDataSubtitleContainer;

  /**
   * The tag views are declared as plain TextView, while the other text views are MaterialTextView,
   * so callers get only the TextView API on them.
   */
  @NonNull
  public final TextView itemChargePriceDataTagAlert;

  @NonNull
  public final TextView itemChargePriceDataTagInfo;

  @NonNull
  public final TextView itemChargePriceDataTagLock;

  @NonNull
  public final TextView itemChargePriceDataTagOpenProvider;

  @NonNull
  public final TextView itemChargePriceDataTagStar;

  @NonNull
  public final LinearLayout itemChargePriceDataTagsGroup;

  @NonNull
  public final MaterialTextView itemChargePriceDataTariffDetails;

  @NonNull
  public final MaterialTextView itemChargePriceDataTitle;

  /**
   * Holds the model a subclass stores through setItemViewModel, and stays null until one is set.
   */
  @Bindable
  protected BottomSheetPricesViewModel mItemViewModel;

  /**
   * The view arguments are taken positionally in the same order as the fields. Swapping two
   * parameters of the same type would compile but wire the wrong views, for example the price and
   * power text views.
   */
  protected FragmentBottomSheetPriceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout itemChargePriceContainer,
      LinearLayout itemChargePriceDataContainer, AppCompatImageView itemChargePriceDataIcon,
      MaterialTextView itemChargePriceDataMinMonthlyFee,
      MaterialTextView itemChargePriceDataMonthlyFee, MaterialTextView itemChargePriceDataPower,
      MaterialTextView itemChargePriceDataPrice, LinearLayout itemChargePriceDataPriceGroup,
      ConstraintLayout itemChargePriceDataPriceGroupLeft,
      ConstraintLayout itemChargePriceDataPriceGroupRight,
      MaterialTextView itemChargePriceDataProviderCustomerOnly,
      AppCompatImageView itemChargePriceDataSubTitleIcon,
      MaterialTextView itemChargePriceDataSubtitle,
      LinearLayout itemChargePriceDataSubtitleContainer, TextView itemChargePriceDataTagAlert,
      TextView itemChargePriceDataTagInfo, TextView itemChargePriceDataTagLock,
      TextView itemChargePriceDataTagOpenProvider, TextView itemChargePriceDataTagStar,
      LinearLayout itemChargePriceDataTagsGroup,
      MaterialTextView itemChargePriceDataTariffDetails, MaterialTextView itemChargePriceDataTitle) {
    // _localFieldCount tells the base binding how many observable local fields the subclass
    // tracks. It comes from the subclass and is not checked here.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemChargePriceContainer = itemChargePriceContainer;
    this.itemChargePriceDataContainer = itemChargePriceDataContainer;
    this.itemChargePriceDataIcon = itemChargePriceDataIcon;
    this.itemChargePriceDataMinMonthlyFee = itemChargePriceDataMinMonthlyFee;
    this.itemChargePriceDataMonthlyFee = itemChargePriceDataMonthlyFee;
    this.itemChargePriceDataPower = itemChargePriceDataPower;
    this.itemChargePriceDataPrice = itemChargePriceDataPrice;
    this.itemChargePriceDataPriceGroup = itemChargePriceDataPriceGroup;
    this.itemChargePriceDataPriceGroupLeft = itemChargePriceDataPriceGroupLeft;
    this.itemChargePriceDataPriceGroupRight = itemChargePriceDataPriceGroupRight;
    this.itemChargePriceDataProviderCustomerOnly = itemChargePriceDataProviderCustomerOnly;
    this.itemChargePriceDataSubTitleIcon = itemChargePriceDataSubTitleIcon;
    this.itemChargePriceDataSubtitle = itemChargePriceDataSubtitle;
    this.itemChargePriceDataSubtitleContainer = itemChargePriceDataSubtitleContainer;
    this.itemChargePriceDataTagAlert = itemChargePriceDataTagAlert;
    this.itemChargePriceDataTagInfo = itemChargePriceDataTagInfo;
    this.itemChargePriceDataTagLock = itemChargePriceDataTagLock;
    this.itemChargePriceDataTagOpenProvider = itemChargePriceDataTagOpenProvider;
    this.itemChargePriceDataTagStar = itemChargePriceDataTagStar;
    this.itemChargePriceDataTagsGroup = itemChargePriceDataTagsGroup;
    this.itemChargePriceDataTariffDetails = itemChargePriceDataTariffDetails;
    this.itemChargePriceDataTitle = itemChargePriceDataTitle;
  }

  /**
   * A subclass decides how a new model is stored and whether it triggers a rebind. Passing null is
   * allowed.
   */
  public abstract void setItemViewModel(@Nullable BottomSheetPricesViewModel itemViewModel);

  @Nullable
  public BottomSheetPricesViewModel getItemViewModel() {
    // Returns null before any model is set, so callers must check it before use.
    return mItemViewModel;
  }

  @NonNull
  public static FragmentBottomSheetPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomSheetPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the view is added to root. With false, root only provides layout
    // parameters and may itself be null.
    return ViewDataBinding.<FragmentBottomSheetPriceBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_price, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBottomSheetPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, going through the overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomSheetPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the view is never attached here, so the caller must
    // place it in the hierarchy.
    return ViewDataBinding.<FragmentBottomSheetPriceBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_price, null, false, component);
  }

  public static FragmentBottomSheetPriceBinding bind(@NonNull View view) {
    // Uses the default component and delegates to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBottomSheetPriceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to build. The cast is valid only when view
    // is the root of an inflated fragment_bottom_sheet_price.
    return (FragmentBottomSheetPriceBinding)bind(component, view, R.layout.fragment_bottom_sheet_price);
  }
}
