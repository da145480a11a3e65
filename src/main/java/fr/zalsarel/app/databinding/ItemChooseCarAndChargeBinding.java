package fr.zalsarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

import fr.zalsarel.app.R;
import fr.zalsarel.app.ui.main.viewmodel.MainViewModel;
import fr.zalsarel.core.internal.model.local.PersonalVehicle;

/**
 * Base type for the choose-car item. It exposes the views that have ids and holds the vehicle and
 * view model variables. The Impl subclass supplies the setters.
 */
public abstract class ItemChooseCarAndChargeBinding extends ViewDataBinding {
  @NonNull
  public final Slider chooseCarChargeLevel;

  @NonNull
  public final MaterialTextView profileSettingCarChargeValue;

  @NonNull
  public final AppCompatImageView profileSettingCarImage;

  @NonNull
  public final MaterialTextView profileSettingCarName;

  @NonNull
  public final AppCompatRadioButton profileSettingCarPlugSelect;

  @Bindable
  protected MainViewModel mViewModel;

  @Bindable
  protected PersonalVehicle mVehicle;

  /**
   * The _localFieldCount is how many observable fields the binding watches. The Impl passes 0.
   */
  protected ItemChooseCarAndChargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Slider chooseCarChargeLevel, MaterialTextView profileSettingCarChargeValue,
      AppCompatImageView profileSettingCarImage, MaterialTextView profileSettingCarName,
      AppCompatRadioButton profileSettingCarPlugSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseCarChargeLevel = chooseCarChargeLevel;
    this.profileSettingCarChargeValue = profileSettingCarChargeValue;
    this.profileSettingCarImage = profileSettingCarImage;
    this.profileSettingCarName = profileSettingCarName;
    this.profileSettingCarPlugSelect = profileSettingCarPlugSelect;
  }

  /**
   * The Impl stores this value without triggering a rebind.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setVehicle(@Nullable PersonalVehicle vehicle);

  @Nullable
  public PersonalVehicle getVehicle() {
    return mVehicle;
  }

  @NonNull
  public static ItemChooseCarAndChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil currently holds as the default. That may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemChooseCarAndChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_choose_car_and_charge, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChooseCarAndChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemChooseCarAndChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the view is not attached. The root's XML layout params are not resolved
    // against a parent here.
    return ViewDataBinding.<ItemChooseCarAndChargeBinding>inflateInternal(inflater, R.layout.item_choose_car_and_charge, null, false, component);
  }

  /**
   * Binds a view that was already inflated from item_choose_car_and_charge, using the default
   * component.
   */
  public static ItemChooseCarAndChargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemChooseCarAndChargeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChooseCarAndChargeBinding)bind(component, view, R.layout.item_choose_car_and_charge);
  }
}
