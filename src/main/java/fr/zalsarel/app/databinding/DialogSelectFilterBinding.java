/*
 * Holds typed references to the filter dialog's two switches and their titles, plus the
 * FragmentMapViewModel the dialog is bound to. The view model sits in the @Bindable field
 * mViewmodel. setViewmodel is abstract so the implementing class can mark its bindings dirty while
 * storing the value; getViewmodel only reads the field. Static inflate and bind overloads build or
 * wrap the dialog_select_filter layout, with the short forms supplying DataBindingUtil's default
 * component.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import fr.zalsarel.app.R;
import fr.zalsarel.app.ui.map.FragmentMapViewModel;

public abstract class DialogSelectFilterBinding extends ViewDataBinding {
  @NonNull
  public final SwitchMaterial dialogSelectFilterFreeOnlySwitch;

  @NonNull
  public final MaterialTextView dialogSelectFilterFreeOnlyTitle;

  @NonNull
  public final SwitchMaterial dialogSelectFilterOpenOnlySwitch;

  @NonNull
  public final MaterialTextView dialogSelectFilterOpenOnlyTitle;

  @Bindable
  protected FragmentMapViewModel mViewmodel;

  /**
   * Stores the views as given, with no null checks; _localFieldCount is the number of observable
   * fields the subclass tracks.
   */
  protected DialogSelectFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchMaterial dialogSelectFilterFreeOnlySwitch,
      MaterialTextView dialogSelectFilterFreeOnlyTitle,
      SwitchMaterial dialogSelectFilterOpenOnlySwitch,
      MaterialTextView dialogSelectFilterOpenOnlyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogSelectFilterFreeOnlySwitch = dialogSelectFilterFreeOnlySwitch;
    this.dialogSelectFilterFreeOnlyTitle = dialogSelectFilterFreeOnlyTitle;
    this.dialogSelectFilterOpenOnlySwitch = dialogSelectFilterOpenOnlySwitch;
    this.dialogSelectFilterOpenOnlyTitle = dialogSelectFilterOpenOnlyTitle;
  }

  /**
   * Implementations must assign mViewmodel, because getViewmodel returns that field directly.
   */
  public abstract void setViewmodel(@Nullable FragmentMapViewModel viewmodel);

  @Nullable
  public FragmentMapViewModel getViewmodel() {
    // Returns null if no view model has been set, or if null was set.
    return mViewmodel;
  }

  @NonNull
  public static DialogSelectFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogSelectFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and not attached: the caller must add the returned root view itself.
    return ViewDataBinding.<DialogSelectFilterBinding>inflateInternal(inflater, R.layout.dialog_select_filter, null, false, bindingComponent);
  }

  @NonNull
  public static DialogSelectFilterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogSelectFilterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Layout parameters are resolved against root; attachToRoot decides whether the view is added
    // to it.
    return ViewDataBinding.<DialogSelectFilterBinding>inflateInternal(inflater, R.layout.dialog_select_filter, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogSelectFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogSelectFilterBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of a dialog_select_filter layout for this cast to hold.
    return (DialogSelectFilterBinding)bind(bindingComponent, view, R.layout.dialog_select_filter);
  }
}
