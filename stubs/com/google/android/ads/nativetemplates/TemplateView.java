// Stand-in for Google's native ad templates (not published on any registry): written from this app's callers.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.gms.ads.nativead.NativeAd;

/** Shows a native ad in plain child views it makes itself: headline, advertiser, body and call to action. */
public class TemplateView extends FrameLayout {
    private final TextView headline;
    private final TextView advertiser;
    private final TextView body;
    private final Button callToAction;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        headline = new TextView(context);
        advertiser = new TextView(context);
        body = new TextView(context);
        callToAction = new Button(context);
        column.addView(headline);
        column.addView(advertiser);
        column.addView(body);
        column.addView(callToAction);
        addView(column);
    }

    /** The default style is the only one used: there is nothing to apply. */
    public void setStyles(NativeTemplateStyle styles) {
    }

    public void setNativeAd(NativeAd nativeAd) {
        headline.setText(nativeAd.getHeadline());
        advertiser.setText(nativeAd.getAdvertiser());
        body.setText(nativeAd.getBody());
        callToAction.setText(nativeAd.getCallToAction());
    }
}
