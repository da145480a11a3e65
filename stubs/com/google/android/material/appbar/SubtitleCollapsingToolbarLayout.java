// Stand-in for the collapsingtoolbarlayout-subtitle library (not served here): only the members this app calls.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A CollapsingToolbarLayout that also carries a subtitle. The title is drawn by the parent class;
 * the subtitle is shown by a text view of its own, under the expanded title (the Toolbar child has no
 * room for it: the collapsing title's placeholder fills it).
 */
public class SubtitleCollapsingToolbarLayout extends CollapsingToolbarLayout {

    @Nullable
    private CharSequence subtitle;
    @Nullable
    private TextView subtitleView;

    public SubtitleCollapsingToolbarLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Nullable
    public CharSequence getSubtitle() {
        return subtitle;
    }

    /**
     * Stores the subtitle and shows it under the expanded title.
     */
    public void setSubtitle(@Nullable CharSequence subtitle) {
        this.subtitle = subtitle;
        if (subtitleView == null) {
            subtitleView = new TextView(getContext());
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START);
            params.setMargins(getExpandedTitleMarginStart(), 0, getExpandedTitleMarginEnd(), getExpandedTitleMarginBottom() / 4);
            addView(subtitleView, params);
        }
        subtitleView.setText(subtitle);
    }
}
