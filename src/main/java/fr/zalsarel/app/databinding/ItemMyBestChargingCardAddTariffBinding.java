package fr.zalsarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import fr.zalsarel.app.R;
import fr.zalsarel.app.ui.mybestchargingcard.results.FragmentMyBestChargingCardResultsViewModel;
import fr.zalsarel.core.internal.model.local.ElectricitySalesCompany;

/**
 * Base type for the add-tariff item. It holds ten views with ids and two bindable variables, which
 * are set only through the abstract setters below.
 */
public abstract class ItemMyBestChargingCardAddTariffBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addTariffDetails;

  @NonNull
  public final LinearLayout addTariffHorizontalLayout;

  @NonNull
  public final LinearLayout addTariffPrices;

  @NonNull
  public final ImageView checkboxImage;

  @NonNull
  public final MaterialTextView coverage;

  @NonNull
  public final MaterialTextView estimatedMonthlyCost;

  @NonNull
  public final SwitchMaterial itemAddPlanSwitch;

  @NonNull
  public final MaterialTextView itemAddPlanTitle;

  @NonNull
  public final MaterialTextView itemAddProviderTitle;

  @NonNull
  public final MaterialTextView materialTextView;

  @Bindable
  protected FragmentMyBestChargingCardResultsViewModel mViewModel;

  @Bindable
  protected ElectricitySalesCompany mSalesCompany;

  /**
   * Argument order must match the order in which the Impl passes its mapped views.
   */
  protected ItemMyBestChargingCardAddTariffBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout addTariffDetails, LinearLayout addTariffHorizontalLayout,
      LinearLayout addTariffPrices, ImageView checkboxImage, MaterialTextView coverage,
      MaterialTextView estimatedMonthlyCost, SwitchMaterial itemAddPlanSwitch,
      MaterialTextView itemAddPlanTitle, MaterialTextView itemAddProviderTitle,
      MaterialTextView materialTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addTariffDetails = addTariffDetails;
    this.addTariffHorizontalLayout = addTariffHorizontalLayout;
    this.addTariffPrices = addTariffPrices;
    this.checkboxImage = checkboxImage;
    this.coverage = coverage;
    this.estimatedMonthlyCost = estimatedMonthlyCost;
    this.itemAddPlanSwitch = itemAddPlanSwitch;
    this.itemAddPlanTitle = itemAddPlanTitle;
    this.itemAddProviderTitle = itemAddProviderTitle;
    this.materialTextView = materialTextView;
  }

  public abstract void setViewModel(
      @Nullable FragmentMyBestChargingCardResultsViewModel viewModel);

  @Nullable
  public FragmentMyBestChargingCardResultsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setSalesCompany(@Nullable ElectricitySalesCompany salesCompany);

  @Nullable
  public ElectricitySalesCompany getSalesCompany() {
    return mSalesCompany;
  }

  @NonNull
  public static ItemMyBestChargingCardAddTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the current default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemMyBestChargingCardAddTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent's layout params apply when root is non-null. The view is attached only when
    // attachToRoot is also true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_my_best_charging_card_add_tariff, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyBestChargingCardAddTariffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemMyBestChargingCardAddTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the view is not attached, and the root's layout params are not resolved
    // against a parent.
    return ViewDataBinding.<ItemMyBestChargingCardAddTariffBinding>inflateInternal(inflater, R.layout.item_my_best_charging_card_add_tariff, null, false, component);
  }

  /**
   * Binds an already-inflated item_my_best_charging_card_add_tariff view with the default
   * component.
   */
  public static ItemMyBestChargingCardAddTariffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemMyBestChargingCardAddTariffBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires the view to have been inflated from item_my_best_charging_card_add_tariff.
    return (ItemMyBestChargingCardAddTariffBinding)bind(component, view, R.layout.item_my_best_charging_card_add_tariff);
  }
}
