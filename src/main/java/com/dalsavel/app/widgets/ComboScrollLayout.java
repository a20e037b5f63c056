package com.dalsavel.app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Vertical layout of a header (first child) over a scrolling content (last child, e.g. a SwipeRefreshLayout with a
 * RecyclerView). Scrolling the content up first scrolls the header away; scrolling down brings it back once the
 * content is at its top. The content gets the full height of the layout, so it fills it once the header is gone.
 */
public class ComboScrollLayout extends LinearLayout {

    public ComboScrollLayout(Context context) {
        this(context, null);
    }

    public ComboScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The content is re-measured at the layout's full height, not the height left below the
        // header, so it fills the view once the header scrolls off.
        View content = getChildAt(getChildCount() - 1);
        int height = getMeasuredHeight();
        content.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(),
                content.getLayoutParams().width), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // Accepts only vertical nested scrolls.
        return (nestedScrollAxes & SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // A GONE header has no height to scroll away.
        int headerHeight = getChildAt(0).getVisibility() == GONE ? 0 : getChildAt(0).getHeight();
        int scrollY = getScrollY();
        // On upward scrolls, this layout moves first, at most to the header's height. The rest of
        // dy stays for the content.
        if (dy > 0 && scrollY < headerHeight) {
            int d = Math.min(dy, headerHeight - scrollY);
            scrollBy(0, d);
            consumed[1] = d;
        } else if (dy < 0 && scrollY > 0 && !target.canScrollVertically(-1)) {
            int d = Math.max(dy, -scrollY);
            scrollBy(0, d);
            consumed[1] = d;
        }
    }
}
