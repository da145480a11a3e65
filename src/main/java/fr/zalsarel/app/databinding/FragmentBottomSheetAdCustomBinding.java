/*
 * Declares the binding type for the bottom-sheet custom-ad layout. It wraps an included layout,
 * exposed as its own CustomAdBinding, and holds two bindable variables: a CustomAdCallback and a
 * BottomSheetAdViewModel. The inflate overloads end in inflateInternal with that layout, and bind
 * attaches to a view that already exists. Overloads without a component argument use
 * DataBindingUtil's default component, and subclasses implement both setters.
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

import fr.zalsarel.app.R;
import fr.zalsarel.app.ui.map.bottom.items.BottomSheetAdViewModel;
import fr.zalsarel.app.ui.utils.CustomAdCallback;

public abstract class FragmentBottomSheetAdCustomBinding extends ViewDataBinding {
  /**
   * This is the binding of the included ad layout, so its inner views are reached through this
   * field rather than directly on this class.
   */
  @NonNull
  public final CustomAdBinding mapViewCustomAd;

  @Bindable
  protected CustomAdCallback mCustomAdCallback;

  @Bindable
  protected BottomSheetAdViewModel mItemViewModel;

  /**
   * _localFieldCount is passed to the base class, which sizes its observed-field tracking from it.
   */
  protected FragmentBottomSheetAdCustomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomAdBinding mapViewCustomAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapViewCustomAd = mapViewCustomAd;
  }

  /**
   * Subclasses store the callback here. Its value is kept in mCustomAdCallback and returned by
   * getCustomAdCallback.
   */
  public abstract void setCustomAdCallback(@Nullable CustomAdCallback customAdCallback);

  @Nullable
  public CustomAdCallback getCustomAdCallback() {
    return mCustomAdCallback;
  }

  public abstract void setItemViewModel(@Nullable BottomSheetAdViewModel itemViewModel);

  @Nullable
  public BottomSheetAdViewModel getItemViewModel() {
    return mItemViewModel;
  }

  @NonNull
  public static FragmentBottomSheetAdCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component to the overload that calls inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomSheetAdCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the root is used only for layout parameters.
    return ViewDataBinding.<FragmentBottomSheetAdCustomBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_ad_custom, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBottomSheetAdCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomSheetAdCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root to a container.
    return ViewDataBinding.<FragmentBottomSheetAdCustomBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_ad_custom, null, false, component);
  }

  public static FragmentBottomSheetAdCustomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBottomSheetAdCustomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from the bottom-sheet custom-ad layout.
    return (FragmentBottomSheetAdCustomBinding)bind(component, view, R.layout.fragment_bottom_sheet_ad_custom);
  }
}
