/*
 * Declares the binding for one brand row of the brand list: the row container and its title view,
 * found once at construction, plus the BrandViewModel variable. The static inflate and bind
 * methods resolve the layout fragment_add_brand_item through the data binding library. The
 * overloads without a component pass DataBindingUtil's default one.
 */
package fr.zalsarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.zalsarel.app.R;
import fr.zalsarel.app.ui.profile.addvehicle.items.BrandViewModel;

/**
 * Holds the views of fragment_add_brand_item (one brand row) and the bound brand model;
 * FragmentAddBrandItemBindingImpl does the binding.
 */
public abstract class FragmentAddBrandItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView fragmentAddBrandItemTitle;

  /**
   * Written only by the subclass setter; getItemViewModel returns it as last set, and null until
   * then.
   */
  @Bindable
  protected BrandViewModel mItemViewModel;

  /**
   * _localFieldCount is passed to the base class for the observable fields the subclass watches;
   * FragmentAddBrandItemBindingImpl passes 0.
   */
  protected FragmentAddBrandItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, TextView fragmentAddBrandItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.fragmentAddBrandItemTitle = fragmentAddBrandItemTitle;
  }

  public abstract void setItemViewModel(@Nullable BrandViewModel itemViewModel);

  @Nullable
  public BrandViewModel getItemViewModel() {
    return mItemViewModel;
  }

  /**
   * From a RecyclerView adapter, pass the parent as root and attachToRoot false: the row then gets
   * layout params from the parent, and the RecyclerView adds the row itself.
   */
  @NonNull
  public static FragmentAddBrandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddBrandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddBrandItemBinding>inflateInternal(inflater, R.layout.fragment_add_brand_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddBrandItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddBrandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddBrandItemBinding>inflateInternal(inflater, R.layout.fragment_add_brand_item, null, false, component);
  }

  /**
   * Returns the binding for a view already inflated from this layout; the cast assumes that
   * layout.
   */
  public static FragmentAddBrandItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddBrandItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAddBrandItemBinding)bind(component, view, R.layout.fragment_add_brand_item);
  }
}
