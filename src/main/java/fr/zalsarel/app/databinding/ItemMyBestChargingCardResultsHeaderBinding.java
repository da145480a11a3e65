/*
 * Holds the title text and button of the results header layout, plus the header view model that a
 * concrete subclass binds to them. The static inflate methods create the layout with its binding.
 * The static bind methods attach to a view that is already inflated, and the forms without a
 * component use DataBindingUtil.getDefaultComponent().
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import fr.zalsarel.app.R;
import fr.zalsarel.app.ui.mybestchargingcard.results.adapter.MyBestChargingCardResultsHeaderViewModel;

/**
 * Header row of the best charging card results: a description and a button that opens the detailed
 * results.
 */
public abstract class ItemMyBestChargingCardResultsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton itemMyBestChargingCardResultsHeaderButton;

  @NonNull
  public final MaterialTextView itemMyBestChargingCardResultsHeaderTitle;

  /**
   * Null until setViewModel runs; it is the only value this layout binds, and the getter returns
   * it as is.
   */
  @Bindable
  protected MyBestChargingCardResultsHeaderViewModel mViewModel;

  /**
   * The local field count comes from the subclass and sets how many observable fields the base
   * class can watch for this layout.
   */
  protected ItemMyBestChargingCardResultsHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton itemMyBestChargingCardResultsHeaderButton,
      MaterialTextView itemMyBestChargingCardResultsHeaderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemMyBestChargingCardResultsHeaderButton = itemMyBestChargingCardResultsHeaderButton;
    this.itemMyBestChargingCardResultsHeaderTitle = itemMyBestChargingCardResultsHeaderTitle;
  }

  /**
   * The subclass stores the view model and decides which views to redraw when it changes.
   */
  public abstract void setViewModel(@Nullable MyBestChargingCardResultsHeaderViewModel viewModel);

  @Nullable
  public MyBestChargingCardResultsHeaderViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Pass the list container as root so the header gets the right layout parameters even when
   * attachToRoot is false.
   */
  @NonNull
  public static ItemMyBestChargingCardResultsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyBestChargingCardResultsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id item_my_best_charging_card_results_header picks which concrete binding is
    // created.
    return ViewDataBinding.<ItemMyBestChargingCardResultsHeaderBinding>inflateInternal(inflater, R.layout.item_my_best_charging_card_results_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyBestChargingCardResultsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyBestChargingCardResultsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the root's layout parameters come from the XML alone.
    return ViewDataBinding.<ItemMyBestChargingCardResultsHeaderBinding>inflateInternal(inflater, R.layout.item_my_best_charging_card_results_header, null, false, component);
  }

  public static ItemMyBestChargingCardResultsHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyBestChargingCardResultsHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fixes the return type for callers of this class.
    return (ItemMyBestChargingCardResultsHeaderBinding)bind(component, view, R.layout.item_my_best_charging_card_results_header);
  }
}
