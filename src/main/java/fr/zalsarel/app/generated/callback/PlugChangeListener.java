package fr.zalsarel.app.generated.callback;

/**
 * Forwards the plug chosen in the plug list to the owning binding together with the source id.
 */
public final class PlugChangeListener implements fr.zalsarel.app.adapters.PlugChangeListener {
    final Listener mListener;
    final int mSourceId;
    public PlugChangeListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onPlugChange(fr.zalsarel.app.ui.map.bottom.items.BottomSheetPlugViewModel plug) {
        mListener._internalCallbackOnPlugChange(mSourceId , plug);
    }
    public interface Listener {
        void _internalCallbackOnPlugChange(int sourceId , fr.zalsarel.app.ui.map.bottom.items.BottomSheetPlugViewModel plug);
    }
}
