/*
 * Fills a four-slot array from the inflated layout: the root CoordinatorLayout at 0 and, found by
 * id, the back button, e-mail field and send button at 1 to 3. The private constructor passes
 * those three to the superclass in slot order. One dirty bit, guarded by the instance lock, is set
 * by invalidateAll, cleared by executeBindings and reported by hasPendingBindings.
 */
package fr.zalsarel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.zalsarel.app.R;

/**
 * Concrete binding for fragment_profile_login_resend_mail. It declares no variables (the fragment reads
 * and wires the views itself), so a binding pass only clears the dirty flag.
 */
public class FragmentProfileLoginResendMailBindingImpl extends FragmentProfileLoginResendMailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 3 plus root slot 0 make the count 4 passed to mapBindings, so a new view here
        // needs both changed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.profile_login_resend_mail_back_button, 1);
        sViewsWithIds.put(R.id.profile_login_resend_mail_email_input, 2);
        sViewsWithIds.put(R.id.profile_login_resend_mail_send_button, 3);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentProfileLoginResendMailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must match the id mapping above; a slot holding another view type throws
     * ClassCastException at construction.
     */
    private FragmentProfileLoginResendMailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root's inflation tag once mapping is done.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a bind on the same view can find it.
        setRootTag(root);
        // Replaces the all-ones initial value, so hasPendingBindings stays true until the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the only flag; with one bit there is nothing else to preserve.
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
        // Every id is refused, so the caller learns nothing was set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the same lock that hasPendingBindings reads with.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
