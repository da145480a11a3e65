/*
 * Declares the typed binding for the power bottom sheet layout. It keeps final references to the
 * views that carry ids or binding expressions, such as the time, power, target and vehicle texts,
 * the recharge containers and cards, the action button and the range slider, together with a
 * bindable item view model. Static factories inflate fragment_bottom_sheet_power or bind an
 * existing root view, and the subclass supplies how a new view model is applied to those views.
 */
package fr.zalsarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.textview.MaterialTextView;

import fr.zalsarel.app.R;
import fr.zalsarel.app.ui.map.bottom.items.BottomSheetPowerViewModel;

public abstract class FragmentBottomSheetPowerBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView chargeStationHourTextView;

  @NonNull
  public final MaterialTextView chargeStationPower3TextView;

  @NonNull
  public final MaterialTextView chargeStationPowerAvgTextView;

  @NonNull
  public final ConstraintLayout chargeStationRecharge;

  @NonNull
  public final MaterialCardView chargeStationRechargeContainer;

  @NonNull
  public final ConstraintLayout chargeStationRechargeContent;

  @NonNull
  public final MaterialTextView chargeStationTargetTextView;

  @NonNull
  public final MaterialTextView chargeStationTime3TextView;

  @NonNull
  public final MaterialTextView chargeStationVehicleTextView;

  @NonNull
  public final MaterialButton myVehicleActionButton;

  @NonNull
  public final LinearLayout powerContainer;

  @NonNull
  public final MaterialCardView powerContainerCard;

  @NonNull
  public final RangeSlider slider;

  @NonNull
  public final LinearLayout timeContainer;

  @NonNull
  public final MaterialCardView timeContainerCard;

  /**
   * Holds the view model last passed to setItemViewModel, which may be null. The subclass reads it
   * both while binding and whenever one of its listeners fires.
   */
  @Bindable
  protected BottomSheetPowerViewModel mItemViewModel;

  /**
   * Fields are assigned in parameter order, so the subclass must pass the views in exactly this
   * order. Its casts decide which layout view ends up in each field, and a mismatch would fail at
   * cast time or wire the wrong view.
   */
  protected FragmentBottomSheetPowerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView chargeStationHourTextView,
      MaterialTextView chargeStationPower3TextView,
      MaterialTextView chargeStationPowerAvgTextView, ConstraintLayout chargeStationRecharge,
      MaterialCardView chargeStationRechargeContainer,
      ConstraintLayout chargeStationRechargeContent,
      MaterialTextView chargeStationTargetTextView,
      MaterialTextView chargeStationTime3TextView,
      MaterialTextView chargeStationVehicleTextView, MaterialButton myVehicleActionButton,
      LinearLayout powerContainer, MaterialCardView powerContainerCard, RangeSlider slider,
      LinearLayout timeContainer, MaterialCardView timeContainerCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chargeStationHourTextView = chargeStationHourTextView;
    this.chargeStationPower3TextView = chargeStationPower3TextView;
    this.chargeStationPowerAvgTextView = chargeStationPowerAvgTextView;
    this.chargeStationRecharge = chargeStationRecharge;
    this.chargeStationRechargeContainer = chargeStationRechargeContainer;
    this.chargeStationRechargeContent = chargeStationRechargeContent;
    this.chargeStationTargetTextView = chargeStationTargetTextView;
    this.chargeStationTime3TextView = chargeStationTime3TextView;
    this.chargeStationVehicleTextView = chargeStationVehicleTextView;
    this.myVehicleActionButton = myVehicleActionButton;
    this.powerContainer = powerContainer;
    this.powerContainerCard = powerContainerCard;
    this.slider = slider;
    this.timeContainer = timeContainer;
    this.timeContainerCard = timeContainerCard;
  }

  /**
   * Implemented by the subclass, which stores the value in mItemViewModel, marks it dirty and
   * schedules a rebind.
   */
  public abstract void setItemViewModel(@Nullable BottomSheetPowerViewModel ItemViewModel);

  /**
   * Returns the stored reference, or null before any view model has been set.
   */
  @Nullable
  public BottomSheetPowerViewModel getItemViewModel() {
    return mItemViewModel;
  }

  /**
   * Uses DataBindingUtil's default component. The subclass constructor requires that component to
   * be non-null, because it reaches the slider adapter through it.
   */
  @NonNull
  public static FragmentBottomSheetPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component passed here becomes the binding component that the subclass checks in its
   * constructor, so passing null makes construction fail.
   */
  @Deprecated
  @NonNull
  public static FragmentBottomSheetPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBottomSheetPowerBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_power, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, leaving the caller to add the root view to a
   * container.
   */
  @NonNull
  public static FragmentBottomSheetPowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same layout and component rules as the overloads above, with a fixed null parent and
   * attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static FragmentBottomSheetPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBottomSheetPowerBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_power, null, false, component);
  }

  /**
   * The view must be the root of fragment_bottom_sheet_power for the cast in the overload below to
   * hold.
   */
  public static FragmentBottomSheetPowerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binding goes through the same component check as inflation, so a null component fails here as
   * well.
   */
  @Deprecated
  public static FragmentBottomSheetPowerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentBottomSheetPowerBinding)bind(component, view, R.layout.fragment_bottom_sheet_power);
  }
}
