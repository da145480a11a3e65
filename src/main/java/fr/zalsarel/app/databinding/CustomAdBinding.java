/*
 * Declares the binding for the custom ad layout: it holds the ad image view and two bindable
 * variables, the ad and the click callback, which a concrete subclass fills through the abstract
 * setters. Every static inflate and bind overload ends in ViewDataBinding with R.layout.custom_ad.
 * The shorter overloads supply the default binding component, and those taking no parent pass a
 * null parent with attachToRoot false.
 */
package fr.zalsarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.zalsarel.app.R;
import fr.zalsarel.app.ui.utils.CustomAdCallback;
import fr.zalsarel.core.internal.model.local.ads.CustomAd;

public abstract class CustomAdBinding extends ViewDataBinding {
    @NonNull
    public final ImageView customAdImage;
    @Bindable
    protected CustomAd mCustomAd;
    @Bindable
    protected CustomAdCallback mCallback;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the image view
     * arrives already found in the inflated tree.
     */
    protected CustomAdBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView customAdImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customAdImage = customAdImage;
    }

    /**
     * The subclass also marks the binding dirty and requests a rebind, so the image is refreshed.
     */
    public abstract void setCustomAd(@Nullable CustomAd customAd);

    @Nullable
    public CustomAd getCustomAd() {
        return mCustomAd;
    }

    public abstract void setCallback(@Nullable CustomAdCallback callback);

    @Nullable
    public CustomAdCallback getCallback() {
        return mCallback;
    }

    @NonNull
    public static CustomAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the component set through DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.custom_ad, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static CustomAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CustomAdBinding>inflateInternal(inflater, R.layout.custom_ad, root, attachToRoot, component);
    }

    @NonNull
    public static CustomAdBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the caller must attach the returned root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.custom_ad, null, false, component)
     */
    @NonNull
    @Deprecated
    public static CustomAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CustomAdBinding>inflateInternal(inflater, R.layout.custom_ad, null, false, component);
    }

    public static CustomAdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static CustomAdBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from custom_ad.
        return (CustomAdBinding)bind(component, view, R.layout.custom_ad);
    }
}
