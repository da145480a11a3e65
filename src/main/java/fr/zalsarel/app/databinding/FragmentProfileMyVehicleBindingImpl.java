/*
 * Binds one vehicle entry's views to a MyVehicleViewModel and a premium flag. Each input sets its
 * own dirty bit: 0x1 when the isChecked LiveData changes, 0x2 for isPremium, 0x4 for the view
 * model, and 0x8 for invalidateAll. executeBindings tests these bits against three masks, so only
 * the views that depend on the changed input are refreshed. The checked state selects the radio
 * button's state and the action button's icon and tint. isPremium controls whether the radio
 * button is clickable, and the view model supplies the car name. The isChecked LiveData is
 * observed through local field 0, and its changes come back through onFieldChange.
 */
package fr.zalsarel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.zalsarel.app.R;

public class FragmentProfileMyVehicleBindingImpl extends FragmentProfileMyVehicleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with ids fill slots 4 to 6. Slots 1 to 3 (radio button, car name, action button)
        // and slot 0 (the root) are located by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.profile_settings_car_card, 4);
        sViewsWithIds.put(R.id.my_vehicle_constraint_layout, 5);
        sViewsWithIds.put(R.id.profile_settings_car_plug_content, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

    public FragmentProfileMyVehicleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentProfileMyVehicleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field 0 for the isChecked LiveData registered in executeBindings.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        this.myVehicleActionButton.setTag(null);
        this.myVehicleRadioButton.setTag(null);
        this.profileSettingsCarName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 belongs to all three masks, 0xa, 0xc and 0xd, so a full invalidation
                // refreshes every bound view.
                mDirtyFlags = 0x8L;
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
        // 13 selects isPremium and 38 selects the view model. Any other id returns false.
        if (13 == variableId) {
            setIsPremium((java.lang.Boolean) variable);
        }
        else if (38 == variableId) {
            setViewModel((fr.zalsarel.app.ui.profile.MyVehicleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsPremium(@Nullable Boolean IsPremium) {
        this.mIsPremium = IsPremium;
        synchronized(this) {
            // 0x2 matches only mask 0xa, so changing isPremium refreshes only the radio button's
            // clickability.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners on this binding that property 13 changed, before the rebind is
        // requested.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable fr.zalsarel.app.ui.profile.MyVehicleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 matches masks 0xd and 0xc but not 0xa. A new view model therefore refreshes the
            // icon, the tint, the checked state and the name, but not the clickability.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks bit 0x1 and returns true, which tells the framework a rebind is needed.
     * Any other fieldId is ignored.
     */
    private boolean onChangeViewModelIsChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsChecked, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields into locals so the whole pass works from one snapshot, even if a
        // setter runs meanwhile.
        java.lang.Boolean isPremium = mIsPremium;
        fr.zalsarel.app.ui.profile.MyVehicleViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsPremium = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsChecked = null;
        int myVehicleActionButtonAndroidColorForegroundConstant = 0;
        android.graphics.drawable.Drawable myVehicleActionButtonAndroidDrawableIcDeleteViewModelIsCheckedGetValue = null;
        java.lang.Boolean viewModelIsCheckedGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsCheckedGetValue = false;
        java.lang.String viewModelDisplayName = null;

        // 0xa is 0x8 or 0x2. safeUnbox turns null into false, so a null isPremium makes the radio
        // button unclickable.
        if ((dirtyFlags & 0xaL) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(isPremium)
            androidxDatabindingViewDataBindingSafeUnboxIsPremium = androidx.databinding.ViewDataBinding.safeUnbox(isPremium);
        }
        // 0xd is 0x8, 0x4 or 0x1, meaning a full invalidation, a new view model or a new isChecked
        // value.
        if ((dirtyFlags & 0xdL) != 0) {



                // 0xc leaves out 0x1. When only isChecked changes (flags 0x1), the display name is
                // not read again and the text is left as it is.
                if ((dirtyFlags & 0xcL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.displayName
                            viewModelDisplayName = viewModel.getDisplayName();
                        }
                }


                if (viewModel != null) {
                    // read viewModel.isChecked()
                    viewModelIsChecked = viewModel.isChecked();
                }

            // Moves the observer to the current isChecked LiveData. Without this step, later value
            // changes would never reach onFieldChange.
            updateLiveDataRegistration(0, viewModelIsChecked);


            if (viewModelIsChecked != null) {
                // read viewModel.isChecked().getValue()
                viewModelIsCheckedGetValue = viewModelIsChecked.getValue();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isChecked().getValue())
            androidxDatabindingViewDataBindingSafeUnboxViewModelIsCheckedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsCheckedGetValue);
            if((dirtyFlags & 0xdL) != 0) {
                // A true value picks the subtitle colour and ic_edit. A false value, which also
                // covers a null view model or a null LiveData value through safeUnbox, picks red
                // and ic_delete.
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsCheckedGetValue) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

                // read viewModel.isChecked().getValue() ? R.color.profile_setting_subtitle_color : R.color.red
                myVehicleActionButtonAndroidColorForegroundConstant = getColorFromResource(myVehicleActionButton, androidxDatabindingViewDataBindingSafeUnboxViewModelIsCheckedGetValue ? R.color.profile_setting_subtitle_color : R.color.red);
                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(myVehicleActionButton.getContext(), viewModel.isChecked().getValue() ? R.drawable.ic_edit : R.drawable.ic_delete)
                myVehicleActionButtonAndroidDrawableIcDeleteViewModelIsCheckedGetValue = androidx.appcompat.content.res.AppCompatResources.getDrawable(myVehicleActionButton.getContext(), androidxDatabindingViewDataBindingSafeUnboxViewModelIsCheckedGetValue ? R.drawable.ic_edit : R.drawable.ic_delete);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Applies the tint, icon and checked state computed above. When the view model is
            // null, the radio button is unchecked and the delete icon is shown in red.
            this.myVehicleActionButton.setIconTint(androidx.databinding.adapters.Converters.convertColorToColorStateList(myVehicleActionButtonAndroidColorForegroundConstant));
            this.myVehicleActionButton.setIcon(myVehicleActionButtonAndroidDrawableIcDeleteViewModelIsCheckedGetValue);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.myVehicleRadioButton, androidxDatabindingViewDataBindingSafeUnboxViewModelIsCheckedGetValue);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.myVehicleRadioButton.setClickable(androidxDatabindingViewDataBindingSafeUnboxIsPremium);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // A null view model leaves viewModelDisplayName null, and that null is passed to the
            // car name view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileSettingsCarName, viewModelDisplayName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isChecked
        flag 1 (0x2L): isPremium
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isChecked().getValue() ? R.color.profile_setting_subtitle_color : R.color.red
        flag 5 (0x20L): viewModel.isChecked().getValue() ? R.color.profile_setting_subtitle_color : R.color.red
        flag 6 (0x40L): viewModel.isChecked().getValue() ? R.drawable.ic_edit : R.drawable.ic_delete
        flag 7 (0x80L): viewModel.isChecked().getValue() ? R.drawable.ic_edit : R.drawable.ic_delete
    flag mapping end*/
}
