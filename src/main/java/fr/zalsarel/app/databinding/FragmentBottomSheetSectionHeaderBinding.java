/*
 * Declares the abstract binding for R.layout.fragment_bottom_sheet_section_header. It holds the
 * title TextView and a bindable itemViewModel field that a subclass fills in through
 * setItemViewModel. Static inflate and bind helpers create instances; the overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads, which call into
 * ViewDataBinding.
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

import fr.zalsarel.app.R;
import fr.zalsarel.app.ui.map.bottom.items.BottomSheetSectionViewModel;

public abstract class FragmentBottomSheetSectionHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottomSheetSectionHeaderTitle;

  @Bindable
  protected BottomSheetSectionViewModel mItemViewModel;

  /**
   * The title view comes from the subclass after view mapping. _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  protected FragmentBottomSheetSectionHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bottomSheetSectionHeaderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetSectionHeaderTitle = bottomSheetSectionHeaderTitle;
  }

  public abstract void setItemViewModel(BottomSheetSectionViewModel itemViewModel);

  public BottomSheetSectionViewModel getItemViewModel() {
    return mItemViewModel;
  }

  @NonNull
  public static FragmentBottomSheetSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomSheetSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout under root, attaching it only when attachToRoot is
    // true, and returns the binding for it.
    return ViewDataBinding.<FragmentBottomSheetSectionHeaderBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_section_header, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBottomSheetSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomSheetSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the returned root is detached and has no parent to
    // take layout parameters from.
    return ViewDataBinding.<FragmentBottomSheetSectionHeaderBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_section_header, null, false, component);
  }

  public static FragmentBottomSheetSectionHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBottomSheetSectionHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must be the root of this layout.
    return (FragmentBottomSheetSectionHeaderBinding)bind(component, view, R.layout.fragment_bottom_sheet_section_header);
  }
}
