/*
 * Abstract binding for the fragment_bottom_sheet_ad_native layout: it exposes the TemplateView and
 * holds a bindable item view model. The static inflate and bind methods give the layout id to
 * ViewDataBinding, which builds the concrete subclass. The subclass implements the setter and
 * decides what a new value triggers. The getter returns whatever was last set, or null.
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

public abstract class FragmentBottomSheetAdNativeBinding extends ViewDataBinding {
    /**
     * Final and assigned once in the constructor from the view that the subclass mapped by id.
     */
    @NonNull
    public final com.google.android.ads.nativetemplates.TemplateView itemChargeStationTemplate;

    @Bindable
    protected fr.zalsarel.app.ui.map.bottom.items.BottomSheetAdViewModel mItemViewModel;

    protected FragmentBottomSheetAdNativeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.ads.nativetemplates.TemplateView itemChargeStationTemplate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemChargeStationTemplate = itemChargeStationTemplate;
    }
    public abstract void setItemViewModel(@Nullable fr.zalsarel.app.ui.map.bottom.items.BottomSheetAdViewModel ItemViewModel);
    @Nullable
    public fr.zalsarel.app.ui.map.bottom.items.BottomSheetAdViewModel getItemViewModel() {
      return mItemViewModel;
    }
    @NonNull
    public static FragmentBottomSheetAdNativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered through DataBindingUtil, which can be null when
        // none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBottomSheetAdNativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; otherwise root only supplies
        // layout parameters.
        return ViewDataBinding.<FragmentBottomSheetAdNativeBinding>inflateInternal(inflater, fr.zalsarel.app.R.layout.fragment_bottom_sheet_ad_native, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentBottomSheetAdNativeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the other overloads, but with no parent view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBottomSheetAdNativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the layout's root layout parameters are not resolved against a
        // container.
        return ViewDataBinding.<FragmentBottomSheetAdNativeBinding>inflateInternal(inflater, fr.zalsarel.app.R.layout.fragment_bottom_sheet_ad_native, null, false, component);
    }
    public static FragmentBottomSheetAdNativeBinding bind(@NonNull View view) {
        // Reuses a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBottomSheetAdNativeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from fragment_bottom_sheet_ad_native.
        return (FragmentBottomSheetAdNativeBinding)bind(component, view, fr.zalsarel.app.R.layout.fragment_bottom_sheet_ad_native);
    }
}
