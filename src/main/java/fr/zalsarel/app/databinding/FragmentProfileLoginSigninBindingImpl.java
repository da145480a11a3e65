/*
 * Concrete sign-in binding. The constructor fills a 17-slot view array from the inflated tree,
 * hands the slots to the parent as typed fields, clears the lookup tags and schedules a first
 * binding pass. That pass, run by executeBindings, attaches validation rules to the email and
 * password inputs through LengthBindings and TypeBindings. It depends only on a dirty-flag word
 * guarded by synchronized blocks, not on the view model, so setting the view model does not
 * schedule another pass.
 */
package fr.zalsarel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fr.zalsarel.app.R;

public class FragmentProfileLoginSigninBindingImpl extends FragmentProfileLoginSigninBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 16 come from view ids. Slots 0 to 3 (the root, the inner container and the
        // two inputs) are found by tags instead, which is why those four views get setTag(null) in
        // the constructor.
        sViewsWithIds.put(R.id.profile_login_signin_title, 4);
        sViewsWithIds.put(R.id.profile_login_signin_email_container, 5);
        sViewsWithIds.put(R.id.profile_login_signin_email, 6);
        sViewsWithIds.put(R.id.profile_login_signin_email_card, 7);
        sViewsWithIds.put(R.id.profile_login_signin_email_input_layout, 8);
        sViewsWithIds.put(R.id.profile_login_signin_password_container, 9);
        sViewsWithIds.put(R.id.profile_login_signin_password, 10);
        sViewsWithIds.put(R.id.profile_login_signin_password_card, 11);
        sViewsWithIds.put(R.id.profile_login_signin_password_input_layout, 12);
        sViewsWithIds.put(R.id.profile_login_signin_password_button, 13);
        sViewsWithIds.put(R.id.profile_login_signin_signin_button, 14);
        sViewsWithIds.put(R.id.profile_login_signin_signup_button, 15);
        // Example: profile_login_progress maps to 16, so bindings[16] is cast to ProgressBar and
        // passed on as profileLoginProgress.
        sViewsWithIds.put(R.id.profile_login_progress, 16);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /**
     * 17 is one more than the highest slot index used, 16, so every mapped view has a place in the
     * array.
     */
    public FragmentProfileLoginSigninBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentProfileLoginSigninBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            );
        // The root CoordinatorLayout is kept in a private field because the parent class declares
        // no field for it.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.profileLoginSigninEmailInput.setTag(null);
        this.profileLoginSigninInner.setTag(null);
        this.profileLoginSigninPasswordInput.setTag(null);
        // Records this binding on the root view, so a later lookup on the same root can return
        // this instance.
        setRootTag(root);
        // Called last, so the first pass only runs once every field has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit executeBindings tests. The word is overwritten rather than ORed,
                // so any other bit set earlier is dropped here.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has copied and cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 38 is the generated id of the viewModel variable
        if (38 == variableId) {
            setViewModel((fr.zalsarel.app.ui.login.signin.FragmentSignInViewModel) variable);
        }
        else {
            // Any other id is reported as not handled, so the caller can tell the variable does
            // not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable fr.zalsarel.app.ui.login.signin.FragmentSignInViewModel ViewModel) {
        // Only stores the reference. No dirty bit is set and requestRebind is not called, so this
        // call does not reapply the validation rules.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (it passes 0 for their count), so no
        // change ever needs handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared together under the lock, so an invalidateAll that races
        // with this pass sets them again and is caught by the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only when invalidateAll's 0x2 bit was set; with the word at 0 the method does
        // nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            // Each call gets the input view, a bound, an error string read from the view's
            // resources at bind time, and true.
            br.com.quabenix.support.validation.binding.LengthBindings.bindingMaxLength(this.profileLoginSigninEmailInput, 100, this.profileLoginSigninEmailInput.getResources().getString(R.string.report_missing_error_to_long), true);
            br.com.quabenix.support.validation.binding.LengthBindings.bindingMinLength(this.profileLoginSigninEmailInput, 1, this.profileLoginSigninEmailInput.getResources().getString(R.string.report_missing_error_empty), true);
            // Only the email input gets the "email" type rule; the password input gets the two
            // length rules alone.
            br.com.quabenix.support.validation.binding.TypeBindings.bindingTypeValidation(this.profileLoginSigninEmailInput, "email", this.profileLoginSigninEmailInput.getResources().getString(R.string.report_missing_error_email), true);
            // The password input gets the same 1 to 100 bounds and messages as the email input.
            br.com.quabenix.support.validation.binding.LengthBindings.bindingMaxLength(this.profileLoginSigninPasswordInput, 100, this.profileLoginSigninPasswordInput.getResources().getString(R.string.report_missing_error_to_long), true);
            br.com.quabenix.support.validation.binding.LengthBindings.bindingMinLength(this.profileLoginSigninPasswordInput, 1, this.profileLoginSigninPasswordInput.getResources().getString(R.string.report_missing_error_empty), true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
