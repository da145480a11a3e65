/*
 * Gives typed access to the fragment_profile_login_sheet layout: a CoordinatorLayout root and a
 * FragmentContainerView inside it. Callers get an instance in one of two ways: they inflate the
 * layout through an inflate overload, or they attach to an already inflated view with bind. Both
 * routes end in ViewDataBinding, which builds the concrete subclass, and that subclass hands the
 * two views to the protected constructor.
 */
package fr.zalsarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import fr.zalsarel.app.R;

public abstract class FragmentProfileLoginSheetBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout bottomSheet;

  @NonNull
  public final FragmentContainerView fragmentProfileLoginSheetNavHostFragment;

  /**
   * The concrete subclass calls this with views it has already found in the tree, and passes
   * _localFieldCount through unchanged as the number of observable fields ViewDataBinding must
   * track.
   */
  protected FragmentProfileLoginSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout bottomSheet,
      FragmentContainerView fragmentProfileLoginSheetNavHostFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.fragmentProfileLoginSheetNavHostFragment = fragmentProfileLoginSheetNavHostFragment;
  }

  @NonNull
  public static FragmentProfileLoginSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil. With attachToRoot false, root
    // only supplies layout parameters, so the caller adds the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileLoginSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells ViewDataBinding both which layout to inflate and which binding class to
    // create for it.
    return ViewDataBinding.<FragmentProfileLoginSheetBinding>inflateInternal(inflater, R.layout.fragment_profile_login_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileLoginSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileLoginSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view gets no parent layout parameters
    // until the caller adds it somewhere.
    return ViewDataBinding.<FragmentProfileLoginSheetBinding>inflateInternal(inflater, R.layout.fragment_profile_login_sheet, null, false, component);
  }

  public static FragmentProfileLoginSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileLoginSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind does not inflate anything; view must already be the root of an inflated
    // fragment_profile_login_sheet layout.
    return (FragmentProfileLoginSheetBinding)bind(component, view, R.layout.fragment_profile_login_sheet);
  }
}
