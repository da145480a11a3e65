/*
 * Abstract binding for the fragment_bottom_sheet_available_vehicles layout. It has no bindable
 * variables and only exposes the bottomSheetRadioGroup view. Callers get an instance from inflate,
 * which inflates the layout and builds the concrete subclass, or from bind, which wraps a view
 * already inflated from that layout.
 */
package fr.zalsarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentBottomSheetAvailableVehiclesBinding extends ViewDataBinding {
    /**
     * Final and set once in the constructor from the view the subclass looked up by id.
     */
    @NonNull
    public final RadioGroup bottomSheetRadioGroup;

    protected FragmentBottomSheetAvailableVehiclesBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RadioGroup bottomSheetRadioGroup) {
        // The subclass passes its own count of observed local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheetRadioGroup = bottomSheetRadioGroup;
    }
    @NonNull
    public static FragmentBottomSheetAvailableVehiclesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the component registered with DataBindingUtil as the default.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBottomSheetAvailableVehiclesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root; otherwise root only
        // supplies layout parameters.
        return ViewDataBinding.<FragmentBottomSheetAvailableVehiclesBinding>inflateInternal(inflater, fr.zalsarel.app.R.layout.fragment_bottom_sheet_available_vehicles, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentBottomSheetAvailableVehiclesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBottomSheetAvailableVehiclesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false attach mean the returned root is detached and must be added by
        // the caller.
        return ViewDataBinding.<FragmentBottomSheetAvailableVehiclesBinding>inflateInternal(inflater, fr.zalsarel.app.R.layout.fragment_bottom_sheet_available_vehicles, null, false, component);
    }
    public static FragmentBottomSheetAvailableVehiclesBinding bind(@NonNull View view) {
        // Wraps an already inflated view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBottomSheetAvailableVehiclesBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_bottom_sheet_available_vehicles.
        return (FragmentBottomSheetAvailableVehiclesBinding)bind(component, view, fr.zalsarel.app.R.layout.fragment_bottom_sheet_available_vehicles);
    }
}
