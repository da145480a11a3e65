/*
 * Declares the view references and view-model slot for the best-charging-card results screen, plus
 * static factories that inflate or bind its layout. A subclass supplies the concrete constructor
 * and setViewmodel. The inflate and bind overloads without a component fetch DataBindingUtil's
 * default component. They forward it to the deprecated overloads, which call ViewDataBinding with
 * this screen's layout resource.
 */
package fr.zalsarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import fr.zalsarel.app.R;

public abstract class FragmentMyBestChargingCardResultsBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView myBestChargingCardAddTariffListContent;
    @NonNull
    public final androidx.core.widget.ContentLoadingProgressBar myBestChargingCardAddTariffListLoading;
    @NonNull
    public final android.widget.TextView myBestChargingCardEmptyView;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tariffsInfoView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final com.google.android.material.appbar.SubtitleCollapsingToolbarLayout toolbarLayout;
    @Bindable
    protected fr.zalsarel.app.ui.mybestchargingcard.results.FragmentMyBestChargingCardResultsViewModel mViewmodel;

    /**
     * Called by a subclass after it has mapped the views. _localFieldCount tells the base class
     * how many observable fields it tracks, and each view is stored in its matching final field.
     */
    protected FragmentMyBestChargingCardResultsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , androidx.constraintlayout.widget.ConstraintLayout container
        , androidx.recyclerview.widget.RecyclerView myBestChargingCardAddTariffListContent
        , androidx.core.widget.ContentLoadingProgressBar myBestChargingCardAddTariffListLoading
        , android.widget.TextView myBestChargingCardEmptyView
        , com.google.android.material.textview.MaterialTextView tariffsInfoView
        , androidx.appcompat.widget.Toolbar toolbar
        , com.google.android.material.appbar.SubtitleCollapsingToolbarLayout toolbarLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.container = container;
        this.myBestChargingCardAddTariffListContent = myBestChargingCardAddTariffListContent;
        this.myBestChargingCardAddTariffListLoading = myBestChargingCardAddTariffListLoading;
        this.myBestChargingCardEmptyView = myBestChargingCardEmptyView;
        this.tariffsInfoView = tariffsInfoView;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
    }
    public abstract void setViewmodel(@Nullable fr.zalsarel.app.ui.mybestchargingcard.results.FragmentMyBestChargingCardResultsViewModel Viewmodel);

    @Nullable
    public fr.zalsarel.app.ui.mybestchargingcard.results.FragmentMyBestChargingCardResultsViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * Inflates the layout with the default component. root supplies layout parameters and, when
     * attachToRoot is true, also receives the inflated view.
     */
    @NonNull
    public static FragmentMyBestChargingCardResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMyBestChargingCardResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMyBestChargingCardResultsBinding>inflateInternal(inflater, R.layout.fragment_my_best_charging_card_results, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and attachToRoot false, so the returned root view is not attached
     * anywhere.
     */
    @NonNull
    public static FragmentMyBestChargingCardResultsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMyBestChargingCardResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentMyBestChargingCardResultsBinding>inflateInternal(inflater, R.layout.fragment_my_best_charging_card_results, null, false, component);
    }
    /**
     * Builds the binding for a view already inflated from this layout rather than inflating a new
     * one.
     */
    @NonNull
    public static FragmentMyBestChargingCardResultsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMyBestChargingCardResultsBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base class which binding to create for the view; the result is
        // cast to this type.
        return (FragmentMyBestChargingCardResultsBinding)bind(component, view, R.layout.fragment_my_best_charging_card_results);
    }
}
