package com.andy.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * The grid of the channels not chosen. It is as tall as all its rows, so it can sit in a scrolling page.
 */
public class OtherGridView extends GridView {

    public OtherGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
