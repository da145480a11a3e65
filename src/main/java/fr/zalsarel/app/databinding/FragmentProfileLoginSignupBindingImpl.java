/*
 * Binds the login and signup screen's views to typed fields and attaches input validation rules to
 * its email, password and username inputs. The constructor fills a 22-slot array from the inflated
 * views and hands the views to the superclass. It then clears the view tags and calls
 * invalidateAll, which sets bit 0x2 and asks for a rebind. executeBindings reads and clears the
 * dirty flags under the lock, and when 0x2 is set it applies the length and type rules, each with
 * an error message taken from resources. No observable fields are registered, so onFieldChange
 * always returns false.
 */
package fr.zalsarel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.zalsarel.app.R;

public class FragmentProfileLoginSignupBindingImpl extends FragmentProfileLoginSignupBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots 4 through 21 of the bindings array. Slot 0 (the root) and
     * slots 1 to 3 (the three text inputs) are not listed here; mapBindings locates those through
     * their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.profile_login_signup_back_button, 4);
        sViewsWithIds.put(R.id.profile_login_signup_title, 5);
        sViewsWithIds.put(R.id.profile_login_signup_email_container, 6);
        sViewsWithIds.put(R.id.profile_login_signup_email, 7);
        sViewsWithIds.put(R.id.profile_login_signup_email_card, 8);
        sViewsWithIds.put(R.id.profile_login_signup_email_input_layout, 9);
        sViewsWithIds.put(R.id.profile_login_signup_password_container, 10);
        sViewsWithIds.put(R.id.profile_login_signup_password, 11);
        sViewsWithIds.put(R.id.profile_login_signup_password_card, 12);
        sViewsWithIds.put(R.id.profile_login_signup_password_input_layout, 13);
        sViewsWithIds.put(R.id.profile_login_signup_username_container, 14);
        sViewsWithIds.put(R.id.profile_login_signup_username_password, 15);
        sViewsWithIds.put(R.id.profile_login_signup_username_card, 16);
        sViewsWithIds.put(R.id.profile_login_signup_username_input_layout, 17);
        sViewsWithIds.put(R.id.profile_login_signup_cgu_card, 18);
        sViewsWithIds.put(R.id.profile_login_signup_consent, 19);
        sViewsWithIds.put(R.id.profile_login_signup_consent_switch, 20);
        sViewsWithIds.put(R.id.profile_login_signup_signup_button, 21);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout boundView0;

    public FragmentProfileLoginSignupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size and must stay above the highest slot used, 21. Adding a view with a
        // new slot means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentProfileLoginSignupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange has nothing to
        // handle. The view arguments must follow the superclass constructor's parameter order, and
        // each cast takes the slot that belongs to that view.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[20]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[21]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            );
        this.boundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tags that located these views during mapping, once the references are held in
        // fields.
        this.boundView0.setTag(null);
        this.profileLoginSignupEmailInput.setTag(null);
        this.profileLoginSignupPasswordInput.setTag(null);
        this.profileLoginSignupUsernameInput.setTag(null);
        // Links the root view back to this binding so the binding can be looked up again from the
        // view.
        setRootTag(root);
        // Runs last so the rebind it schedules sees every field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, so invalidating means reapplying all
                // the validation rules.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from invalidateAll until the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 39 is accepted. Any other id returns false so the caller knows this
        // layout does not declare it, and a value of the wrong type throws ClassCastException at
        // the cast.
        if (39 == variableId) {
            setViewmodel((fr.zalsarel.app.ui.login.signin.FragmentSignIn) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable fr.zalsarel.app.ui.login.signin.FragmentSignIn Viewmodel) {
        // Only stores the reference. It sets no dirty bit and requests no rebind, and
        // executeBindings never reads mViewmodel, so changing it leaves the views untouched.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means that an invalidateAll arriving during this
        // pass keeps its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Email gets three rules: a maximum of 100 characters, a minimum of 1 so empty input
            // is rejected, and the "email" type check. Each message is read through the input's
            // own resources, and every rule is passed true as its last argument.
            br.com.quabenix.support.validation.binding.LengthBindings.bindingMaxLength(this.profileLoginSignupEmailInput, 100,this.profileLoginSignupEmailInput.getResources().getString(R.string.report_missing_error_to_long), true);
            br.com.quabenix.support.validation.binding.LengthBindings.bindingMinLength(this.profileLoginSignupEmailInput, 1,this.profileLoginSignupEmailInput.getResources().getString(R.string.report_missing_error_empty), true);
            br.com.quabenix.support.validation.binding.TypeBindings.bindingTypeValidation(this.profileLoginSignupEmailInput, "email",this.profileLoginSignupEmailInput.getResources().getString(R.string.report_missing_error_email), true);
            // Password and username get only the 1 to 100 length rules, with no type check.
            br.com.quabenix.support.validation.binding.LengthBindings.bindingMaxLength(this.profileLoginSignupPasswordInput, 100,this.profileLoginSignupPasswordInput.getResources().getString(R.string.report_missing_error_to_long), true);
            br.com.quabenix.support.validation.binding.LengthBindings.bindingMinLength(this.profileLoginSignupPasswordInput, 1,this.profileLoginSignupPasswordInput.getResources().getString(R.string.report_missing_error_empty), true);
            br.com.quabenix.support.validation.binding.LengthBindings.bindingMaxLength(this.profileLoginSignupUsernameInput, 100,this.profileLoginSignupUsernameInput.getResources().getString(R.string.report_missing_error_to_long), true);
            br.com.quabenix.support.validation.binding.LengthBindings.bindingMinLength(this.profileLoginSignupUsernameInput, 1,this.profileLoginSignupUsernameInput.getResources().getString(R.string.report_missing_error_empty), true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
