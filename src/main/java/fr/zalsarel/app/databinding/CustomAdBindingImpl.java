/*
 * Binds the custom ad layout. Setting the ad or the callback stores it, sets a dirty bit and
 * requests a rebind. executeBindings then loads the ad's image URL into the image view and, on a
 * full invalidation, attaches the one click listener. Clicks reach _internalCallbackOnClick, which
 * reads the current ad and callback at click time, so a callback set later takes effect with no
 * view work. Dirty bits shared under a lock on this are 0x1 for the ad, 0x2 for the callback and
 * 0x4 for a full invalidation.
 */
package fr.zalsarel.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CustomAdBindingImpl extends CustomAdBinding implements fr.zalsarel.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback15;

    public CustomAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root constraint layout and 1 for the image view, matching the casts
        // in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CustomAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.customAdImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new fr.zalsarel.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit, which both the image branch and the
                // listener branch test.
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
        if (9 == variableId) {
            setCustomAd((fr.zalsarel.core.internal.model.local.ads.CustomAd) variable);
        }
        else if (2 == variableId) {
            setCallback((fr.zalsarel.app.ui.utils.CustomAdCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCustomAd(@Nullable fr.zalsarel.core.internal.model.local.ads.CustomAd CustomAd) {
        this.mCustomAd = CustomAd;
        synchronized(this) {
            // Bit 0x1 hits the 0x5 mask in executeBindings, so the image reloads, but it misses
            // 0x4, so the listener is not set again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable fr.zalsarel.app.ui.utils.CustomAdCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x2 matches neither mask in executeBindings, so the pass it triggers touches no
            // view; the new callback is used at the next click because the click handler reads
            // mCallback directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for each id, so no observable field drives a rebind.
        switch (localFieldId) {
            default :
                return false;
            case 0 :
                return false;
            case 1 :
                return false;
        }
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a setter that runs during the pass sets fresh
            // bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fr.zalsarel.core.internal.model.local.ads.CustomAd customAd = mCustomAd;
        fr.zalsarel.app.ui.utils.CustomAdCallback callback = mCallback;
        java.lang.String customAdImageUrl = null;

        // 0x5 is the ad bit or the full bit. For example, after setCustomAd the flags are 0x1, and
        // 0x1 & 0x5 = 0x1, so the URL is read.
        if ((dirtyFlags & 0x5L) != 0) {



                // With no ad the URL stays null and is still passed to loadImage.
                if (customAd != null) {
                    // read customAd.imageUrl
                    customAdImageUrl = customAd.getImageUrl();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            fr.zalsarel.app.ui.utils.BindingAdaptersKt.loadImage(this.customAdImage, customAdImageUrl);
        }
        // True only after invalidateAll, such as at construction, so the listener is set once
        // rather than on every ad change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.customAdImage.setOnClickListener(mCallback15);
        }
    }
    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        fr.zalsarel.core.internal.model.local.ads.CustomAd customAd = mCustomAd;
        boolean callbackJavaLangObjectNull = false;
        fr.zalsarel.app.ui.utils.CustomAdCallback callback = mCallback;



        // A null callback turns the click into a no-op; a null ad is still passed to onOpen.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {


            callback.onOpen(customAd);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): customAd
        flag 1 (0x2L): callback
        flag 2 (0x4L): null
    flag mapping end*/
}
