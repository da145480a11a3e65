package fr.zalsarel.app.generated.callback;

/**
 * Forwards both ends of a range slider to the owning binding together with the source id.
 */
public final class OnRangeValueChangeListener implements fr.zalsarel.app.binding.SliderBindings.OnRangeValueChangeListener {
    final Listener mListener;
    final int mSourceId;
    public OnRangeValueChangeListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onValueChanged(float value1, float value2) {
        mListener._internalCallbackOnValueChanged(mSourceId , value1, value2);
    }
    public interface Listener {
        void _internalCallbackOnValueChanged(int sourceId , float value1, float value2);
    }
}
