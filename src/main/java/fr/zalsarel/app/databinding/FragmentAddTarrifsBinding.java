/*
 * Declares the binding for the add tariffs screen: six views handed in once by the concrete
 * constructor, and a FragmentAddTariffsViewModel variable whose setter a subclass supplies. The
 * statics inflate the layout fragment_add_tarrifs, or bind an already inflated view, through the
 * data binding library. The overloads without a component use DataBindingUtil's default one. The
 * view fields are public and final, so once the binding exists a fragment can reach the toolbar,
 * search field, list and progress bar directly.
 */
package fr.zalsarel.app.databinding;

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
import fr.zalsarel.app.ui.profile.addtariffs.FragmentAddTariffsViewModel;

/**
 * Views of the add tariffs screen (layout name spelled as the code spells it) and its
 * FragmentAddTariffsViewModel. The list adapter is set from code.
 */
public abstract class FragmentAddTarrifsBinding extends ViewDataBinding {
  /**
   * Each view field is annotated non-null and is set only in the constructor.
   */
  @NonNull
  public final AppBarLayout addTariffAppbar;

  @NonNull
  public final RecyclerView addTariffListContent;

  @NonNull
  public final ContentLoadingProgressBar addTariffListLoading;

  @NonNull
  public final AppCompatEditText addTariffToolbarSearch;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Holds the view model last passed to the subclass setter, and null until one is set.
   */
  @Bindable
  protected FragmentAddTariffsViewModel mViewmodel;

  /**
   * The views arrive sorted by field name, and a subclass must pass them in this order.
   */
  protected FragmentAddTarrifsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout addTariffAppbar, RecyclerView addTariffListContent,
      ContentLoadingProgressBar addTariffListLoading, AppCompatEditText addTariffToolbarSearch,
      ConstraintLayout container, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addTariffAppbar = addTariffAppbar;
    this.addTariffListContent = addTariffListContent;
    this.addTariffListLoading = addTariffListLoading;
    this.addTariffToolbarSearch = addTariffToolbarSearch;
    this.container = container;
    this.toolbar = toolbar;
  }

  public abstract void setViewmodel(@Nullable FragmentAddTariffsViewModel viewmodel);

  @Nullable
  public FragmentAddTariffsViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * attachToRoot true adds the inflated tree to root at once; pass false when the caller attaches
   * it, as a fragment's onCreateView does.
   */
  @NonNull
  public static FragmentAddTarrifsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddTarrifsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddTarrifsBinding>inflateInternal(inflater, R.layout.fragment_add_tarrifs, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddTarrifsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddTarrifsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddTarrifsBinding>inflateInternal(inflater, R.layout.fragment_add_tarrifs, null, false, component);
  }

  /**
   * For a view already inflated from fragment_add_tarrifs; the cast assumes that layout.
   */
  public static FragmentAddTarrifsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddTarrifsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAddTarrifsBinding)bind(component, view, R.layout.fragment_add_tarrifs);
  }
}
