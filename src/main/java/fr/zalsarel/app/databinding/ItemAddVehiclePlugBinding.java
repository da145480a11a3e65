/*
 * Lets callers inflate item_add_vehicle_plug, or attach to an inflated view of it, and get a typed
 * binding back. There are four inflate overloads and two bind overloads, and every overload
 * without a component passes on DataBindingUtil.getDefaultComponent().
 */
package fr.zalsarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.zalsarel.app.R;

/**
 * Binding of item_add_vehicle_plug, a layout that only its root makes up: no views, no variables.
 */
public abstract class ItemAddVehiclePlugBinding extends ViewDataBinding {
  /**
   * Takes no view fields because the layout gives the binding none to keep.
   */
  protected ItemAddVehiclePlugBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemAddVehiclePlugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddVehiclePlugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding class that belongs to item_add_vehicle_plug.
    return ViewDataBinding.<ItemAddVehiclePlugBinding>inflateInternal(inflater, R.layout.item_add_vehicle_plug, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddVehiclePlugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddVehiclePlugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAddVehiclePlugBinding>inflateInternal(inflater, R.layout.item_add_vehicle_plug, null, false, component);
  }

  public static ItemAddVehiclePlugBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddVehiclePlugBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a binding already stored on the view when there is one.
    return (ItemAddVehiclePlugBinding)bind(component, view, R.layout.item_add_vehicle_plug);
  }
}
