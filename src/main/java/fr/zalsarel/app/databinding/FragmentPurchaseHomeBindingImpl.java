/*
 * Concrete binding for the purchase home screen that keeps five inputs in sync with the views
 * through one bit mask, mDirtyFlags. Each setter stores its value, sets its own bit and calls
 * requestRebind, and the LiveData returned by the view model's isRemotePremium sets bit 0x1
 * through onFieldChange when it changes. executeBindings then takes and clears the mask under the
 * lock and only touches views whose masks overlap it. Offer and subscription visibility follow the
 * local premium flag OR the remote one, while the manage button follows the local flag alone.
 */
package fr.zalsarel.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import fr.zalsarel.app.R;
import fr.zalsarel.app.ui.purchase.home.FragmentPurchaseHomeViewModel;

public class FragmentPurchaseHomeBindingImpl extends FragmentPurchaseHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views that are looked up only by id go to slots 8 to 11 of the bindings array; slots 0 to 7
    // hold the root and the other bound views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.premium_appbar, 8);
    sViewsWithIds.put(R.id.toolbar, 9);
    sViewsWithIds.put(R.id.best_deal_text, 10);
    sViewsWithIds.put(R.id.premium_restore, 11);
  }

  @NonNull
  private final CoordinatorLayout mboundView0;

  @NonNull
  private final LinearLayoutCompat mboundView1;

  @NonNull
  private final MaterialTextView mboundView4;

  @NonNull
  private final MaterialTextView mboundView5;

  @NonNull
  private final MaterialTextView mboundView6;

  // Number of pending rebindings that affect this Binding
  private long mDirtyFlags = -1L;

  public FragmentPurchaseHomeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills a 12-slot array for the root's view tree, and the private constructor then
    // picks views out of it by slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private FragmentPurchaseHomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the number of observed fields, with slot 0 used for the isRemotePremium LiveData;
    // slots 7, 2, 11 and 3 are the manage, monthly, restore and yearly buttons.
    super(bindingComponent, root, 1
        , (TextView) bindings[10]
        , (AppBarLayout) bindings[8]
        , (MaterialButton) bindings[7]
        , (MaterialButton) bindings[2]
        , (MaterialButton) bindings[11]
        , (MaterialButton) bindings[3]
        , (MaterialToolbar) bindings[9]
        );
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayoutCompat) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView4 = (MaterialTextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (MaterialTextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (MaterialTextView) bindings[6];
    this.mboundView6.setTag(null);
    this.premiumManage.setTag(null);
    this.premiumMonthly.setTag(null);
    this.premiumYearly.setTag(null);
    setRootTag(root);
    // Starts a full first pass, so every view gets its values even if no setter is ever called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 is part of every mask executeBindings tests (0x65, 0x44, 0x48, 0x42, 0x50), so the
        // next pass refreshes every bound view.
        mDirtyFlags = 0x40L;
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
    // Routes a variable id to its typed setter and returns false for ids this layout does not
    // declare; a value of the wrong type fails at the cast.
    if (18 == variableId) {
      setMonthlyprice((String) variable);
    }
    else if (13 == variableId) {
      setIsPremium((Boolean) variable);
    }
    else if (8 == variableId) {
      setCurrentSubscription((String) variable);
    }
    else if (40 == variableId) {
      setYearlyprice((String) variable);
    }
    else if (38 == variableId) {
      setViewModel((FragmentPurchaseHomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMonthlyprice(@Nullable String Monthlyprice) {
    // All five setters use the same order: store the field, set their bit under the lock, notify
    // the same id that setVariable maps to them, then schedule a rebind. The bits are 0x2 monthly,
    // 0x4 isPremium, 0x8 subscription, 0x10 yearly and 0x20 view model.
    this.mMonthlyprice = Monthlyprice;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  public void setIsPremium(@Nullable Boolean IsPremium) {
    this.mIsPremium = IsPremium;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  public void setCurrentSubscription(@Nullable String CurrentSubscription) {
    this.mCurrentSubscription = CurrentSubscription;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void setYearlyprice(@Nullable String Yearlyprice) {
    this.mYearlyprice = Yearlyprice;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(40);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable FragmentPurchaseHomeViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(38);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsRemotePremium((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsRemotePremium(LiveData<Boolean> ViewModelIsRemotePremium, int fieldId) {
    switch (fieldId) {
      // Only fieldId 0 marks bit 0x1. Returning true asks the base class to rebind, while false
      // lets the event pass with no refresh.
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
      // Reading and zeroing the mask in one locked step means a setter that runs during this pass
      // sets a fresh bit and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String monthlyprice = mMonthlyprice;
    Boolean isPremium = mIsPremium;
    String currentSubscription = mCurrentSubscription;
    int isPremiumViewVISIBLEViewGONE = 0;
    String yearlyprice = mYearlyprice;
    FragmentPurchaseHomeViewModel viewModel = mViewModel;
    Boolean isRemotePremiumGetValue = null;
    boolean isPremiumBoolean = false;
    boolean isPremiumViewGONEIsRemotePremiumBoolean = false;
    int isPremiumViewGONEViewVISIBLEViewGONE = 0;
    boolean isRemotePremiumBoolean = false;
    int isPremiumViewGONE = 0;
    LiveData<Boolean> viewModelIsRemotePremium = null;

    // 0x65 joins the view model, isPremium, the remote LiveData and a full refresh, so any of them
    // recomputes the combined visibility. A null isPremium unboxes to false.
    if ((dirtyFlags & 0x65L) != 0) {
      // read isPremium
      isPremiumBoolean = ViewDataBinding.safeUnbox(isPremium);
      if ((dirtyFlags & 0x44L) != 0) {
        if (isPremiumBoolean) {
            dirtyFlags |= 0x1000L;
        }
        else {
            dirtyFlags |= 0x800L;
        }
      }
      // Bits from 0x800 upward live only in this local copy; 0x2000 records that the local flag is
      // false, so the remote flag has to be read next.
      if ((dirtyFlags & 0x65L) != 0) {
        if (isPremiumBoolean) {
            dirtyFlags |= 0x4000L;
        }
        else {
            dirtyFlags |= 0x2000L;
        }
      }
    // the manage button is hidden when the user is not premium
    isPremiumViewGONE = (((dirtyFlags & 0x44L) != 0 && !isPremiumBoolean) ? (View.GONE) : (View.VISIBLE));
    }

    // the remote premium state is only read when the local one is false
    if ((dirtyFlags & 0x2000L) != 0) {
        // With a null view model the LiveData stays null, and registering null in slot 0 drops any
        // earlier observation, so the remote flag then reads false, as it also does for a LiveData
        // that holds no value yet.
        if (viewModel != null) {
            // read ViewModel.isRemotePremium
            viewModelIsRemotePremium = viewModel.isRemotePremium();
        }
        updateLiveDataRegistration(0, viewModelIsRemotePremium);

        if (viewModelIsRemotePremium != null) {
            // read ViewModel.isRemotePremium.getValue()
            isRemotePremiumGetValue = viewModelIsRemotePremium.getValue();
        }

        isRemotePremiumBoolean = ViewDataBinding.safeUnbox(isRemotePremiumGetValue);
    }

    // Example after a full refresh with isPremium null and the remote LiveData holding true: false
    // || true is true, so the offers are hidden, the subscription text is shown, and the manage
    // button is hidden because the local flag is false.
    if ((dirtyFlags & 0x65L) != 0) {
        // read isPremium || isRemotePremium
        isPremiumViewGONEIsRemotePremiumBoolean = isPremiumBoolean || isRemotePremiumBoolean;
        if (isPremiumViewGONEIsRemotePremiumBoolean) {
            dirtyFlags |= 0x100L;
            dirtyFlags |= 0x400L;
        }
        else {
            dirtyFlags |= 0x80L;
            dirtyFlags |= 0x200L;
        }
        // purchase offers are shown to non-premium users, the current subscription to premium ones
        isPremiumViewGONEViewVISIBLEViewGONE = ((isPremiumViewGONEIsRemotePremiumBoolean) ? (View.VISIBLE) : (View.GONE));
        isPremiumViewVISIBLEViewGONE = ((isPremiumViewGONEIsRemotePremiumBoolean) ? (View.GONE) : (View.VISIBLE));
    }
    // mboundView1, 4 and 5 share one value and mboundView6 gets the opposite one, so exactly one
    // of the two groups is visible.
    if ((dirtyFlags & 0x65L) != 0) {
        this.mboundView1.setVisibility(isPremiumViewVISIBLEViewGONE);
        this.mboundView4.setVisibility(isPremiumViewVISIBLEViewGONE);
        this.mboundView5.setVisibility(isPremiumViewVISIBLEViewGONE);
        this.mboundView6.setVisibility(isPremiumViewGONEViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x48L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView6, currentSubscription);
    }
    // Only a local isPremium change or a full refresh updates the manage button; a remote change
    // alone leaves it as it was.
    if ((dirtyFlags & 0x44L) != 0) {
        this.premiumManage.setVisibility(isPremiumViewGONE);
    }
    // Each price text changes only on its own bit or a full refresh; for example, setMonthlyprice
    // alone yields 0x2 and updates just this button.
    if ((dirtyFlags & 0x42L) != 0) {
        TextViewBindingAdapter.setText(this.premiumMonthly, monthlyprice);
    }
    if ((dirtyFlags & 0x50L) != 0) {
        TextViewBindingAdapter.setText(this.premiumYearly, yearlyprice);
    }
  }
}
