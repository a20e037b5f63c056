package cn.bingoogolapple.transformerstip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * A tip bubble: the layout {@code layoutId} on a rounded, shadowed background with an arrow, shown in a
 * PopupWindow next to the anchor view. Subclasses set up the inflated layout in initView.
 * <p>
 * Gravity values (bit flags):
 * 0x100 top, 0x200 bottom; 0x10 centre, 0x01 end (right), neither: start (left).
 * Tip gravity says where the tip sits: above (0x100) or below (0x200) the anchor, horizontally centred on it
 * (0x10) or aligned with its left edge. Arrow gravity says where the arrow is drawn: on the tip's top edge
 * pointing up (0x100) or its bottom edge pointing down (0x200), at the centre (0x10), the right corner (0x01)
 * or the left corner of that edge. The offsets (dp) move the tip and the arrow from there; the popup is kept
 * on screen. E.g. tip 0x210 (below, centred), arrow 0x101 (top edge, right corner) with a negative x offset.
 */
public class TransformersTip {

    private static final int TO_TOP = 0x100;
    private static final int TO_BOTTOM = 0x200;
    private static final int CENTER = 0x10;
    private static final int END = 0x01;

    private final View anchorView;
    private final PopupWindow popupWindow;
    private final TipLayout tipLayout;

    private int arrowGravity = TO_TOP | CENTER;
    private int tipGravity = TO_BOTTOM | CENTER;
    private int bgColor = 0xFFFFFFFF;
    private int shadowColor = 0x33000000;
    private int arrowHeightDp = 6;
    private int radiusDp = 6;
    private int arrowOffsetXDp;
    private int arrowOffsetYDp;
    private int shadowSizeDp = 4;
    private int tipOffsetXDp;
    private int tipOffsetYDp;
    private boolean backgroundDimEnabled;

    public TransformersTip(View anchorView, int layoutId) {
        this.anchorView = anchorView;
        Context context = anchorView.getContext();
        tipLayout = new TipLayout(context);
        View contentView = LayoutInflater.from(context).inflate(layoutId, tipLayout, false);
        tipLayout.addView(contentView);
        popupWindow = new PopupWindow(tipLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        initView(contentView);
    }

    /** Called once with the inflated tip layout. */
    protected void initView(View contentView) {
    }

    public TransformersTip setArrowGravity(int arrowGravity) {
        this.arrowGravity = arrowGravity;
        return this;
    }

    public TransformersTip setBgColor(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    public TransformersTip setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        return this;
    }

    public TransformersTip setArrowHeightDp(int arrowHeightDp) {
        this.arrowHeightDp = arrowHeightDp;
        return this;
    }

    public TransformersTip setRadiusDp(int radiusDp) {
        this.radiusDp = radiusDp;
        return this;
    }

    public TransformersTip setArrowOffsetXDp(int arrowOffsetXDp) {
        this.arrowOffsetXDp = arrowOffsetXDp;
        return this;
    }

    public TransformersTip setArrowOffsetYDp(int arrowOffsetYDp) {
        this.arrowOffsetYDp = arrowOffsetYDp;
        return this;
    }

    public TransformersTip setShadowSizeDp(int shadowSizeDp) {
        this.shadowSizeDp = shadowSizeDp;
        return this;
    }

    public TransformersTip setTipGravity(int tipGravity) {
        this.tipGravity = tipGravity;
        return this;
    }

    public TransformersTip setTipOffsetXDp(int tipOffsetXDp) {
        this.tipOffsetXDp = tipOffsetXDp;
        return this;
    }

    public TransformersTip setTipOffsetYDp(int tipOffsetYDp) {
        this.tipOffsetYDp = tipOffsetYDp;
        return this;
    }

    /** Dims the screen behind the tip while it shows. */
    public TransformersTip setBackgroundDimEnabled(boolean backgroundDimEnabled) {
        this.backgroundDimEnabled = backgroundDimEnabled;
        return this;
    }

    /** Whether a touch outside the tip (or the back key) dismisses it. */
    public TransformersTip setDismissOnTouchOutside(boolean dismissOnTouchOutside) {
        popupWindow.setOutsideTouchable(dismissOnTouchOutside);
        popupWindow.setFocusable(dismissOnTouchOutside);
        return this;
    }

    public TransformersTip show() {
        tipLayout.applyStyle();
        int screenWidth = anchorView.getResources().getDisplayMetrics().widthPixels;
        tipLayout.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int tipWidth = tipLayout.getMeasuredWidth();
        int tipHeight = tipLayout.getMeasuredHeight();

        int x = (tipGravity & CENTER) != 0 ? (anchorView.getWidth() - tipWidth) / 2 : 0;
        int y = (tipGravity & TO_TOP) != 0 ? -anchorView.getHeight() - tipHeight : 0;
        popupWindow.showAsDropDown(anchorView, x + dp(tipOffsetXDp), y + dp(tipOffsetYDp));

        if (backgroundDimEnabled) {
            View decor = popupWindow.getContentView().getRootView();
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) decor.getLayoutParams();
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            params.dimAmount = 0.4f;
            ((WindowManager) anchorView.getContext().getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(decor, params);
        }
        return this;
    }

    public void dismissTip() {
        popupWindow.dismiss();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                anchorView.getResources().getDisplayMetrics());
    }

    /** The frame around the tip layout: draws the bubble (rounded rect + arrow, with its shadow). */
    private class TipLayout extends FrameLayout {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        TipLayout(Context context) {
            super(context);
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }

        void applyStyle() {
            int shadow = dp(shadowSizeDp);
            int arrow = dp(arrowHeightDp);
            boolean arrowOnTop = (arrowGravity & TO_TOP) != 0;
            setPadding(shadow, shadow + (arrowOnTop ? arrow : 0), shadow, shadow + (arrowOnTop ? 0 : arrow));
            paint.setColor(bgColor);
            paint.setShadowLayer(shadow, 0, 0, shadowColor);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int shadow = dp(shadowSizeDp);
            int arrow = dp(arrowHeightDp);
            float radius = dp(radiusDp);
            boolean arrowOnTop = (arrowGravity & TO_TOP) != 0;
            RectF body = new RectF(shadow, shadow + (arrowOnTop ? arrow : 0),
                    getWidth() - shadow, getHeight() - shadow - (arrowOnTop ? 0 : arrow));

            float arrowX;
            if ((arrowGravity & CENTER) != 0) {
                arrowX = getWidth() / 2f;
            } else if ((arrowGravity & END) != 0) {
                arrowX = body.right - radius - arrow;
            } else {
                arrowX = body.left + radius + arrow;
            }
            arrowX += dp(arrowOffsetXDp);
            float baseY = arrowOnTop ? body.top : body.bottom;
            float tipY = (arrowOnTop ? body.top - arrow : body.bottom + arrow) + dp(arrowOffsetYDp);

            path.reset();
            path.addRoundRect(body, radius, radius, Path.Direction.CW);
            Path arrowPath = new Path();
            arrowPath.moveTo(arrowX - arrow, baseY);
            arrowPath.lineTo(arrowX, tipY);
            arrowPath.lineTo(arrowX + arrow, baseY);
            arrowPath.close();
            path.op(arrowPath, Path.Op.UNION);
            canvas.drawPath(path, paint);
        }
    }
}
