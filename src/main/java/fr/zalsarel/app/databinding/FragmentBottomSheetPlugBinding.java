/*
 * Abstract binding for one plug row in a bottom sheet. It exposes an image and two text views and
 * holds five bindable variables: the adapter, the charge point, the item view model, the name and
 * the plug. The setters are abstract; the concrete binding marks dirty bits and rebinds. Each
 * getter returns the last value set. Static inflate and bind methods build the concrete subclass
 * for fragment_bottom_sheet_plug.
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

import com.google.android.material.textview.MaterialTextView;

import fr.zalsarel.app.adapters.PlugStationAdapter;
import fr.zalsarel.app.ui.map.bottom.items.BottomSheetPlugViewModel;
import fr.zalsarel.core.internal.model.local.ChargePoint;

public abstract class FragmentBottomSheetPlugBinding extends ViewDataBinding {
    /**
     * Image tinted from the charge point state, whose drawable comes from the plug value.
     */
    @NonNull
    public final ImageView itemAddPlanImage;
    /**
     * Shows the formatted power and count of the charge point.
     */
    @NonNull
    public final MaterialTextView itemChargeStationPlugPower;
    /**
     * Shows the name and takes the same state color as the power text.
     */
    @NonNull
    public final MaterialTextView itemChargeStationPlugType;

    /**
     * The concrete binding calls changePlug on this adapter when the row is clicked; while it is
     * null, a click does nothing.
     */
    @Bindable
    protected PlugStationAdapter mAdapter;
    /**
     * Supplies power, count and the temporary-disable flag that drive the power text and the three
     * colors.
     */
    @Bindable
    protected ChargePoint mChargePoint;
    /**
     * Passed to the adapter on click rather than read when views are bound.
     */
    @Bindable
    protected BottomSheetPlugViewModel mItemViewModel;
    /**
     * Becomes the plug type text.
     */
    @Bindable
    protected String mName;
    /**
     * A primitive that stays 0 until set; it is handed to ImageViewBindings as the image value.
     */
    @Bindable
    protected int mPlug;

    /**
     * Each view reference is stored once here, in the order the subclass mapped it.
     */
    protected FragmentBottomSheetPlugBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView itemAddPlanImage, MaterialTextView itemChargeStationPlugPower,
        MaterialTextView itemChargeStationPlugType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemAddPlanImage = itemAddPlanImage;
        this.itemChargeStationPlugPower = itemChargeStationPlugPower;
        this.itemChargeStationPlugType = itemChargeStationPlugType;
    }
    /**
     * Takes an int, so a value set through setVariable must unbox to a non-null Integer.
     */
    public abstract void setPlug(int plug);
    public abstract void setName(@Nullable String name);
    public abstract void setChargePoint(@Nullable fr.zalsarel.core.internal.model.local.ChargePoint chargePoint);
    public abstract void setItemViewModel(@Nullable fr.zalsarel.app.ui.map.bottom.items.BottomSheetPlugViewModel itemViewModel);
    public abstract void setAdapter(@Nullable fr.zalsarel.app.adapters.PlugStationAdapter adapter);
    @Nullable
    public fr.zalsarel.app.ui.map.bottom.items.BottomSheetPlugViewModel getItemViewModel() {
      return mItemViewModel;
    }
    @Nullable
    public fr.zalsarel.core.internal.model.local.ChargePoint getChargePoint() {
      return mChargePoint;
    }
    @Nullable
    public String getName() {
      return mName;
    }
    /**
     * Returns 0 until setPlug is called.
     */
    public int getPlug() {
      return mPlug;
    }
    @Nullable
    public fr.zalsarel.app.adapters.PlugStationAdapter getAdapter() {
      return mAdapter;
    }
    @NonNull
    public static FragmentBottomSheetPlugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBottomSheetPlugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the row is added to root; otherwise root only supplies layout
        // parameters.
        return ViewDataBinding.<FragmentBottomSheetPlugBinding>inflateInternal(inflater, fr.zalsarel.app.R.layout.fragment_bottom_sheet_plug, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentBottomSheetPlugBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBottomSheetPlugBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller attaches the returned row.
        return ViewDataBinding.<FragmentBottomSheetPlugBinding>inflateInternal(inflater, fr.zalsarel.app.R.layout.fragment_bottom_sheet_plug, null, false, component);
    }
    public static FragmentBottomSheetPlugBinding bind(@NonNull View view) {
        // Wraps a row already inflated from fragment_bottom_sheet_plug.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBottomSheetPlugBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from fragment_bottom_sheet_plug.
        return (FragmentBottomSheetPlugBinding)bind(component, view, fr.zalsarel.app.R.layout.fragment_bottom_sheet_plug);
    }
}
