/*
 * Holds the four views of the item_add_tariff layout and the two bindable values that a concrete
 * subclass turns into text, visibility and switch state. The static inflate methods create the
 * layout and its binding together. The static bind methods attach a binding to a view that is
 * already inflated. Every overload without a component passes on
 * DataBindingUtil.getDefaultComponent().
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import fr.zalsarel.app.R;
import fr.zalsarel.app.ui.profile.addtariffs.FragmentAddTariffsViewModel;
import fr.zalsarel.core.internal.model.local.ElectricitySalesCompany;

/**
 * One tariff row of the add tariffs list: its sales company and the screen view model, which the
 * switch reads and updates.
 */
public abstract class ItemAddTariffBinding extends ViewDataBinding {
  @NonNull
  public final SwitchMaterial itemAddPlanSwitch;

  @NonNull
  public final MaterialTextView itemAddPlanTitle;

  @NonNull
  public final MaterialTextView itemAddProviderTitle;

  @NonNull
  public final MaterialTextView itemAddTariffCustomerOnly;

  /**
   * Null until setSalesCompany runs; the getter returns it as is, and the subclass reads it both
   * during a binding pass and when the switch changes.
   */
  @Bindable
  protected ElectricitySalesCompany mSalesCompany;

  @Bindable
  protected FragmentAddTariffsViewModel mViewModel;

  protected ItemAddTariffBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchMaterial itemAddPlanSwitch, MaterialTextView itemAddPlanTitle,
      MaterialTextView itemAddProviderTitle, MaterialTextView itemAddTariffCustomerOnly) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAddPlanSwitch = itemAddPlanSwitch;
    this.itemAddPlanTitle = itemAddPlanTitle;
    this.itemAddProviderTitle = itemAddProviderTitle;
    this.itemAddTariffCustomerOnly = itemAddTariffCustomerOnly;
  }

  /**
   * The subclass stores the value, marks its dirty bit and schedules a rebind, so the views change
   * on the next pass and not during this call.
   */
  public abstract void setSalesCompany(@Nullable ElectricitySalesCompany salesCompany);

  @Nullable
  public ElectricitySalesCompany getSalesCompany() {
    return mSalesCompany;
  }

  public abstract void setViewModel(@Nullable FragmentAddTariffsViewModel viewModel);

  @Nullable
  public FragmentAddTariffsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passing a root lets the layout take its layout parameters from the parent even when
   * attachToRoot is false, as a list row needs.
   */
  @NonNull
  public static ItemAddTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding class comes from the layout id item_add_tariff; the type argument only fixes the
    // return type.
    return ViewDataBinding.<ItemAddTariffBinding>inflateInternal(inflater, R.layout.item_add_tariff, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddTariffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAddTariffBinding>inflateInternal(inflater, R.layout.item_add_tariff, null, false, component);
  }

  /**
   * Use on a view from item_add_tariff that is already inflated, such as a recycled row.
   */
  public static ItemAddTariffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddTariffBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAddTariffBinding)bind(component, view, R.layout.item_add_tariff);
  }
}
