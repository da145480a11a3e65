/*
 * Binds the map information dialog's views and wires a single click listener on the legal mention
 * content view. setViewModel, or setVariable with id 38, stores a FragmentMapViewModel. A click on
 * that view is passed to the view model's openChargePriceMention, using whatever view model is
 * stored at the moment of the click. Pending work is kept in a dirty-flag word guarded by the
 * instance lock: bit 0x1 marks a new view model and bit 0x2 marks a full invalidation.
 * executeBindings takes and clears those bits.
 */
package fr.zalsarel.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fr.zalsarel.app.R;
import fr.zalsarel.app.generated.callback.OnClickListener;

public class DialogMapInformationsBindingImpl extends DialogMapInformationsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array: slots 2 to 20 are found by id. Slot 0
     * (the root) and slot 1 (the legal mention content) are not listed and are picked up by
     * mapBindings another way, which is why the constructor clears their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_map_information_title, 2);
        sViewsWithIds.put(R.id.dialog_map_information_lower_icone, 3);
        sViewsWithIds.put(R.id.dialog_map_information_lower_title, 4);
        sViewsWithIds.put(R.id.dialog_map_information_medium_icone, 5);
        sViewsWithIds.put(R.id.dialog_map_information_medium_title, 6);
        sViewsWithIds.put(R.id.dialog_map_information_fast_icone, 7);
        sViewsWithIds.put(R.id.dialog_map_information_fast_title, 8);
        sViewsWithIds.put(R.id.dialog_map_information_ultra_icone, 9);
        sViewsWithIds.put(R.id.dialog_map_information_ultra_title, 10);
        sViewsWithIds.put(R.id.dialog_map_information_fast_multi, 11);
        sViewsWithIds.put(R.id.dialog_map_information_ultra_multi, 12);
        sViewsWithIds.put(R.id.dialog_map_information_multi_title, 13);
        sViewsWithIds.put(R.id.dialog_map_information_legal_mention_title, 14);
        sViewsWithIds.put(R.id.dialog_map_information_missing_station, 15);
        sViewsWithIds.put(R.id.dialog_map_information_data_source, 16);
        sViewsWithIds.put(R.id.dialog_map_information_data_source_ge, 17);
        sViewsWithIds.put(R.id.dialog_map_information_data_source_chargeprice, 18);
        sViewsWithIds.put(R.id.dialog_map_information_disclamer_title, 19);
        sViewsWithIds.put(R.id.dialog_map_information_disclamer_content, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public DialogMapInformationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 21 slots, indices 0 to 20, one more than the highest slot
        // in sViewsWithIds; adding a view to the layout means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private DialogMapInformationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observable fields are tracked. The views are passed
        // in the order the parent constructor declares them, not by slot: slot 16 comes first and
        // slot 1 is ninth.
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[18]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[20]
            , (com.google.android.material.textview.MaterialTextView) bindings[19]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            );
        // Clears the tag that marked this view for binding, freeing it for other uses.
        this.dialogMapInformationLegalMentionContent.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding so that binding lookups on the root find this
        // instance.
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 1);
        // Sets flag 0x2 and requests a rebind, so the first executeBindings pass attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped; executeBindings only
                // tests 0x2, so nothing is lost.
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
        // Only variable id 38 belongs to this layout; any other id returns false so the caller can
        // tell the variable was not taken.
        if (38 == variableId) {
            setViewModel((fr.zalsarel.app.ui.map.FragmentMapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable fr.zalsarel.app.ui.map.FragmentMapViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks a new view model under the lock. On its own, this bit makes executeBindings do
            // nothing, because the listener reads mViewModel when clicked.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 38, then schedules a rebind pass.
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags inside the lock, so flags set while bindings are being
            // applied stay pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fr.zalsarel.app.ui.map.FragmentMapViewModel viewModel = mViewModel;
        // The listener is attached only on a full invalidation. It is attached once and looks up
        // the view model at click time, so swapping view models needs no rebinding.
        if ((dirtyFlags & 0x2L) != 0) {

            this.dialogMapInformationLegalMentionContent.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked, because this class creates only one callback.
        boolean viewModelJavaLangObjectNull = false;
        fr.zalsarel.app.ui.map.FragmentMapViewModel viewModel = mViewModel;



        // With no view model set, a click does nothing instead of failing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.openChargePriceMention(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
