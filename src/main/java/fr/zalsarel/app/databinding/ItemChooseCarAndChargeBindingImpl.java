package fr.zalsarel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fr.zalsarel.app.R;

/**
 * Shows one personal vehicle as a name line, a charge-level slider and a charge text.
 */
public class ItemChooseCarAndChargeBindingImpl extends ItemChooseCarAndChargeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The image and radio button have ids but no binding expressions. They are mapped after
        // the four tagged views, at indices 4 and 5, which makes six in total.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.profileSettingCarImage, 4);
        sViewsWithIds.put(R.id.profileSettingCarPlugSelect, 5);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;

    public ItemChooseCarAndChargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemChooseCarAndChargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These indices must match the mapping: 3 is the slider, 2 the charge text, 4 the image, 1
        // the name and 5 the radio button.
        super(bindingComponent, root, 0
            , (com.google.android.material.slider.Slider) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[5]
            );
        // Tags are cleared only on the tagged views. The image and radio button were found by id.
        this.chooseCarChargeLevel.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.profileSettingCarChargeValue.setTag(null);
        this.profileSettingCarName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate bit, and it is included in the 0x6 mask used by
                // executeBindings.
                mDirtyFlags = 0x4L;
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
        // Ids 38 and 37 must match the ids used in notifyPropertyChanged.
        if (38 == variableId) {
            setViewModel((fr.zalsarel.app.ui.main.viewmodel.MainViewModel) variable);
        }
        else if (37 == variableId) {
            setVehicle((fr.zalsarel.core.internal.model.local.PersonalVehicle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable fr.zalsarel.app.ui.main.viewmodel.MainViewModel ViewModel) {
        // Sets no dirty bit and requests no rebind. mViewModel is never read when binding.
        this.mViewModel = ViewModel;
    }
    @Override
    public void setVehicle(@Nullable fr.zalsarel.core.internal.model.local.PersonalVehicle Vehicle) {
        this.mVehicle = Vehicle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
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
        fr.zalsarel.core.internal.model.local.PersonalVehicle vehicle = mVehicle;
        java.lang.String profileSettingCarChargeValueResourcesGetStringBottomSheetChargeCharge = null;
        int vehicleCurrentCharge = 0;
        java.lang.String vehicleManufacturerVehicleName = null;
        java.lang.String vehicleManufacturer = null;
        java.lang.String vehicleManufacturerVehicleNameVehicleName = null;
        java.lang.String vehicleName = null;
        fr.zalsarel.core.internal.model.local.Vehicle vehicleVehicle = null;

        // 0x6 means vehicle (0x2) or a full invalidate. bottom_sheet_charge must hold a specifier
        // that accepts an int, such as %d or %s. A %f would throw
        // IllegalFormatConversionException.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null vehicle leaves currentCharge at 0 and vehicleVehicle null. The slider
                // then moves to 0.
                if (vehicle != null) {
                    // read vehicle.currentCharge
                    vehicleCurrentCharge = vehicle.getCurrentCharge();
                    // read vehicle.vehicle
                    vehicleVehicle = vehicle.getVehicle();
                }


                // read @string/bottom_sheet_charge
                profileSettingCarChargeValueResourcesGetStringBottomSheetChargeCharge = profileSettingCarChargeValue.getResources().getString(R.string.bottom_sheet_charge);
                // read String.format(@string/bottom_sheet_charge, vehicle.currentCharge)
                profileSettingCarChargeValueResourcesGetStringBottomSheetChargeCharge = java.lang.String.format(profileSettingCarChargeValueResourcesGetStringBottomSheetChargeCharge, vehicleCurrentCharge);


                // Java string concatenation turns null into "null". A missing vehicle therefore
                // shows "null : null", while manufacturer "A" and name "B" give "A : B".
                if (vehicleVehicle != null) {
                    // read vehicle.vehicle.manufacturer
                    vehicleManufacturer = vehicleVehicle.getManufacturer();
                    // read vehicle.vehicle.name
                    vehicleName = vehicleVehicle.getName();
                }


                // read (vehicle.vehicle.manufacturer) + (" : ")
                vehicleManufacturerVehicleName = (vehicleManufacturer) + (" : ");
                // read ((vehicle.vehicle.manufacturer) + (" : ")) + (vehicle.vehicle.name)
                vehicleManufacturerVehicleNameVehicleName = (vehicleManufacturerVehicleName) + (vehicleName);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The int charge is widened to float for the slider.
            this.chooseCarChargeLevel.setValue(vehicleCurrentCharge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileSettingCarChargeValue, profileSettingCarChargeValueResourcesGetStringBottomSheetChargeCharge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileSettingCarName, vehicleManufacturerVehicleNameVehicleName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): vehicle
        flag 2 (0x4L): null
    flag mapping end*/
}
