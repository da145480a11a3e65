/*
 * Concrete item binding whose only view work is making the row root clickable. executeBindings
 * attaches one listener, mCallback14, on a full refresh, and a click reads the current product and
 * adapter and hands the product to adapter.selectProduct. Setting the product or adapter sets a
 * bit and schedules a rebind but updates no view, because the click handler reads the fields when
 * it runs.
 */
package fr.zalsarel.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fr.zalsarel.app.generated.callback.OnClickListener;
import fr.zalsarel.app.ui.purchase.home.adapter.PurchaseItemAdapter;
import fr.zalsarel.core.publics.model.purchase.InAppProduct;

public class FragmentPurchaseHomeItemBindingImpl extends FragmentPurchaseHomeItemBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  @Nullable
  private final View.OnClickListener mCallback14;

  // Number of pending rebindings that affect this Binding
  private long mDirtyFlags = -1L;

  public FragmentPurchaseHomeItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One slot is enough: with no id map, only the root at slot 0 is captured.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private FragmentPurchaseHomeItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observed fields, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Built once with this binding and source id 1, then reused on every pass.
    mCallback14 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the only bit executeBindings checks, so only a full refresh attaches the click
        // listener; the bits 0x1 and 0x2 set by the setters never touch a view.
        mDirtyFlags = 0x4L;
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
    if (26 == variableId) {
      setProduct((InAppProduct) variable);
    }
    else if (1 == variableId) {
      setAdapter((PurchaseItemAdapter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setProduct(@Nullable InAppProduct Product) {
    this.mProduct = Product;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  public void setAdapter(@Nullable PurchaseItemAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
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
    InAppProduct product = mProduct;
    PurchaseItemAdapter adapter = mAdapter;

    if ((dirtyFlags & 0x4L) != 0) {
        this.mboundView0.setOnClickListener(mCallback14);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    InAppProduct product = mProduct;
    PurchaseItemAdapter adapter = mAdapter;
    // adapter != null
    boolean adapterJavaLangObjectNull = false;

    adapterJavaLangObjectNull = (adapter) != (null);
    if (adapterJavaLangObjectNull) {
        adapter.selectProduct(product);
    }
  }
}
