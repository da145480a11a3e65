/*
 * Declares the binding for the map information dialog layout: twenty view references found when
 * the layout is inflated, plus one bindable FragmentMapViewModel that a concrete subclass stores
 * through setViewModel. The view fields are final and assigned only in the constructor, so a
 * binding keeps the same views for its whole life. Every static inflate and bind overload ends in
 * ViewDataBinding with R.layout.dialog_map_informations. The shorter overloads supply the default
 * binding component, and those without a parent pass null with attachToRoot false.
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
import fr.zalsarel.app.ui.map.FragmentMapViewModel;

public abstract class DialogMapInformationsBinding extends ViewDataBinding {
    /**
     * The text views are exposed as public final fields, so callers can set text or visibility
     * directly without looking the views up by id.
     */
    @NonNull
    public final com.google.android.material.textview.MaterialTextView dialogMapInformationDataSource;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView dialogMapInformationDataSourceChargeprice;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView dialogMapInformationDataSourceGe;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView dialogMapInformationDisclamerContent;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView dialogMapInformationDisclamerTitle;
    /**
     * Image views sit among the text views because the fields are sorted alphabetically by name.
     * The constructor parameters follow that same order, for example FastIcone, FastMulti,
     * FastTitle.
     */
    @NonNull
    public final android.widget.ImageView dialogMapInformationFastIcone;
    @NonNull
    public final android.widget.ImageView dialogMapInformationFastMulti;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView dialogMapInformationFastTitle;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView dialogMapInformationLegalMentionContent;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView dialogMapInformationLegalMentionTitle;
    @NonNull
    public final android.widget.ImageView dialogMapInformationLowerIcone;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView dialogMapInformationLowerTitle;
    @NonNull
    public final android.widget.ImageView dialogMapInformationMediumIcone;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView dialogMapInformationMediumTitle;
    /**
     * Like every view field, this cannot be reassigned after construction; a different view needs
     * a new binding.
     */
    @NonNull
    public final com.google.android.material.textview.MaterialTextView dialogMapInformationMissingStation;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView dialogMapInformationMultiTitle;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView dialogMapInformationTitle;
    @NonNull
    public final android.widget.ImageView dialogMapInformationUltraIcone;
    @NonNull
    public final android.widget.ImageView dialogMapInformationUltraMulti;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView dialogMapInformationUltraTitle;
    /**
     * Null until setViewModel runs; getViewModel returns whatever value was stored last.
     */
    @Bindable
    protected FragmentMapViewModel mViewModel;

    /**
     * Parameters follow the field order exactly. A subclass must pass the views in this order,
     * because the types repeat and swapping two text views or two image views would still compile
     * while wiring the wrong view to a field.
     */
    protected DialogMapInformationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.textview.MaterialTextView dialogMapInformationDataSource,
        com.google.android.material.textview.MaterialTextView dialogMapInformationDataSourceChargeprice,
        com.google.android.material.textview.MaterialTextView dialogMapInformationDataSourceGe,
        com.google.android.material.textview.MaterialTextView dialogMapInformationDisclamerContent,
        com.google.android.material.textview.MaterialTextView dialogMapInformationDisclamerTitle,
        android.widget.ImageView dialogMapInformationFastIcone, android.widget.ImageView dialogMapInformationFastMulti,
        com.google.android.material.textview.MaterialTextView dialogMapInformationFastTitle,
        com.google.android.material.textview.MaterialTextView dialogMapInformationLegalMentionContent,
        com.google.android.material.textview.MaterialTextView dialogMapInformationLegalMentionTitle,
        android.widget.ImageView dialogMapInformationLowerIcone,
        com.google.android.material.textview.MaterialTextView dialogMapInformationLowerTitle,
        android.widget.ImageView dialogMapInformationMediumIcone,
        com.google.android.material.textview.MaterialTextView dialogMapInformationMediumTitle,
        com.google.android.material.textview.MaterialTextView dialogMapInformationMissingStation,
        com.google.android.material.textview.MaterialTextView dialogMapInformationMultiTitle,
        com.google.android.material.textview.MaterialTextView dialogMapInformationTitle,
        android.widget.ImageView dialogMapInformationUltraIcone, android.widget.ImageView dialogMapInformationUltraMulti,
        com.google.android.material.textview.MaterialTextView dialogMapInformationUltraTitle) {
        // _localFieldCount tells the base class how many observable fields the subclass watches;
        // it must be set before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogMapInformationDataSource = dialogMapInformationDataSource;
        this.dialogMapInformationDataSourceChargeprice = dialogMapInformationDataSourceChargeprice;
        this.dialogMapInformationDataSourceGe = dialogMapInformationDataSourceGe;
        this.dialogMapInformationDisclamerContent = dialogMapInformationDisclamerContent;
        this.dialogMapInformationDisclamerTitle = dialogMapInformationDisclamerTitle;
        this.dialogMapInformationFastIcone = dialogMapInformationFastIcone;
        this.dialogMapInformationFastMulti = dialogMapInformationFastMulti;
        this.dialogMapInformationFastTitle = dialogMapInformationFastTitle;
        this.dialogMapInformationLegalMentionContent = dialogMapInformationLegalMentionContent;
        this.dialogMapInformationLegalMentionTitle = dialogMapInformationLegalMentionTitle;
        this.dialogMapInformationLowerIcone = dialogMapInformationLowerIcone;
        this.dialogMapInformationLowerTitle = dialogMapInformationLowerTitle;
        this.dialogMapInformationMediumIcone = dialogMapInformationMediumIcone;
        this.dialogMapInformationMediumTitle = dialogMapInformationMediumTitle;
        this.dialogMapInformationMissingStation = dialogMapInformationMissingStation;
        this.dialogMapInformationMultiTitle = dialogMapInformationMultiTitle;
        this.dialogMapInformationTitle = dialogMapInformationTitle;
        this.dialogMapInformationUltraIcone = dialogMapInformationUltraIcone;
        this.dialogMapInformationUltraMulti = dialogMapInformationUltraMulti;
        this.dialogMapInformationUltraTitle = dialogMapInformationUltraTitle;
    }

    /**
     * The subclass stores the model in mViewModel and decides whether a rebind follows.
     */
    public abstract void setViewModel(@Nullable FragmentMapViewModel viewModel);

    @Nullable
    public FragmentMapViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DialogMapInformationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_map_informations, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static DialogMapInformationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding typed as this class,
        // attached to root only when attachToRoot is true.
        return ViewDataBinding.<DialogMapInformationsBinding>inflateInternal(inflater, R.layout.dialog_map_informations, root, attachToRoot, component);
    }

    @NonNull
    public static DialogMapInformationsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the caller must attach the returned root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_map_informations, null, false, component)
     */
    @NonNull
    @Deprecated
    public static DialogMapInformationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing null and false means layout params from a parent are not applied to the root.
        return ViewDataBinding.<DialogMapInformationsBinding>inflateInternal(inflater, R.layout.dialog_map_informations, null, false, component);
    }

    public static DialogMapInformationsBinding bind(@NonNull View view) {
        // Uses the default component and expects a view already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static DialogMapInformationsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of a dialog_map_informations layout.
        return (DialogMapInformationsBinding)bind(component, view, R.layout.dialog_map_informations);
    }
}
