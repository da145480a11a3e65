/*
 * Holds typed references to the add-brand screen's views: an app bar with its toolbar, an editable
 * text field, a loading progress bar, a RecyclerView and the container layout. It also carries two
 * @Bindable variables, a Context and a FragmentAddBrandViewModel. Their setters are abstract so
 * the implementing class stores them and handles its own rebinding; their getters just return the
 * stored fields. Static inflate and bind overloads build or wrap the fragment_add_brand layout,
 * with the short forms supplying DataBindingUtil's default component to the deprecated forms that
 * do the work.
 */
package fr.zalsarel.app.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import fr.zalsarel.app.R;
import fr.zalsarel.app.ui.profile.addvehicle.FragmentAddBrandViewModel;

public abstract class FragmentAddBrandBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout addBrandAppbar;

  @NonNull
  public final ContentLoadingProgressBar addBrandListLoading;

  @NonNull
  public final RecyclerView addBrandRecyclerView;

  @NonNull
  public final AppCompatEditText addBrandToolbarSearch;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialToolbar toolbar;

  @Bindable
  protected Context mContext;

  /**
   * Null until setViewmodel is called; read back unchanged by getViewmodel.
   */
  @Bindable
  protected FragmentAddBrandViewModel mViewmodel;

  /**
   * The views are stored as given, with no null checks. _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  protected FragmentAddBrandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout addBrandAppbar, ContentLoadingProgressBar addBrandListLoading,
      RecyclerView addBrandRecyclerView, AppCompatEditText addBrandToolbarSearch,
      ConstraintLayout container, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addBrandAppbar = addBrandAppbar;
    this.addBrandListLoading = addBrandListLoading;
    this.addBrandRecyclerView = addBrandRecyclerView;
    this.addBrandToolbarSearch = addBrandToolbarSearch;
    this.container = container;
    this.toolbar = toolbar;
  }

  /**
   * Implementations must assign mViewmodel, because the getter reads that field directly.
   */
  public abstract void setViewmodel(@Nullable FragmentAddBrandViewModel viewmodel);

  @Nullable
  public FragmentAddBrandViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Implementations must assign mContext, for the same reason.
   */
  public abstract void setContext(@Nullable Context context);

  @Nullable
  public Context getContext() {
    // Returns null if no context has been set, or if null was set.
    return mContext;
  }

  @NonNull
  public static FragmentAddBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAddBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view, for example as a fragment's view.
    return ViewDataBinding.<FragmentAddBrandBinding>inflateInternal(inflater, R.layout.fragment_add_brand, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentAddBrandBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAddBrandBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Layout parameters are resolved against root; attachToRoot decides whether the inflated view
    // is also added to it.
    return ViewDataBinding.<FragmentAddBrandBinding>inflateInternal(inflater, R.layout.fragment_add_brand, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentAddBrandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAddBrandBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of a fragment_add_brand layout for this cast to hold.
    return (FragmentAddBrandBinding)bind(bindingComponent, view, R.layout.fragment_add_brand);
  }
}
