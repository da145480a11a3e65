/*
 * Binds the map-layer layout's views to a view model and three MapType variables, tracking what
 * changed as bits in mDirtyFlags. Setters and observed changes each OR one bit into the flags and
 * request a rebind; the observed sources are six included ImageCheckableBinding items and the view
 * model's currentType StateFlow. executeBindings then snapshots and clears the flags and only
 * touches views whose masks intersect the snapshot. Two included items feed their picked type back
 * into type1 through inverse listeners, which closes a two-way loop. The included bindings are
 * invalidated, checked for pending work, given the lifecycle owner and executed together with this
 * one.
 */
package fr.zalsarel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import fr.zalsarel.app.R;
import fr.zalsarel.core.publics.model.map.MapType;

import kotlinx.coroutines.flow.StateFlow;

public class FragmentMapLayerBindingImpl extends FragmentMapLayerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has 21 binding slots. The container in slot 1 holds three image_checkable
        // includes in slots 9 to 11, and the container in slot 3 holds three more in slots 12 to
        // 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1, 
            new String[] {"image_checkable", "image_checkable", "image_checkable"},
            new int[] {9, 10, 11},
            new int[] {R.layout.image_checkable, R.layout.image_checkable, R.layout.image_checkable});
        sIncludes.setIncludes(3, 
            new String[] {"image_checkable", "image_checkable", "image_checkable"},
            new int[] {12, 13, 14},
            new int[] {R.layout.image_checkable, R.layout.image_checkable, R.layout.image_checkable});
        // Views that have an id but no binding expression get the remaining slots 15 to 20, so
        // mapBindings can store them in the same array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layer_power_value, 15);
        sViewsWithIds.put(R.id.layer_power_slider, 16);
        sViewsWithIds.put(R.id.filter_fast_only_title, 17);
        sViewsWithIds.put(R.id.filter_free_only_title, 18);
        sViewsWithIds.put(R.id.filter_open_only_title, 19);
        sViewsWithIds.put(R.id.filter_only_customer_subscribe, 20);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * mboundView2 and mboundView4 get their enabled state from the currentType comparison in
     * executeBindings, together with the three style items.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    private androidx.databinding.InverseBindingListener mOldEventType835619255;
    /**
     * Together with the field above, holds the inverse listener last registered on
     * layerStyleAutomatic and layerTypeNormal, so setBindingInverseListener can remove it before
     * adding a new one. Both stay null until the first full rebind.
     */
    private androidx.databinding.InverseBindingListener mOldEventType631905263;
    // listeners
    private ViewDataBinding.PropertyChangedInverseListener layerStyleAutomatictype = new ViewDataBinding.PropertyChangedInverseListener(30) {
        // Runs when the included item reports a change of the watched property. The type read from
        // it goes through setType1, which sets bit 0x80, so the next pass pushes that value to
        // both type1 items.
        @Override
        public void onChange() {
            // Push the type picked in the included view back into type1
            fr.zalsarel.core.publics.model.map.MapType type1 = layerStyleAutomatic.getType();
            setType1(type1);
        }
    };
    /**
     * Same as the listener above but reads from layerTypeNormal. Both write type1, so a pick in
     * either item is mirrored in the other on the next pass.
     */
    private ViewDataBinding.PropertyChangedInverseListener layerTypeNormaltype = new ViewDataBinding.PropertyChangedInverseListener(30) {
        @Override
        public void onChange() {
            // Push the type picked in the included view back into type1
            fr.zalsarel.core.publics.model.map.MapType type1 = layerTypeNormal.getType();
            setType1(type1);
        }
    };

    public FragmentMapLayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 21-entry array by slot number, using
        // sIncludes for the included layouts and sViewsWithIds for id lookup. The private
        // constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentMapLayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields are reserved for observation, matching localFieldId 0 to 6 in
        // onFieldChange. The included bindings are passed in slot order 12, 14, 13, 10, 9, 11, so
        // reordering these arguments changes which include each base field refers to.
        super(bindingComponent, root, 7
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[18]
            , (com.google.android.material.textview.MaterialTextView) bindings[20]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[8]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[19]
            , (com.google.android.material.slider.Slider) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (fr.zalsarel.app.databinding.ImageCheckableBinding) bindings[12]
            , (fr.zalsarel.app.databinding.ImageCheckableBinding) bindings[14]
            , (fr.zalsarel.app.databinding.ImageCheckableBinding) bindings[13]
            , (fr.zalsarel.app.databinding.ImageCheckableBinding) bindings[10]
            , (fr.zalsarel.app.databinding.ImageCheckableBinding) bindings[9]
            , (fr.zalsarel.app.databinding.ImageCheckableBinding) bindings[11]
            );
        // Clearing the tags removes the binding markers from views once they have been mapped.
        this.filterFastOnlySwitch.setTag(null);
        this.filterFreeOnlySwitch.setTag(null);
        this.filterOnlyCustomerSubscribeSwitch.setTag(null);
        this.filterOpenOnlySwitch.setTag(null);
        // Each include is marked as contained, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.layerStyleAutomatic);
        setContainedBinding(this.layerStyleDark);
        setContainedBinding(this.layerStyleLight);
        setContainedBinding(this.layerTypeHybrid);
        setContainedBinding(this.layerTypeNormal);
        setContainedBinding(this.layerTypeSatellite);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Tags the root so the binding can later be found from the root view.
        setRootTag(root);
        // Called last so that every view field is assigned before the first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x800 stands for a full rebind. It is assigned rather than ORed because
                // every mask tested in executeBindings includes 0x800. It also replaces the
                // all-ones initial value of mDirtyFlags, so the first pass behaves like any later
                // full pass.
                mDirtyFlags = 0x800L;
        }
        // Each include is invalidated too, so that it reapplies its own views and not only the
        // values this binding hands down.
        layerTypeNormal.invalidateAll();
        layerTypeHybrid.invalidateAll();
        layerTypeSatellite.invalidateAll();
        layerStyleAutomatic.invalidateAll();
        layerStyleLight.invalidateAll();
        layerStyleDark.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first under the lock. The includes are then asked in turn, and
            // the first one with pending work ends the search.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layerTypeNormal.hasPendingBindings()) {
            return true;
        }
        if (layerTypeHybrid.hasPendingBindings()) {
            return true;
        }
        if (layerTypeSatellite.hasPendingBindings()) {
            return true;
        }
        if (layerStyleAutomatic.hasPendingBindings()) {
            return true;
        }
        if (layerStyleLight.hasPendingBindings()) {
            return true;
        }
        if (layerStyleDark.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 31, 33, 32 and 38 map to type1, type3, type2 and viewModel, matching the ids each
        // setter passes to notifyPropertyChanged. A value of the wrong class for a known id fails
        // with ClassCastException.
        if (31 == variableId) {
            setType1((fr.zalsarel.core.publics.model.map.MapType) variable);
        }
        else if (33 == variableId) {
            setType3((fr.zalsarel.core.publics.model.map.MapType) variable);
        }
        else if (32 == variableId) {
            setType2((fr.zalsarel.core.publics.model.map.MapType) variable);
        }
        else if (38 == variableId) {
            setViewModel((fr.zalsarel.app.ui.map.layer.FragmentLayerBottomSheetViewModel) variable);
        }
        else {
            // An unknown id leaves everything untouched and returns false, so the caller can tell
            // the variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setType1(@Nullable fr.zalsarel.core.publics.model.map.MapType Type1) {
        // Bit 0x80 falls in masks 0xca0 and 0x880. A new type1 therefore refreshes the enabled
        // state of the style items and both text views, and sets the type of layerStyleAutomatic
        // and layerTypeNormal.
        this.mType1 = Type1;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setType3(@Nullable fr.zalsarel.core.publics.model.map.MapType Type3) {
        // Bit 0x100 only falls in mask 0x900, so a new type3 reaches layerStyleDark and
        // layerTypeSatellite and nothing else.
        this.mType3 = Type3;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setType2(@Nullable fr.zalsarel.core.publics.model.map.MapType Type2) {
        // Bit 0x200 only falls in mask 0xa00, so a new type2 reaches layerStyleLight and
        // layerTypeHybrid.
        this.mType2 = Type2;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable fr.zalsarel.app.ui.map.layer.FragmentLayerBottomSheetViewModel ViewModel) {
        // Bit 0x400 falls in masks 0xca0 and 0xc00. A new view model therefore re-subscribes to
        // currentType and rereads all four filter values.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is handed to every include, so their own observers follow the same lifecycle
        // as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        layerTypeNormal.setLifecycleOwner(lifecycleOwner);
        layerTypeHybrid.setLifecycleOwner(lifecycleOwner);
        layerTypeSatellite.setLifecycleOwner(lifecycleOwner);
        layerStyleAutomatic.setLifecycleOwner(lifecycleOwner);
        layerStyleLight.setLifecycleOwner(lifecycleOwner);
        layerStyleDark.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a source was registered under. Slot 5 comes from
        // updateStateFlowRegistration in executeBindings, and the other listed slots are treated
        // as ImageCheckableBinding. Any slot not listed returns false, meaning no rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeLayerStyleLight((fr.zalsarel.app.databinding.ImageCheckableBinding) object, fieldId);
            case 1 :
                return onChangeLayerTypeSatellite((fr.zalsarel.app.databinding.ImageCheckableBinding) object, fieldId);
            case 2 :
                return onChangeLayerStyleAutomatic((fr.zalsarel.app.databinding.ImageCheckableBinding) object, fieldId);
            case 3 :
                return onChangeLayerTypeHybrid((fr.zalsarel.app.databinding.ImageCheckableBinding) object, fieldId);
            case 4 :
                return onChangeLayerTypeNormal((fr.zalsarel.app.databinding.ImageCheckableBinding) object, fieldId);
            case 5 :
                return onChangeViewModelCurrentType((StateFlow<MapType>) object, fieldId);
            case 6 :
                return onChangeLayerStyleDark((fr.zalsarel.app.databinding.ImageCheckableBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayerStyleLight(fr.zalsarel.app.databinding.ImageCheckableBinding LayerStyleLight, int fieldId) {
        // Only fieldId 0 counts as a change; any other field returns false. Bit 0x1 falls in none
        // of the masks in executeBindings, so it only makes a pass run, and that pass then reaches
        // each include through executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule with bit 0x2. Bits 0x4, 0x8, 0x10 and 0x40 below likewise match no view mask here.
     */
    private boolean onChangeLayerTypeSatellite(fr.zalsarel.app.databinding.ImageCheckableBinding LayerTypeSatellite, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayerStyleAutomatic(fr.zalsarel.app.databinding.ImageCheckableBinding LayerStyleAutomatic, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayerTypeHybrid(fr.zalsarel.app.databinding.ImageCheckableBinding LayerTypeHybrid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayerTypeNormal(fr.zalsarel.app.databinding.ImageCheckableBinding LayerTypeNormal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentType(StateFlow<MapType> ViewModelCurrentType, int fieldId) {
        // Bit 0x20 belongs only to mask 0xca0. A new currentType value re-evaluates the comparison
        // with type1 and the enabled states that depend on it, without touching the filter
        // switches.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayerStyleDark(fr.zalsarel.app.databinding.ImageCheckableBinding LayerStyleDark, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so a change that arrives while
            // views are being updated sets new bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // type1
        fr.zalsarel.core.publics.model.map.MapType type1JavaLangObjectNull = null;
        // viewModel
        fr.zalsarel.app.ui.map.layer.FragmentLayerBottomSheetViewModel viewModel = mViewModel;
        // type3
        fr.zalsarel.core.publics.model.map.MapType type3JavaLangObjectNull = null;
        // viewModel.currentType.getValue() == type1
        boolean viewModelCurrentTypeGetValueJavaLangObjectTypeJavaLangObjectType1 = false;
        // viewModel.isFilterFree()
        boolean viewModelIsFilterFree = false;
        // viewModel.isFilterFast()
        boolean viewModelIsFilterFast = false;
        // viewModel.onlyCustomerSubscribe()
        boolean viewModelOnlyCustomerSubscribe = false;
        // viewModel.isFilterOpen()
        boolean viewModelIsFilterOpen = false;
        // type2
        fr.zalsarel.core.publics.model.map.MapType type2JavaLangObjectNull = null;
        // viewModel.currentType
        StateFlow<MapType> viewModelCurrentType = null;
        // viewModel.currentType.getValue()
        fr.zalsarel.core.publics.model.map.MapType viewModelCurrentTypeGetValue = null;

        // Fields are read into locals once, so the whole pass works from one set of values even if
        // a setter runs meanwhile.
        type1JavaLangObjectNull = mType1;
        type3JavaLangObjectNull = mType3;
        type2JavaLangObjectNull = mType2;
        viewModel = mViewModel;

        // Mask 0xca0 covers a full rebind, a new view model, a new currentType value or a new
        // type1. With a null view model the flow and its value stay null, so the comparison is
        // true only when type1 is also null. With a view model whose flow holds the same reference
        // as type1, it is also true.
        if ((dirtyFlags & 0xca0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.currentType
                    viewModelCurrentType = viewModel.getCurrentType();
                }
                // Called even with a null flow, so an earlier subscription is dropped when the
                // view model or its flow goes away. A non-null flow routes its emissions to local
                // field 5.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelCurrentType);

                if (viewModelCurrentType != null) {
                    // read viewModel.currentType.getValue()
                    viewModelCurrentTypeGetValue = viewModelCurrentType.getValue();
                }


                // read viewModel.currentType.getValue() == type1
                viewModelCurrentTypeGetValueJavaLangObjectTypeJavaLangObjectType1 = (viewModelCurrentTypeGetValue) == (type1JavaLangObjectNull);
        }
        // The four filter values are read only on a full rebind or a new view model. They are not
        // observed, so a changed filter shows only after one of those events. With a null view
        // model every switch is set to false.
        if ((dirtyFlags & 0xc00L) != 0 && viewModel != null) {
            // read viewModel.onlyCustomerSubscribe()
            viewModelOnlyCustomerSubscribe = viewModel.onlyCustomerSubscribe();
            // read viewModel.isFilterFast()
            viewModelIsFilterFast = viewModel.isFilterFast();
            // read viewModel.isFilterOpen()
            viewModelIsFilterOpen = viewModel.isFilterOpen();
            // read viewModel.isFilterFree()
            viewModelIsFilterFree = viewModel.isFilterFree();
        }
        // Mask 0x880 sends type1 to both items that report back through the inverse listeners.
        if ((dirtyFlags & 0x880L) != 0) {
                this.layerStyleAutomatic.setType(type1JavaLangObjectNull);
                this.layerTypeNormal.setType(type1JavaLangObjectNull);
        }
        if ((dirtyFlags & 0x800L) != 0) {
                // The previous listener is removed and the new one added; on the first pass the
                // old value is null.
                setBindingInverseListener(this.layerStyleAutomatic, mOldEventType835619255, layerStyleAutomatictype);
                // The three type items are enabled only here, on a full rebind; no other code in
                // this class changes their enabled state.
                this.layerTypeHybrid.setIsEnable(true);
                this.layerTypeNormal.setIsEnable(true);
                setBindingInverseListener(this.layerTypeNormal, mOldEventType631905263, layerTypeNormaltype);
                this.layerTypeSatellite.setIsEnable(true);
        }
        if ((dirtyFlags & 0x900L) != 0) {
                this.layerStyleDark.setType(type3JavaLangObjectNull);
                this.layerTypeSatellite.setType(type3JavaLangObjectNull);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.filterFastOnlySwitch, viewModelIsFilterFast);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.filterFreeOnlySwitch, viewModelIsFilterFree);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.filterOnlyCustomerSubscribeSwitch, viewModelOnlyCustomerSubscribe);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.filterOpenOnlySwitch, viewModelIsFilterOpen);
        }
        // The style items and both text views are enabled only when the flow's current value is
        // the same reference as type1.
        if ((dirtyFlags & 0xca0L) != 0) {
            this.layerStyleAutomatic.setIsEnable(viewModelCurrentTypeGetValueJavaLangObjectTypeJavaLangObjectType1);
            this.layerStyleDark.setIsEnable(viewModelCurrentTypeGetValueJavaLangObjectTypeJavaLangObjectType1);
            this.layerStyleLight.setIsEnable(viewModelCurrentTypeGetValueJavaLangObjectTypeJavaLangObjectType1);
            this.mboundView2.setEnabled(viewModelCurrentTypeGetValueJavaLangObjectTypeJavaLangObjectType1);
            this.mboundView4.setEnabled(viewModelCurrentTypeGetValueJavaLangObjectTypeJavaLangObjectType1);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            this.layerStyleLight.setType(type2JavaLangObjectNull);
            this.layerTypeHybrid.setType(type2JavaLangObjectNull);
        }
        // Saved after registration so the next full pass knows which listener to replace.
        if ((dirtyFlags & 0x800L) != 0) {
            this.mOldEventType835619255 = (androidx.databinding.InverseBindingListener) layerStyleAutomatictype;
            this.mOldEventType631905263 = (androidx.databinding.InverseBindingListener) layerTypeNormaltype;
        }
        // Includes run their own pass last, after this one has set their type and enabled state,
        // so they show the values from this pass.
        executeBindingsOn(layerTypeNormal);
        executeBindingsOn(layerTypeHybrid);
        executeBindingsOn(layerTypeSatellite);
        executeBindingsOn(layerStyleAutomatic);
        executeBindingsOn(layerStyleLight);
        executeBindingsOn(layerStyleDark);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
