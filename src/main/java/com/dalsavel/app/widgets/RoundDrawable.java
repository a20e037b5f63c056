package com.dalsavel.app.widgets;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;

/**
 * Rounded background for tag-like views: corners via setCornerRadius, colour (per state) via setBgData.
 */
public class RoundDrawable extends GradientDrawable {

    /**
     * A ColorStateList lets the fill follow the view's state, such as selected.
     */
    public void setBgData(ColorStateList colors) {
        setColor(colors);
    }
}
