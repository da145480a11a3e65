/*
 * Abstract binding for one purchase item row. It holds two bindable values, the product shown and
 * the adapter that receives the selection, with abstract setters and plain getters. The static
 * inflate and bind overloads all resolve to R.layout.fragment_purchase_home_item, and the
 * overloads without a component argument fill in DataBindingUtil's default one.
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

import fr.zalsarel.app.R;
import fr.zalsarel.app.ui.purchase.home.adapter.PurchaseItemAdapter;
import fr.zalsarel.core.publics.model.purchase.InAppProduct;

public abstract class FragmentPurchaseHomeItemBinding extends ViewDataBinding {
  /**
   * Both values stay null until their setters run, and the getters return them without any
   * default.
   */
  @Bindable
  protected InAppProduct mProduct;

  @Bindable
  protected PurchaseItemAdapter mAdapter;

  /**
   * Passes the observed-field count up unchanged; this base class keeps no view references of its
   * own.
   */
  protected FragmentPurchaseHomeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setProduct(@Nullable InAppProduct product);

  @Nullable
  public InAppProduct getProduct() {
    return mProduct;
  }

  public abstract void setAdapter(@Nullable PurchaseItemAdapter adapter);

  @Nullable
  public PurchaseItemAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static FragmentPurchaseHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPurchaseHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPurchaseHomeItemBinding>inflateInternal(inflater, R.layout.fragment_purchase_home_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPurchaseHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPurchaseHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the row with no parent and unattached, leaving its placement to the caller.
    return ViewDataBinding.<FragmentPurchaseHomeItemBinding>inflateInternal(inflater, R.layout.fragment_purchase_home_item, null, false, component);
  }

  @NonNull
  public static FragmentPurchaseHomeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPurchaseHomeItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this item layout, because the layout id decides how the base bind
    // builds the binding.
    return (FragmentPurchaseHomeItemBinding)bind(component, view, R.layout.fragment_purchase_home_item);
  }
}
