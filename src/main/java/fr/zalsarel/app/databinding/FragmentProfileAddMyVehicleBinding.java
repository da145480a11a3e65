/*
 * Declares the add-vehicle row's single button and a bindable Boolean isPremium, whose setter a
 * concrete subclass supplies. The constructor stores the button found in the layout in a final
 * field. Each inflate overload ends in inflateInternal with
 * R.layout.fragment_profile_add_my_vehicle, and each bind overload ends in the base bind with that
 * layout; the shorter ones supply DataBindingUtil.getDefaultComponent().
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

import fr.zalsarel.app.R;

/**
 * The "add a vehicle" row of the profile. isPremium decides whether the button shows a lock:
 * without premium it leads to the purchase screen.
 */
public abstract class FragmentProfileAddMyVehicleBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton myVehicleActionButton;

  /**
   * Boxed, so it may be null; the concrete binding unboxes null as false and shows the lock icon.
   */
  @Bindable
  protected Boolean mIsPremium;

  protected FragmentProfileAddMyVehicleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton myVehicleActionButton) {
    // The base class sets up the root and tracking for _localFieldCount observable fields, which
    // the concrete binding gives as 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.myVehicleActionButton = myVehicleActionButton;
  }

  /**
   * The concrete binding's version marks the icon dirty and requests a rebind, so the icon follows
   * the new value on the next pass.
   */
  public abstract void setIsPremium(@Nullable Boolean isPremium);

  /**
   * Returns the last stored value, or null before any set.
   */
  @Nullable
  public Boolean getIsPremium() {
    return mIsPremium;
  }

  /**
   * root and attachToRoot behave as in LayoutInflater.inflate: root gives layout params and is the
   * parent only when attachToRoot is true.
   */
  @NonNull
  public static FragmentProfileAddMyVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileAddMyVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileAddMyVehicleBinding>inflateInternal(inflater, R.layout.fragment_profile_add_my_vehicle, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's XML layout params are not applied; they come from wherever the
   * caller later adds the view.
   */
  @NonNull
  public static FragmentProfileAddMyVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileAddMyVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileAddMyVehicleBinding>inflateInternal(inflater, R.layout.fragment_profile_add_my_vehicle, null, false, component);
  }

  /**
   * Works only on the root view of this layout, as the lookup keys on the layout id.
   */
  public static FragmentProfileAddMyVehicleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileAddMyVehicleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects this binding type, so the cast holds for a matching view.
    return (FragmentProfileAddMyVehicleBinding)bind(component, view, R.layout.fragment_profile_add_my_vehicle);
  }
}
