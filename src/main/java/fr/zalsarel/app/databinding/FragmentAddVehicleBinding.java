/*
 * Declares the add-vehicle screen's view references and two bindable variables, and leaves their
 * setters to a concrete subclass. The constructor receives the six views already found in the
 * layout and keeps them in final fields, so they stay fixed for the binding's life. Every inflate
 * overload ends in inflateInternal with R.layout.fragment_add_vehicle, and every bind overload
 * ends in the base bind with the same layout; the shorter ones fill in
 * DataBindingUtil.getDefaultComponent(). The getters return whatever the subclass setter last
 * stored, or null before any call.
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
import fr.zalsarel.app.ui.profile.addvehicle.FragmentAddVehicleViewModel;

/**
 * Views of the add vehicle screen, plus two bindable variables: a Context and a
 * FragmentAddVehicleViewModel.
 */
public abstract class FragmentAddVehicleBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout addVehicleAppbar;

  @NonNull
  public final ContentLoadingProgressBar addVehicleListLoading;

  @NonNull
  public final RecyclerView addVehicleRecyclerView;

  @NonNull
  public final AppCompatEditText addVehicleToolbarSearch;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialToolbar toolbar;

  @Bindable
  protected Context mContext;

  /**
   * Its vehicles list fills the recycler view.
   */
  @Bindable
  protected FragmentAddVehicleViewModel mViewmodel;

  /**
   * The concrete binding passes the views in exactly this parameter order. _localFieldCount is how
   * many observable fields it will track.
   */
  protected FragmentAddVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout addVehicleAppbar, ContentLoadingProgressBar addVehicleListLoading,
      RecyclerView addVehicleRecyclerView, AppCompatEditText addVehicleToolbarSearch,
      ConstraintLayout container, MaterialToolbar toolbar) {
    // The base class sets up the root and tracking for _localFieldCount observable fields before
    // the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.addVehicleAppbar = addVehicleAppbar;
    this.addVehicleListLoading = addVehicleListLoading;
    this.addVehicleRecyclerView = addVehicleRecyclerView;
    this.addVehicleToolbarSearch = addVehicleToolbarSearch;
    this.container = container;
    this.toolbar = toolbar;
  }

  /**
   * Abstract, so the concrete binding decides whether a new context marks anything dirty.
   */
  public abstract void setContext(@Nullable Context context);

  @Nullable
  public Context getContext() {
    return mContext;
  }

  /**
   * Abstract like setContext; the stored value is what getViewmodel later returns.
   */
  public abstract void setViewmodel(@Nullable FragmentAddVehicleViewModel viewmodel);

  @Nullable
  public FragmentAddVehicleViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * root and attachToRoot act as in LayoutInflater.inflate: root supplies layout params and
   * becomes the parent only when attachToRoot is true.
   */
  @NonNull
  public static FragmentAddVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddVehicleBinding>inflateInternal(inflater, R.layout.fragment_add_vehicle, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root's layout params from XML are not applied until the caller adds
   * the view somewhere.
   */
  @NonNull
  public static FragmentAddVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddVehicleBinding>inflateInternal(inflater, R.layout.fragment_add_vehicle, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_add_vehicle layout, since the lookup is keyed on
   * that layout id.
   */
  public static FragmentAddVehicleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddVehicleBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding; the cast holds because the layout id selects the
    // add-vehicle binding type.
    return (FragmentAddVehicleBinding)bind(component, view, R.layout.fragment_add_vehicle);
  }
}
