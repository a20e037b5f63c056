/*
 * Lazily created singleton that gives a TextView the serif typeface while keeping its current bold
 * or italic style.
 */
package com.dalsavel.app.utils;

import android.graphics.Typeface;
import android.widget.TextView;

/*标题字体：衬线（宋体类）字体，保留控件原有的粗细/斜体*/
public class TypefaceUtils {
    private static TypefaceUtils instance;

    private final Typeface typeface = Typeface.SERIF;

    private TypefaceUtils() {
    }

    public static synchronized TypefaceUtils getInstance() {
        if (instance == null) {
            instance = new TypefaceUtils();
        }
        return instance;
    }

    public void setTextView(TextView textView) {
        Typeface current = textView.getTypeface();
        // A view with no typeface yet falls back to normal style. A bold view keeps Typeface.BOLD
        // and only its family changes.
        textView.setTypeface(typeface, current != null ? current.getStyle() : Typeface.NORMAL);
    }
}
