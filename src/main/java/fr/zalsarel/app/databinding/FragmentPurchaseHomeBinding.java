/*
 * Abstract binding for the purchase home screen. It holds the seven views that calling code
 * reaches directly and five bindable values: the view model, two price strings, a premium flag and
 * the current subscription text. Setters are abstract and implemented by a subclass that stores
 * the value, marks it dirty and schedules a rebind; the getters here just return the stored
 * fields. Every static factory ends in inflateInternal or bind with
 * R.layout.fragment_purchase_home, so an instance always matches that layout.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import fr.zalsarel.app.R;
import fr.zalsarel.app.ui.purchase.home.FragmentPurchaseHomeViewModel;

public abstract class FragmentPurchaseHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView bestDealText;

  @NonNull
  public final AppBarLayout premiumAppbar;

  @NonNull
  public final MaterialButton premiumManage;

  @NonNull
  public final MaterialButton premiumMonthly;

  @NonNull
  public final MaterialButton premiumRestore;

  @NonNull
  public final MaterialButton premiumYearly;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Each bindable value is null until its setter runs, and its getter returns whatever was last
   * set, null included, with no default.
   */
  @Bindable
  protected FragmentPurchaseHomeViewModel mViewModel;

  @Bindable
  protected String mMonthlyprice;

  @Bindable
  protected String mYearlyprice;

  @Bindable
  protected Boolean mIsPremium;

  @Bindable
  protected String mCurrentSubscription;

  /**
   * Keeps the views already picked out by the subclass in final fields; _localFieldCount is passed
   * up so the base class knows how many observable fields it may track.
   */
  protected FragmentPurchaseHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bestDealText, AppBarLayout premiumAppbar, MaterialButton premiumManage,
      MaterialButton premiumMonthly, MaterialButton premiumRestore, MaterialButton premiumYearly,
      MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bestDealText = bestDealText;
    this.premiumAppbar = premiumAppbar;
    this.premiumManage = premiumManage;
    this.premiumMonthly = premiumMonthly;
    this.premiumRestore = premiumRestore;
    this.premiumYearly = premiumYearly;
    this.toolbar = toolbar;
  }

  /**
   * Callers should go through these setters rather than the protected fields, because only the
   * setters mark the value dirty and schedule a refresh of the views.
   */
  public abstract void setViewModel(@Nullable FragmentPurchaseHomeViewModel viewModel);

  @Nullable
  public FragmentPurchaseHomeViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setMonthlyprice(@Nullable String monthlyprice);

  @Nullable
  public String getMonthlyprice() {
    return mMonthlyprice;
  }

  public abstract void setYearlyprice(@Nullable String yearlyprice);

  @Nullable
  public String getYearlyprice() {
    return mYearlyprice;
  }

  public abstract void setIsPremium(@Nullable Boolean isPremium);

  @Nullable
  public Boolean getIsPremium() {
    return mIsPremium;
  }

  public abstract void setCurrentSubscription(@Nullable String currentSubscription);

  @Nullable
  public String getCurrentSubscription() {
    return mCurrentSubscription;
  }

  @NonNull
  public static FragmentPurchaseHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default binding component and delegates to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPurchaseHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to inflateInternal unchanged, together with the fixed layout id.
    return ViewDataBinding.<FragmentPurchaseHomeBinding>inflateInternal(inflater, R.layout.fragment_purchase_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPurchaseHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPurchaseHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<FragmentPurchaseHomeBinding>inflateInternal(inflater, R.layout.fragment_purchase_home, null, false, component);
  }

  @NonNull
  public static FragmentPurchaseHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPurchaseHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base bind for this layout id, so the view passed in must come from
    // that layout.
    return (FragmentPurchaseHomeBinding)bind(component, view, R.layout.fragment_purchase_home);
  }
}
