/*
 * Holds the web view screen's container, WebView and loading bar as public final fields, with a
 * bindable view-model slot, and provides static factories. The inflate and bind overloads without
 * a component delegate to the deprecated overloads using DataBindingUtil's default component.
 * Those inflate or bind this layout and cast the result to this type.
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

public abstract class FragmentMyBestChargingCardWebviewBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.webkit.WebView myBestChargingCardWebview;
    @NonNull
    public final androidx.core.widget.ContentLoadingProgressBar myBestChargingCardWebviewLoading;
    /**
     * Exposed through getViewmodel; only the subclass's setViewmodel assigns it.
     */
    @Bindable
    protected fr.zalsarel.app.ui.mybestchargingcard.webview.FragmentMyBestChargingCardWebViewModel mViewmodel;

    /**
     * A subclass passes the views it mapped, and _localFieldCount goes to the base class as the
     * number of observable fields.
     */
    protected FragmentMyBestChargingCardWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.webkit.WebView myBestChargingCardWebview
        , androidx.core.widget.ContentLoadingProgressBar myBestChargingCardWebviewLoading
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.myBestChargingCardWebview = myBestChargingCardWebview;
        this.myBestChargingCardWebviewLoading = myBestChargingCardWebviewLoading;
    }
    public abstract void setViewmodel(@Nullable fr.zalsarel.app.ui.mybestchargingcard.webview.FragmentMyBestChargingCardWebViewModel Viewmodel);

    @Nullable
    public fr.zalsarel.app.ui.mybestchargingcard.webview.FragmentMyBestChargingCardWebViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * root gives layout parameters; with attachToRoot true, the inflated view is also added to it.
     */
    @NonNull
    public static FragmentMyBestChargingCardWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMyBestChargingCardWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMyBestChargingCardWebviewBinding>inflateInternal(inflater, R.layout.fragment_my_best_charging_card_webview, root, attachToRoot, component);
    }
    /**
     * No parent and attachToRoot false, so the returned view is detached.
     */
    @NonNull
    public static FragmentMyBestChargingCardWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMyBestChargingCardWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentMyBestChargingCardWebviewBinding>inflateInternal(inflater, R.layout.fragment_my_best_charging_card_webview, null, false, component);
    }
    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    @NonNull
    public static FragmentMyBestChargingCardWebviewBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMyBestChargingCardWebviewBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMyBestChargingCardWebviewBinding)bind(component, view, R.layout.fragment_my_best_charging_card_webview);
    }
}
