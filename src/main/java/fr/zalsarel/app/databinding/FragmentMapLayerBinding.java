/*
 * Abstract base for the map layer bottom-sheet binding, holding final references to its filter
 * switches, title texts, power slider and value text, and six included image-checkable bindings.
 * Four bindable variables are exposed through getters, but their setters are abstract, so a
 * subclass decides how a change is stored and applied. The static inflate and bind factories all
 * end in ViewDataBinding calls with R.layout.fragment_map_layer, using the default binding
 * component when none is given.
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

import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import fr.zalsarel.app.R;
import fr.zalsarel.app.ui.map.layer.FragmentLayerBottomSheetViewModel;
import fr.zalsarel.core.publics.model.map.MapType;

public abstract class FragmentMapLayerBinding extends ViewDataBinding {
  @NonNull
  public final SwitchMaterial filterFastOnlySwitch;

  @NonNull
  public final MaterialTextView filterFastOnlyTitle;

  @NonNull
  public final SwitchMaterial filterFreeOnlySwitch;

  @NonNull
  public final MaterialTextView filterFreeOnlyTitle;

  @NonNull
  public final MaterialTextView filterOnlyCustomerSubscribe;

  @NonNull
  public final SwitchMaterial filterOnlyCustomerSubscribeSwitch;

  @NonNull
  public final SwitchMaterial filterOpenOnlySwitch;

  @NonNull
  public final MaterialTextView filterOpenOnlyTitle;

  @NonNull
  public final Slider layerPowerSlider;

  @NonNull
  public final TextView layerPowerValue;

  /**
   * These six fields are bindings of included layouts rather than views. They cover three style
   * choices and three type choices.
   */
  @NonNull
  public final ImageCheckableBinding layerStyleAutomatic;

  @NonNull
  public final ImageCheckableBinding layerStyleDark;

  @NonNull
  public final ImageCheckableBinding layerStyleLight;

  @NonNull
  public final ImageCheckableBinding layerTypeHybrid;

  @NonNull
  public final ImageCheckableBinding layerTypeNormal;

  @NonNull
  public final ImageCheckableBinding layerTypeSatellite;

  /**
   * Bindable state read by the getters below; this class never writes it, so it only changes
   * through a subclass's setter.
   */
  @Bindable
  protected MapType mType1;

  @Bindable
  protected MapType mType2;

  @Bindable
  protected MapType mType3;

  @Bindable
  protected FragmentLayerBottomSheetViewModel mViewModel;

  /**
   * Only stores the references. _localFieldCount goes to the superclass, which uses it to size its
   * tracking of observed fields.
   */
  protected FragmentMapLayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchMaterial filterFastOnlySwitch, MaterialTextView filterFastOnlyTitle,
      SwitchMaterial filterFreeOnlySwitch, MaterialTextView filterFreeOnlyTitle,
      MaterialTextView filterOnlyCustomerSubscribe, SwitchMaterial filterOnlyCustomerSubscribeSwitch,
      SwitchMaterial filterOpenOnlySwitch, MaterialTextView filterOpenOnlyTitle,
      Slider layerPowerSlider, TextView layerPowerValue, ImageCheckableBinding layerStyleAutomatic,
      ImageCheckableBinding layerStyleDark, ImageCheckableBinding layerStyleLight,
      ImageCheckableBinding layerTypeHybrid, ImageCheckableBinding layerTypeNormal,
      ImageCheckableBinding layerTypeSatellite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterFastOnlySwitch = filterFastOnlySwitch;
    this.filterFastOnlyTitle = filterFastOnlyTitle;
    this.filterFreeOnlySwitch = filterFreeOnlySwitch;
    this.filterFreeOnlyTitle = filterFreeOnlyTitle;
    this.filterOnlyCustomerSubscribe = filterOnlyCustomerSubscribe;
    this.filterOnlyCustomerSubscribeSwitch = filterOnlyCustomerSubscribeSwitch;
    this.filterOpenOnlySwitch = filterOpenOnlySwitch;
    this.filterOpenOnlyTitle = filterOpenOnlyTitle;
    this.layerPowerSlider = layerPowerSlider;
    this.layerPowerValue = layerPowerValue;
    this.layerStyleAutomatic = layerStyleAutomatic;
    this.layerStyleDark = layerStyleDark;
    this.layerStyleLight = layerStyleLight;
    this.layerTypeHybrid = layerTypeHybrid;
    this.layerTypeNormal = layerTypeNormal;
    this.layerTypeSatellite = layerTypeSatellite;
  }

  /**
   * Implemented by the subclass; getType1 returns whatever that implementation last stored in
   * mType1.
   */
  public abstract void setType1(@Nullable MapType type1);

  @Nullable
  public MapType getType1() {
    return mType1;
  }

  public abstract void setType2(@Nullable MapType type2);

  @Nullable
  public MapType getType2() {
    return mType2;
  }

  public abstract void setType3(@Nullable MapType type3);

  @Nullable
  public MapType getType3() {
    return mType3;
  }

  public abstract void setViewModel(@Nullable FragmentLayerBottomSheetViewModel viewModel);

  @Nullable
  public FragmentLayerBottomSheetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMapLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMapLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_map_layer under root and returns the binding created for it. attachToRoot
    // decides whether the new view is added to root.
    return ViewDataBinding.<FragmentMapLayerBinding>inflateInternal(inflater, R.layout.fragment_map_layer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMapLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMapLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned view is left detached for the caller to
    // place.
    return ViewDataBinding.<FragmentMapLayerBinding>inflateInternal(inflater, R.layout.fragment_map_layer, null, false, component);
  }

  @NonNull
  public static FragmentMapLayerBinding bind(@NonNull View view) {
    // Binds a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMapLayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated fragment_map_layer; the result is cast to
    // this type.
    return (FragmentMapLayerBinding)bind(component, view, R.layout.fragment_map_layer);
  }
}
