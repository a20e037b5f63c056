package com.andy.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * The grid of the chosen channels, as tall as all its rows. A long press picks an item up; moving the finger
 * over another item reports the move to the OnReorderListener (which reorders the data) until the finger lifts.
 */
public class DragGrid extends GridView {

    public interface OnReorderListener {
        void onReorder(int from, int to);
    }

    private OnReorderListener onReorderListener;
    private int dragPosition = INVALID_POSITION;

    public DragGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemLongClickListener((parent, view, position, id) -> {
            dragPosition = position;
            return true;
        });
    }

    public void setOnReorderListener(OnReorderListener listener) {
        this.onReorderListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dragPosition == INVALID_POSITION) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int position = pointToPosition((int) event.getX(), (int) event.getY());
            if (position != INVALID_POSITION && position != dragPosition) {
                onReorderListener.onReorder(dragPosition, position);
                dragPosition = position;
            }
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            dragPosition = INVALID_POSITION;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
