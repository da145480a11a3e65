/*
 * Typed binding for the premium bottom-sheet layout. It exposes the layout's MaterialButton and a
 * bindable BottomSheetPremiumViewModel, and offers static factories that inflate the layout or
 * bind an existing view. The non-deprecated factories pass DataBindingUtil's default component to
 * the deprecated overloads, which do the work against R.layout.fragment_bottom_sheet_premium. The
 * subclass decides what setItemViewModel does.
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
import fr.zalsarel.app.ui.map.bottom.items.BottomSheetPremiumViewModel;

public abstract class FragmentBottomSheetPremiumBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton bottomSheetPremium;

  /**
   * Holds whatever setItemViewModel last stored, so getItemViewModel returns null until a model is
   * set.
   */
  @Bindable
  protected BottomSheetPremiumViewModel mItemViewModel;

  protected FragmentBottomSheetPremiumBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton bottomSheetPremium) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetPremium = bottomSheetPremium;
  }

  /**
   * FragmentBottomSheetPremiumBindingImpl implements this by storing the model, marking it dirty
   * and requesting a rebind.
   */
  public abstract void setItemViewModel(@Nullable BottomSheetPremiumViewModel itemViewModel);

  @Nullable
  public BottomSheetPremiumViewModel getItemViewModel() {
    return mItemViewModel;
  }

  @NonNull
  public static FragmentBottomSheetPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomSheetPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view to a parent itself.
    return ViewDataBinding.<FragmentBottomSheetPremiumBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_premium, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBottomSheetPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomSheetPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view stays detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<FragmentBottomSheetPremiumBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_premium, null, false, component);
  }

  public static FragmentBottomSheetPremiumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBottomSheetPremiumBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding is built, so view must be the root of an inflated
    // fragment_bottom_sheet_premium for this cast to hold.
    return (FragmentBottomSheetPremiumBinding)bind(component, view, R.layout.fragment_bottom_sheet_premium);
  }
}
