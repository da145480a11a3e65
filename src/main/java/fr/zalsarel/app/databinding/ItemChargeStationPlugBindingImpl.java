package fr.zalsarel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import fr.zalsarel.app.R;
import fr.zalsarel.app.binding.ImageViewBindings;

/**
 * Binds one plug row: the plug icon, the plug type name and the power/count text. All three views
 * are tinted by the charge point's temporaryDisable state.
 */
public class ItemChargeStationPlugBindingImpl extends ItemChargeStationPlugBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemChargeStationPlugBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are collected, at indices 0 to 3. With no includes and no extra ids, only
        // views carrying binding tags are collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemChargeStationPlugBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        // Fails at construction when no component is supplied, rather than later when
        // executeBindings calls mBindingComponent.getImageViewBindings() for the plug icon.
        ensureBindingComponentIsNotNull(ImageViewBindings.class);
        this.itemAddPlanImage.setTag(null);
        this.itemChargeStationPlugPower.setTag(null);
        this.itemChargeStationPlugType.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass must write every view, so all three update blocks are forced dirty here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of every mask in executeBindings (0x14, 0x11 and 0x12), so this
                // alone refreshes all views. Replacing the value with = rather than |= also drops
                // any pending variable bits, which this covers anyway.
                mDirtyFlags = 0x10L;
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
        // These ids must match the ones each setter passes to notifyPropertyChanged. The (int)
        // cast unboxes, so a null plug throws NullPointerException.
        if (25 == variableId) {
            setPlug((int) variable);
        }
        else if (19 == variableId) {
            setName((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setChargePoint((fr.zalsarel.core.internal.model.local.ChargePoint) variable);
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setChargePoint(@Nullable fr.zalsarel.core.internal.model.local.ChargePoint ChargePoint) {
        this.mChargePoint = ChargePoint;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable fr.zalsarel.app.adapters.PlugStationAdapter Adapter) {
        // Sets no dirty bit and requests no rebind. mAdapter is never read when binding, so
        // changing it leaves the views as they are.
        this.mAdapter = Adapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the same lock. A setter running during binding
            // then marks a new pass instead of being wiped by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int plug = mPlug;
        java.lang.String name = mName;
        fr.zalsarel.core.internal.model.local.ChargePoint chargePoint = mChargePoint;
        java.lang.String powerFormat = null;
        boolean chargePointTemporaryDisable = false;
        int colorSubtitleItemChargeStationPlugTypeAndroidColorColorSubtitle = 0;
        int chargePointPowerInt = 0;
        java.lang.String itemChargeStationPlugPowerResourcesGetStringBottomSheetLocationPlugPower = null;
        int chargePointCount = 0;
        int colorSubtitleItemChargeStationPlugPowerAndroidColorColorSubtitle = 0;
        int colorSubtitleItemAddPlanImageAndroidColorColorSubtitle = 0;

        // 0x14 means chargePoint (0x4) or a full invalidate (0x10). The power text formats
        // powerInt then count into bottom_sheet_station_plug_power, so that string needs two
        // int-compatible specifiers. For example, 22 and 2 fill them in that order.
        if ((dirtyFlags & 0x14L) != 0) {



                // A null chargePoint leaves count and powerInt at 0 and temporaryDisable false.
                // The row then shows subtitle colours and the power text formatted with 0 and 0.
                if (chargePoint != null) {
                    // read chargePoint.count
                    chargePointCount = chargePoint.getCount();
                    // read chargePoint.temporaryDisable
                    chargePointTemporaryDisable = chargePoint.getTemporaryDisable();
                    // read chargePoint.powerInt
                    chargePointPowerInt = chargePoint.getPowerInt();
                }
            // Bits 0x20 to 0x400 only record which colour branch was taken. Nothing after this
            // reads them.
            if((dirtyFlags & 0x14L) != 0) {
                if(chargePointTemporaryDisable) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }


                // read chargePoint.temporaryDisable ? @color/color_plug_disable : @color/color_subtitle
                colorSubtitleItemChargeStationPlugTypeAndroidColorColorSubtitle = ((chargePointTemporaryDisable) ? (getColorFromResource(itemChargeStationPlugType, R.color.color_plug_disable)) : (getColorFromResource(itemChargeStationPlugType, R.color.color_subtitle)));
                // read chargePoint.temporaryDisable ? @color/color_plug_disable : @color/color_subtitle
                colorSubtitleItemChargeStationPlugPowerAndroidColorColorSubtitle = ((chargePointTemporaryDisable) ? (getColorFromResource(itemChargeStationPlugPower, R.color.color_plug_disable)) : (getColorFromResource(itemChargeStationPlugPower, R.color.color_subtitle)));
                // read chargePoint.temporaryDisable ? @color/color_plug_disable : @color/color_subtitle
                colorSubtitleItemAddPlanImageAndroidColorColorSubtitle = ((chargePointTemporaryDisable) ? (getColorFromResource(itemAddPlanImage, R.color.color_plug_disable)) : (getColorFromResource(itemAddPlanImage, R.color.color_subtitle)));

                // read @string/bottom_sheet_station_plug_power
                itemChargeStationPlugPowerResourcesGetStringBottomSheetLocationPlugPower = itemChargeStationPlugPower.getResources().getString(R.string.bottom_sheet_station_plug_power);
                // read String.format(@string/bottom_sheet_station_plug_power, chargePoint.powerInt, chargePoint.count)
                powerFormat = java.lang.String.format(itemChargeStationPlugPowerResourcesGetStringBottomSheetLocationPlugPower, chargePointPowerInt, chargePointCount);
        }
        // The tint, power colour and power text depend only on chargePoint. The type text colour
        // changes with chargePoint, but its text is set under the name mask.
        if ((dirtyFlags & 0x14L) != 0) {
            // image tint needs API 21
            if (getBuildSdkInt() >= 21) {
                this.itemAddPlanImage.setImageTintList(Converters.convertColorToColorStateList(colorSubtitleItemAddPlanImageAndroidColorColorSubtitle));
            }
            this.itemChargeStationPlugPower.setTextColor(colorSubtitleItemChargeStationPlugPowerAndroidColorColorSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemChargeStationPlugPower, powerFormat);
            this.itemChargeStationPlugType.setTextColor(colorSubtitleItemChargeStationPlugTypeAndroidColorColorSubtitle);
        }
        // 0x11 means plug (0x1) or a full invalidate. The plug value is handed to the
        // ImageViewBindings adapter as the image resource.
        if ((dirtyFlags & 0x11L) != 0) {
            this.mBindingComponent.getImageViewBindings().setImageViewResource(this.itemAddPlanImage, plug);
        }
        // 0x12 means name (0x2) or a full invalidate. A null name is passed to setText as is.
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemChargeStationPlugType, name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): plug
        flag 1 (0x2L): name
        flag 2 (0x4L): chargePoint
        flag 3 (0x8L): adapter
        flag 4 (0x10L): null
        flag 5 (0x20L): chargePoint.temporaryDisable ? @color/color_plug_disable : @color/color_subtitle
        flag 6 (0x40L): chargePoint.temporaryDisable ? @color/color_plug_disable : @color/color_subtitle
        flag 7 (0x80L): chargePoint.temporaryDisable ? @color/color_plug_disable : @color/color_subtitle
        flag 8 (0x100L): chargePoint.temporaryDisable ? @color/color_plug_disable : @color/color_subtitle
        flag 9 (0x200L): chargePoint.temporaryDisable ? @color/color_plug_disable : @color/color_subtitle
        flag 10 (0x400L): chargePoint.temporaryDisable ? @color/color_plug_disable : @color/color_subtitle
    flag mapping end*/
}
