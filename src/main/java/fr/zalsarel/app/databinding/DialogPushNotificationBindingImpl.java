/*
 * Concrete binding for the push notification dialog, which has no bound variables or expressions.
 * It locates the layout's views, passes them to the parent class and keeps the dirty-flag contract
 * of invalidateAll, hasPendingBindings and executeBindings. executeBindings has nothing to apply
 * and only clears the flags.
 */
package fr.zalsarel.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fr.zalsarel.app.R;

public class DialogPushNotificationBindingImpl extends DialogPushNotificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // View ids map to slots 1 to 9; the root in slot 0 is not listed and is taken from the
        // root view itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.push_notif_title, 1);
        sViewsWithIds.put(R.id.push_notif_scroll_view, 2);
        sViewsWithIds.put(R.id.push_notif_message, 3);
        sViewsWithIds.put(R.id.push_notif_image, 4);
        sViewsWithIds.put(R.id.push_notif_button_group, 5);
        sViewsWithIds.put(R.id.push_notif_button1, 6);
        sViewsWithIds.put(R.id.push_notif_button2, 7);
        sViewsWithIds.put(R.id.push_notif_button3, 8);
        sViewsWithIds.put(R.id.push_notif_close, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogPushNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, 0 to 9: the root plus the nine listed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogPushNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in parent-constructor order, for example slot 6 first and slot 1 last;
        // 0 means no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's binding tag, freeing it for other uses.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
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
        // Reports every id as set and stores nothing, since this class has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is the whole pass, so hasPendingBindings returns false
            // afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
