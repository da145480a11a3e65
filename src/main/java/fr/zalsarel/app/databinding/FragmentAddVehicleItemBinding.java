/*
 * Declares the binding type for one add-vehicle item row: it exposes the container, the title and
 * the subtitle views and holds a bindable VehicleDetailsViewModel. The inflate overloads all end
 * in inflateInternal with the item layout, and bind attaches to a view that already exists.
 * Overloads without a component argument use DataBindingUtil's default component, and subclasses
 * implement setItemViewModel.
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
import fr.zalsarel.app.ui.profile.addvehicle.items.VehicleDetailsViewModel;

public abstract class FragmentAddVehicleItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView fragmentAddVehicleItemSubtitle;

  @NonNull
  public final TextView fragmentAddVehicleItemTitle;

  @Bindable
  protected VehicleDetailsViewModel mItemViewModel;

  /**
   * The three views arrive already cast by the subclass from its bindings array, and
   * _localFieldCount tells the base class how many observable fields the subclass watches.
   */
  protected FragmentAddVehicleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, TextView fragmentAddVehicleItemSubtitle,
      TextView fragmentAddVehicleItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.fragmentAddVehicleItemSubtitle = fragmentAddVehicleItemSubtitle;
    this.fragmentAddVehicleItemTitle = fragmentAddVehicleItemTitle;
  }

  public abstract void setItemViewModel(@Nullable VehicleDetailsViewModel itemViewModel);

  @Nullable
  public VehicleDetailsViewModel getItemViewModel() {
    return mItemViewModel;
  }

  @NonNull
  public static FragmentAddVehicleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component to the overload that calls inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddVehicleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the root supplies layout parameters only and the returned view
    // is not added to it.
    return ViewDataBinding.<FragmentAddVehicleItemBinding>inflateInternal(inflater, R.layout.fragment_add_vehicle_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddVehicleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddVehicleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root.
    return ViewDataBinding.<FragmentAddVehicleItemBinding>inflateInternal(inflater, R.layout.fragment_add_vehicle_item, null, false, component);
  }

  public static FragmentAddVehicleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddVehicleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from the item layout.
    return (FragmentAddVehicleItemBinding)bind(component, view, R.layout.fragment_add_vehicle_item);
  }
}
