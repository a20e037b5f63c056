package com.dalsavel.app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsavel.app.databinding.ViewLikeHorizontalBinding;
import com.dalsavel.app.databinding.ViewLikeVerticalBinding;

/**
 * Like button with its count: icon iv_like (selected = liked) and count tx_number. android:orientation picks the
 * layout (view_like_horizontal, the default, or view_like_vertical). A tap asks the OnChangeListener to toggle the like;
 * the owner then shows the new state with setLike.
 */
public class LikeView extends LinearLayout {

    public interface OnChangeListener {
        void onChange(LikeView view);
    }

    private final View ivLike;
    private final TextView txNumber;
    private OnChangeListener onChangeListener;

    public LikeView(Context context) {
        this(context, null);
    }

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The LinearLayout constructor has already applied android:orientation, so the XML value
        // picks the layout. Without it the default is horizontal.
        if (getOrientation() == VERTICAL) {
            ViewLikeVerticalBinding binding = ViewLikeVerticalBinding.inflate(inflater, this, true);
            ivLike = binding.ivLike;
            txNumber = binding.txNumber;
        } else {
            ViewLikeHorizontalBinding binding = ViewLikeHorizontalBinding.inflate(inflater, this, true);
            ivLike = binding.ivLike;
            txNumber = binding.txNumber;
        }
        // The whole view is the tap target. The view never changes its own state; the owner calls
        // setLike.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onChangeListener != null) {
                    onChangeListener.onChange(LikeView.this);
                }
            }
        });
    }

    public void setLike(boolean like, Integer number) {
        ivLike.setSelected(like);
        // Both icon and count are selected, so they share the liked look.
        txNumber.setSelected(like);
        txNumber.setText(String.valueOf(number));
    }

    public void setOnChangeListener(OnChangeListener listener) {
        this.onChangeListener = listener;
    }
}
