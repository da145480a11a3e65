// Stand-in for the collapsingtoolbarlayout-subtitle library (not served here): only the members this app calls.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

/**
 * A CollapsingToolbarLayout that also carries a subtitle. The title is drawn by the parent class;
 * the subtitle is shown by the Toolbar child, under the title.
 */
public class SubtitleCollapsingToolbarLayout extends CollapsingToolbarLayout {

    @Nullable
    private CharSequence subtitle;

    public SubtitleCollapsingToolbarLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Nullable
    public CharSequence getSubtitle() {
        return subtitle;
    }

    /**
     * Stores the subtitle and shows it on the Toolbar child.
     */
    public void setSubtitle(@Nullable CharSequence subtitle) {
        this.subtitle = subtitle;
        Toolbar toolbar = findToolbar();
        if (toolbar != null) {
            toolbar.setSubtitle(subtitle);
        }
    }

    @Nullable
    private Toolbar findToolbar() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof Toolbar) {
                return (Toolbar) getChildAt(i);
            }
        }
        return null;
    }
}
