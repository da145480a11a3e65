/*
 * Binds one selectable vehicle-details row. The title shows the name and the subtitle is formatted
 * from the capacity and the AC and DC power values. A check icon appears when the item is
 * selected, and the container carries a click handler that forwards to the view model's onClick.
 * Dirty bits 0x1 (model set) and 0x2 (full invalidation) trigger a pass, and inside
 * executeBindings further local bits choose which subtitle string resource to format. The click
 * listener calls back into _internalCallbackOnClick, which reads the current model at click time.
 */
package fr.zalsarel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.zalsarel.app.R;

public class FragmentAddVehicleItemBindingImpl extends FragmentAddVehicleItemBinding implements fr.zalsarel.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views are found by their tags. mapBindings fills 4 slots: 0 the container root, 1 the
        // check image, 2 the title and 3 the subtitle.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public FragmentAddVehicleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAddVehicleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.container.setTag(null);
        this.fragmentAddVehicleItemSubtitle.setTag(null);
        this.fragmentAddVehicleItemTitle.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new fr.zalsarel.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls inside the 0x3 mask, so the next pass re-reads every value.
                mDirtyFlags = 0x2L;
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
        if (15 == variableId) {
            setItemViewModel((fr.zalsarel.app.ui.profile.addvehicle.items.VehicleDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable fr.zalsarel.app.ui.profile.addvehicle.items.VehicleDetailsViewModel ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // Bit 0x1 marks a new model. Changes inside the model are not observed, because
            // onFieldChange always returns false.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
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
        java.lang.String acString = null;
        java.lang.String connectorsString = null;
        java.lang.Integer itemViewModelCapacity = null;
        java.lang.String itemViewModelMaxPowerDC2 = null;
        boolean itemViewModelMaxPowerDCString0 = false;
        java.lang.String itemViewModelMaxPowerAC = null;
        java.lang.String itemViewModelName = null;
        android.graphics.drawable.Drawable mboundView1AndroidDrawableIcCheckMboundView1AndroidDrawableIca = null;
        fr.zalsarel.app.ui.profile.addvehicle.items.VehicleDetailsViewModel itemViewModel = mItemViewModel;
        java.lang.String itemViewModelCapacityJavaLangStringFragmentAddVehicleItemSubtitleAndroidStringAdd_vehicle_details_AC = null;
        boolean itemViewModelSelectedItemViewModelSelectedInvItemViewModelSelected = false;
        boolean itemViewModelSelected = false;

        // When the model is null, every read stays null or false. The pass then shows the AC-only
        // subtitle with null arguments, no icon and a clickable container.
        if ((dirtyFlags & 0x3L) != 0) {



                if (itemViewModel != null) {
                    // read itemViewModel.maxPowerAC
                    itemViewModelMaxPowerAC = itemViewModel.getMaxPowerAC();
                    // read itemViewModel.name
                    itemViewModelName = itemViewModel.getName();
                    // read itemViewModel.maxPowerDC
                    itemViewModelMaxPowerDC2 = itemViewModel.getMaxPowerDC();
                    // read itemViewModel.capacity
                    itemViewModelCapacity = itemViewModel.getCapacity();
                    // read itemViewModel.selected
                    itemViewModelSelected = itemViewModel.isSelected();
                }


                    // read itemViewModel.maxPowerDC == null
                    itemViewModelMaxPowerDCString0 = (itemViewModelMaxPowerDC2) == (null);
                    // These bits exist only in the local copy. 0x8 means maxPowerDC is null and
                    // selects the AC-only string; 0x4 selects the AC_DC string. Example: with
                    // capacity 60 and maxPowerAC set but maxPowerDC null, 0x8 is set and the
                    // string is formatted with two arguments. With maxPowerDC also set, 0x4 is set
                    // and the string takes three arguments.
                    if((dirtyFlags & 0x3L) != 0) {
                        if(itemViewModelMaxPowerDCString0) {
                                dirtyFlags |= 0x8L;
                        }
                        else {
                                dirtyFlags |= 0x4L;
                        }
                    }
            // read !itemViewModel.selected
            itemViewModelSelectedItemViewModelSelectedInvItemViewModelSelected = !itemViewModelSelected;
            if((dirtyFlags & 0x3L) != 0) {
                if(itemViewModelSelected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // The drawable is loaded through AppCompatResources on each pass while the item is
        // selected. A null drawable clears the image.
        if ((dirtyFlags & 0x3L) != 0) {

                // read itemViewModel.selected ? @drawable/ic_check : null
                mboundView1AndroidDrawableIcCheckMboundView1AndroidDrawableIca = (itemViewModelSelected) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.ic_check)) : (null);
        }
        // Only one of the two format calls runs in a pass, because exactly one of 0x8 and 0x4 was
        // set above.
        if ((dirtyFlags & 0x8L) != 0) {
                // read @string/add_vehicle_details_AC
                itemViewModelCapacityJavaLangStringFragmentAddVehicleItemSubtitleAndroidStringAdd_vehicle_details_AC = fragmentAddVehicleItemSubtitle.getResources().getString(R.string.add_vehicle_details_AC, itemViewModelCapacity, itemViewModelMaxPowerAC);
        }
        if ((dirtyFlags & 0x4L) != 0) {
                // read @string/add_vehicle_details_AC_DC
                connectorsString = fragmentAddVehicleItemSubtitle.getResources().getString(R.string.add_vehicle_details_AC_DC, itemViewModelCapacity, itemViewModelMaxPowerAC, itemViewModelMaxPowerDC2);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // read itemViewModel.maxPowerDC == null ? @string/add_vehicle_details_AC : @string/add_vehicle_details_AC_DC
                acString = (itemViewModelMaxPowerDCString0) ? (itemViewModelCapacityJavaLangStringFragmentAddVehicleItemSubtitleAndroidStringAdd_vehicle_details_AC) : (connectorsString);
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // The clickable flag is !selected. The adapter sets both the listener and the
            // clickable state, so a selected row stops taking taps, while an unselected row
            // forwards them to onClick.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.container, mCallback3, itemViewModelSelectedItemViewModelSelectedInvItemViewModelSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentAddVehicleItemSubtitle, acString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentAddVehicleItemTitle, itemViewModelName);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, mboundView1AndroidDrawableIcCheckMboundView1AndroidDrawableIca);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        fr.zalsarel.app.ui.profile.addvehicle.items.VehicleDetailsViewModel itemViewModel = mItemViewModel;
        // itemViewModel != null
        boolean itemViewModelJavaLangObjectNull = false;



        // The model field is read once into a local, so a concurrent setItemViewModel cannot null
        // it between the check and the call. A click with no model does nothing.
        itemViewModelJavaLangObjectNull = (itemViewModel) != (null);
        if (itemViewModelJavaLangObjectNull) {




            itemViewModel.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
