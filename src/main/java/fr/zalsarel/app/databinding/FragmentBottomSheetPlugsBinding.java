/*
 * Declares the typed binding for the plugs bottom sheet layout. It holds the plug RecyclerView and
 * a bindable item view model, and its static factories either inflate fragment_bottom_sheet_plugs
 * or bind a view that is already inflated. Setting the view model is abstract, so the subclass
 * decides how a new value reaches the views.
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
import androidx.recyclerview.widget.RecyclerView;

import fr.zalsarel.app.R;
import fr.zalsarel.app.ui.map.bottom.items.BottomSheetPlugsViewModel;

public abstract class FragmentBottomSheetPlugsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView chargeStationVehiclePlugRecyclerView;

  @Bindable
  protected BottomSheetPlugsViewModel mItemViewModel;

  /**
   * Receives the RecyclerView that the subclass has already located. The local field count is
   * passed straight to ViewDataBinding.
   */
  protected FragmentBottomSheetPlugsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView chargeStationVehiclePlugRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chargeStationVehiclePlugRecyclerView = chargeStationVehiclePlugRecyclerView;
  }

  /**
   * The subclass below stores the value in mItemViewModel, which is why the getter can return it
   * directly.
   */
  public abstract void setItemViewModel(@Nullable BottomSheetPlugsViewModel ItemViewModel);

  @Nullable
  public BottomSheetPlugsViewModel getItemViewModel() {
    return mItemViewModel;
  }

  /**
   * The overloads without a component use DataBindingUtil's default component, so callers never
   * need to supply one.
   */
  @NonNull
  public static FragmentBottomSheetPlugsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBottomSheetPlugsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBottomSheetPlugsBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_plugs, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  public static FragmentBottomSheetPlugsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBottomSheetPlugsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBottomSheetPlugsBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_plugs, null, false, component);
  }

  /**
   * The view passed here must be the root of fragment_bottom_sheet_plugs for the cast in the
   * overload below to hold.
   */
  public static FragmentBottomSheetPlugsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBottomSheetPlugsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentBottomSheetPlugsBinding)bind(component, view, R.layout.fragment_bottom_sheet_plugs);
  }
}
