/*
 * Declares the typed view fields, the two bindable variables and the static factories for the
 * vehicle profile layout, leaving the variable setters to a subclass. The inflate and bind
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads. Those overloads resolve everything against
 * R.layout.fragment_profile_my_vehicle and cast the result to this type. The getters return
 * whatever the subclass setters last stored, or null until then.
 */
package fr.zalsarel.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.zalsarel.app.R;
import fr.zalsarel.app.ui.profile.MyVehicleViewModel;

abstract public class FragmentProfileMyVehicleBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton myVehicleActionButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout myVehicleConstraintLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton myVehicleRadioButton;
    @NonNull
    public final androidx.cardview.widget.CardView profileSettingsCarCard;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView profileSettingsCarName;
    @NonNull
    public final android.widget.LinearLayout profileSettingsCarPlugContent;
    /**
     * Read by the subclass's executeBindings. A null value is unboxed there to false.
     */
    @Bindable
    protected Boolean mIsPremium;
    @Bindable
    protected fr.zalsarel.app.ui.profile.MyVehicleViewModel mViewModel;

    /**
     * _localFieldCount is forwarded to ViewDataBinding as given. Each view argument is stored in
     * the public final field of the same name, so the subclass must pass the views in exactly this
     * order.
     */
    protected FragmentProfileMyVehicleBinding(Object _bindingComponent, android.view.View _root,
        int _localFieldCount, com.google.android.material.button.MaterialButton myVehicleActionButton,
        androidx.constraintlayout.widget.ConstraintLayout myVehicleConstraintLayout,
        androidx.appcompat.widget.AppCompatRadioButton myVehicleRadioButton,
        androidx.cardview.widget.CardView profileSettingsCarCard,
        com.google.android.material.textview.MaterialTextView profileSettingsCarName,
        android.widget.LinearLayout profileSettingsCarPlugContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.myVehicleActionButton = myVehicleActionButton;
        this.myVehicleConstraintLayout = myVehicleConstraintLayout;
        this.myVehicleRadioButton = myVehicleRadioButton;
        this.profileSettingsCarCard = profileSettingsCarCard;
        this.profileSettingsCarName = profileSettingsCarName;
        this.profileSettingsCarPlugContent = profileSettingsCarPlugContent;
    }

    public abstract void setIsPremium(@Nullable Boolean isPremium);

    @Nullable
    public Boolean getIsPremium() {
        return mIsPremium;
    }

    public abstract void setViewModel(@Nullable fr.zalsarel.app.ui.profile.MyVehicleViewModel viewModel);

    @Nullable
    public MyVehicleViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentProfileMyVehicleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates the layout under root, attaching it only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProfileMyVehicleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentProfileMyVehicleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_profile_my_vehicle, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentProfileMyVehicleBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProfileMyVehicleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a hierarchy.
        return (FragmentProfileMyVehicleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_profile_my_vehicle, null, false, component);
    }
    @NonNull
    public static FragmentProfileMyVehicleBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProfileMyVehicleBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Wraps a view that is already inflated. The cast assumes the view came from
        // fragment_profile_my_vehicle.
        return (FragmentProfileMyVehicleBinding)bind(component, view, R.layout.fragment_profile_my_vehicle);
    }
}
