/*
 * Declares the binding type for the add-vehicle header layout: it exposes the children recycler
 * view and the title text view and holds a bindable VehicleViewModel. Every inflate overload ends
 * in inflateInternal with the header layout, and the bind overloads attach to a view that already
 * exists. Overloads without a component argument pass DataBindingUtil's default component, and
 * subclasses implement setItemViewModel.
 */
package fr.zalsarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fr.zalsarel.app.R;
import fr.zalsarel.app.ui.profile.addvehicle.items.VehicleViewModel;

public abstract class FragmentAddVehicleHeaderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView fragmentAddVehicleHeaderChildren;

  @NonNull
  public final TextView fragmentAddVehicleHeaderTitle;

  @Bindable
  protected VehicleViewModel mItemViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The two views come
   * from the subclass's mapped bindings array.
   */
  protected FragmentAddVehicleHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView fragmentAddVehicleHeaderChildren, TextView fragmentAddVehicleHeaderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentAddVehicleHeaderChildren = fragmentAddVehicleHeaderChildren;
    this.fragmentAddVehicleHeaderTitle = fragmentAddVehicleHeaderTitle;
  }

  public abstract void setItemViewModel(@Nullable VehicleViewModel itemViewModel);

  @Nullable
  public VehicleViewModel getItemViewModel() {
    return mItemViewModel;
  }

  @NonNull
  public static FragmentAddVehicleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths inflate
    // the same header layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddVehicleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the root is used only for layout parameters and the returned
    // view is not added to it.
    return ViewDataBinding.<FragmentAddVehicleHeaderBinding>inflateInternal(inflater, R.layout.fragment_add_vehicle_header, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddVehicleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddVehicleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root has no parent layout parameters, and the
    // caller must add it to a container.
    return ViewDataBinding.<FragmentAddVehicleHeaderBinding>inflateInternal(inflater, R.layout.fragment_add_vehicle_header, null, false, component);
  }

  public static FragmentAddVehicleHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddVehicleHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from the header layout.
    return (FragmentAddVehicleHeaderBinding)bind(component, view, R.layout.fragment_add_vehicle_header);
  }
}
