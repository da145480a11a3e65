/*
 * Binds one plug row: a ConstraintLayout root, an image, a power text and a type text. Each setter
 * stores its value, sets its own dirty bit, notifies the property and requests a rebind.
 * executeBindings takes a snapshot of the bits and updates only the views whose inputs changed.
 * The charge point drives the power text and three colors, the plug drives the image through the
 * component's ImageViewBindings, and the name drives the type text. A click on the root goes
 * through a callback with source id 1 into _internalCallbackOnClick, which hands the item view
 * model to the adapter.
 */
package fr.zalsarel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;

import fr.zalsarel.app.R;
import fr.zalsarel.app.binding.ImageViewBindings;

/**
 * Implements the Listener so that mCallback9 can forward root clicks into
 * _internalCallbackOnClick.
 */
public class FragmentBottomSheetPlugBindingImpl extends FragmentBottomSheetPlugBinding implements fr.zalsarel.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public FragmentBottomSheetPlugBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: 0 is the root, 1 the image, 2 the type text and 3 the power text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentBottomSheetPlugBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes to the power parameter and slot 2 to the type parameter, matching the base
        // constructor's order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        // The component must provide ImageViewBindings, because executeBindings calls
        // getImageViewBindings on it; this check fails at construction when the component is null.
        ensureBindingComponentIsNotNull(ImageViewBindings.class);
        this.itemAddPlanImage.setTag(null);
        this.itemChargeStationPlugPower.setTag(null);
        this.itemChargeStationPlugType.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Id 1 comes back as sourceId in _internalCallbackOnClick.
        mCallback9 = new fr.zalsarel.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit, and every mask in executeBindings includes it, so
                // a full invalidate rebinds every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids map to the setters as follows: 25 plug, 19 name, 3 charge point, 15 item view model,
        // 1 adapter. For id 25 the (int) cast unboxes, so the value must be a non-null Integer.
        if (25 == variableId) {
            setPlug((int) variable);
        }
        else if (19 == variableId) {
            setName((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setChargePoint((fr.zalsarel.core.internal.model.local.ChargePoint) variable);
        }
        else if (15 == variableId) {
            setItemViewModel((fr.zalsarel.app.ui.map.bottom.items.BottomSheetPlugViewModel) variable);
        }
        else if (1 == variableId) {
            setAdapter((fr.zalsarel.app.adapters.PlugStationAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlug(int Plug) {
        this.mPlug = Plug;
        synchronized(this) {
            // Bit 0x1 is tested by the 0x21 mask for the image.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            // Bit 0x2 is tested by the 0x22 mask for the type text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setChargePoint(@Nullable fr.zalsarel.core.internal.model.local.ChargePoint ChargePoint) {
        this.mChargePoint = ChargePoint;
        synchronized(this) {
            // Bit 0x4 is tested by the 0x24 masks for the power text and colors.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setItemViewModel(@Nullable fr.zalsarel.app.ui.map.bottom.items.BottomSheetPlugViewModel ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x8; the view model is read only when a click
            // happens.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable fr.zalsarel.app.adapters.PlugStationAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Like 0x8, bit 0x10 changes no view; the adapter is read at click time.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so one pass uses a consistent set of values.
        int plug = mPlug;
        java.lang.String name = mName;
        fr.zalsarel.core.internal.model.local.ChargePoint chargePoint = mChargePoint;
        fr.zalsarel.app.ui.map.bottom.items.BottomSheetPlugViewModel itemViewModel = mItemViewModel;
        fr.zalsarel.app.adapters.PlugStationAdapter adapter = mAdapter;
        java.lang.String localizedString = null;
        int colorFromResource = 0;
        int colorFromResource1 = 0;
        int colorFromResource2 = 0;
        int chargePointCount = 0;
        int chargePointPowerInt = 0;
        boolean chargePointTemporaryDisable = false;

        // 0x24 covers a new charge point or a full refresh. Example: power 22, count 2 and
        // temporaryDisable true give the string formatted with 22 then 2, and all three views get
        // color_plug_disable.
        if ((dirtyFlags & 0x24L) != 0) {



                // A null charge point leaves power and count at 0 and the flag false, so the text
                // is formatted with 0 and 0 and the subtitle colors are used.
                if (chargePoint != null) {
                    // read chargePoint.count
                    chargePointCount = chargePoint.getCount();
                    // read chargePoint.power.int
                    chargePointPowerInt = chargePoint.getPowerInt();
                    // read chargePoint.temporaryDisable
                    chargePointTemporaryDisable = chargePoint.getTemporaryDisable();
                }
                if((dirtyFlags & 0x24L) != 0) {
                    if(chargePointTemporaryDisable) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }
            // read String.format(@string/bottom_sheet_station_plug_power, chargePoint.power.int, chargePoint.count)

            localizedString = java.lang.String.format(itemChargeStationPlugPower.getResources().getString(R.string.bottom_sheet_station_plug_power), chargePointPowerInt, chargePointCount);
            // read chargePoint.temporaryDisable ? @color/color_plug_disable : @color/color_subtitle
            colorFromResource = chargePointTemporaryDisable ? getColorFromResource(itemAddPlanImage, R.color.color_plug_disable) : getColorFromResource(itemAddPlanImage, R.color.color_subtitle);
            // read chargePoint.temporaryDisable ? @color/color_plug_disable : @color/color_subtitle
            colorFromResource1 = chargePointTemporaryDisable ? getColorFromResource(itemChargeStationPlugPower, R.color.color_plug_disable) : getColorFromResource(itemChargeStationPlugPower, R.color.color_subtitle);
            // read chargePoint.temporaryDisable ? @color/color_plug_disable : @color/color_subtitle
            colorFromResource2 = chargePointTemporaryDisable ? getColorFromResource(itemChargeStationPlugType, R.color.color_plug_disable) : getColorFromResource(itemChargeStationPlugType, R.color.color_subtitle);
        }
        // Views are written only under the same mask that computed their values, so stale locals
        // are never applied.
        if ((dirtyFlags & 0x24L) != 0) {



                // setImageTintList exists from API 21 on; below it the image keeps its previous
                // tint.
                if (getBuildSdkInt() >= 21) {
                    // api target 21

                    this.itemAddPlanImage.setImageTintList(Converters.convertColorToColorStateList(colorFromResource));
            }
            this.itemChargeStationPlugPower.setTextColor(colorFromResource1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemChargeStationPlugPower, localizedString);
            this.itemChargeStationPlugType.setTextColor(colorFromResource2);
        }
        // 0x21 means a new plug or a full refresh; before setPlug is called, the value passed is
        // 0.
        if ((dirtyFlags & 0x21L) != 0) {
            this.mBindingComponent.getImageViewBindings().setImageViewResource(this.itemAddPlanImage, plug);
        }
        // 0x22 means a new name or a full refresh.
        if ((dirtyFlags & 0x22L) != 0) {
            // read androidx.databinding.adapters.TextViewBindingAdapter.setText(itemChargeStationPlugType, name)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemChargeStationPlugType, name);
        }
        // The listener never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView0.setOnClickListener(mCallback9);
        }
    }
    /**
     * sourceId is not checked because this binding creates only one callback.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        fr.zalsarel.app.ui.map.bottom.items.BottomSheetPlugViewModel itemViewModel = mItemViewModel;
        // The view model and adapter are read at click time, so a click uses the latest values
        // even before a rebind has run.
        boolean adapterJavaLangObjectNull = false;
        fr.zalsarel.app.adapters.PlugStationAdapter adapter = mAdapter;

        adapterJavaLangObjectNull = (adapter) != (null);
        // With a null adapter the click is ignored; the view model is passed on as it is, even
        // when it is null.
        if (adapterJavaLangObjectNull) {


            adapter.changePlug(itemViewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
