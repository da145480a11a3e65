// Stand-in for Google's native ad templates (not published on any registry): written from this app's callers.
package com.google.android.ads.nativetemplates;

/** The look of a TemplateView. This app only uses the default look, so there is nothing to set. */
public class NativeTemplateStyle {
    private NativeTemplateStyle() {
    }

    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
