package fr.zalsarel.app.generated.callback;

/**
 * Forwards the item chosen in a spinner to the owning binding together with the source id.
 */
public final class ItemSelectedListener implements fr.zalsarel.app.common.extension.SpinnerExtensions.ItemSelectedListener {
    final Listener mListener;
    final int mSourceId;
    public ItemSelectedListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onItemSelected(java.lang.Object callbackArg_0) {
        mListener._internalCallbackOnItemSelected(mSourceId , callbackArg_0);
    }
    public interface Listener {
        void _internalCallbackOnItemSelected(int sourceId , java.lang.Object callbackArg_0);
    }
}
