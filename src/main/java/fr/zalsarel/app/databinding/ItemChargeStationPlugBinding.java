/*
 * Holds the three views of item_charge_station_plug and the four bindable values that a concrete
 * subclass uses to fill them. Getters return the stored fields, and the abstract setters leave
 * storing a value and scheduling a rebind to the subclass. The static inflate and bind methods
 * work as in the other bindings and use the layout id to pick the concrete class.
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
import fr.zalsarel.core.internal.model.local.ChargePoint;

/**
 * Base binding for item_charge_station_plug: a plug icon, a power text and a type text, driven by
 * four bindable variables.
 */
public abstract class ItemChargeStationPlugBinding extends ViewDataBinding {
    @NonNull
    public final ImageView itemAddPlanImage;
    @NonNull
    public final MaterialTextView itemChargeStationPlugPower;
    @NonNull
    public final MaterialTextView itemChargeStationPlugType;

    /**
     * Null until setAdapter runs; nothing shown here reads it, so what it drives depends on the
     * subclass.
     */
    @Bindable
    protected PlugStationAdapter mAdapter;
    /**
     * Null until setChargePoint runs.
     */
    @Bindable
    protected ChargePoint mChargePoint;
    /**
     * Null until setName runs; the getter returns it as is.
     */
    @Bindable
    protected String mName;
    /**
     * A primitive int: 0 until setPlug runs.
     */
    @Bindable
    protected int mPlug;

    protected ItemChargeStationPlugBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView itemAddPlanImage, MaterialTextView itemChargeStationPlugPower,
        MaterialTextView itemChargeStationPlugType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemAddPlanImage = itemAddPlanImage;
        this.itemChargeStationPlugPower = itemChargeStationPlugPower;
        this.itemChargeStationPlugType = itemChargeStationPlugType;
    }

    /**
     * The four setters are separate, so a caller can change one value without touching the others;
     * the subclass decides which views each one redraws.
     */
    public abstract void setPlug(int plug);
    public abstract void setName(@Nullable String name);
    public abstract void setChargePoint(@Nullable ChargePoint chargePoint);
    public abstract void setAdapter(@Nullable PlugStationAdapter adapter);
    /**
     * Since the field is a primitive, a caller cannot tell an unset plug from a plug explicitly
     * set to 0.
     */
    public int getPlug() {
      return mPlug;
    }
    @Nullable
    public String getName() {
      return mName;
    }
    @Nullable
    public ChargePoint getChargePoint() {
      return mChargePoint;
    }
    @Nullable
    public PlugStationAdapter getAdapter() {
      return mAdapter;
    }
    /**
     * The three-argument form passes on DataBindingUtil.getDefaultComponent().
     */
    @NonNull
    public static ItemChargeStationPlugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemChargeStationPlugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is written out in full because R is not imported in this class.
        return ViewDataBinding.<ItemChargeStationPlugBinding>inflateInternal(inflater, fr.zalsarel.app.R.layout.item_charge_station_plug, root, attachToRoot, component);
    }
    @NonNull
    public static ItemChargeStationPlugBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemChargeStationPlugBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root's layout parameters come from the XML alone and are not fitted
        // to a container.
        return ViewDataBinding.<ItemChargeStationPlugBinding>inflateInternal(inflater, fr.zalsarel.app.R.layout.item_charge_station_plug, null, false, component);
    }
    public static ItemChargeStationPlugBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemChargeStationPlugBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding already stored on the view, or creates one for this layout.
        return (ItemChargeStationPlugBinding)bind(component, view, fr.zalsarel.app.R.layout.item_charge_station_plug);
    }
}
