package com.kelin.banner.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of points, one per banner page, the current one opaque. Fed by the BannerView in the same parent.
 */
public class PointIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float pointSize;
    private final float pointGap;
    private int total;
    private int current;

    public PointIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        pointSize = 6 * density;
        pointGap = 6 * density;
    }

    void setPoints(int total, int current) {
        this.total = total;
        this.current = current;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = total == 0 ? 0 : (int) Math.ceil(total * pointSize + (total - 1) * pointGap);
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) Math.ceil(pointSize) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = pointSize / 2;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()
                - (total * pointSize + (total - 1) * pointGap)) / 2f;
        for (int i = 0; i < total; i++) {
            paint.setColor(i == current ? 0xFFFFFFFF : 0x80FFFFFF);
            canvas.drawCircle(x + radius, cy, radius, paint);
            x += pointSize + pointGap;
        }
    }
}
