package com.dalsavel.app.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalsavel.app.R;

/**
 * Title bar of the app's screens: back button (iv_back), title (tv_title) and an optional text action on the right
 * (tv_menu). In XML, android:title is the title and android:text the action's text (the action is hidden without it).
 * The back button goes back in the Activity unless setOnBackClickListener replaces that.
 */
public class Toolbar extends RelativeLayout {

    /* sorted by attribute id, as obtainStyledAttributes needs */
    private static final int[] ATTRS = {android.R.attr.text, android.R.attr.title};

    private final TextView tvTitle;
    private final TextView tvMenu;

    public Toolbar(Context context) {
        this(context, null);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaches the layout's views to this RelativeLayout, so the findViewById calls below
        // search inside it.
        LayoutInflater.from(context).inflate(R.layout.widget_toolbar, this, true);
        tvTitle = findViewById(R.id.tv_title);
        tvMenu = findViewById(R.id.tv_menu);

        // Index 0 is text and index 1 is title, in the order of ATTRS.
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        CharSequence menuText = a.getText(0);
        CharSequence title = a.getText(1);
        // Recycled only after both values are read. The TypedArray must not be used after this.
        a.recycle();

        tvTitle.setText(title);
        // Without android:text, or with an empty one, tv_menu keeps the visibility the layout
        // gives it.
        if (!TextUtils.isEmpty(menuText)) {
            tvMenu.setText(menuText);
            tvMenu.setVisibility(VISIBLE);
        }
        findViewById(R.id.iv_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Activity is looked up at click time, through any ContextWrapper layers
                // around it.
                findActivity().onBackPressed();
            }
        });
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setOnBackClickListener(View.OnClickListener listener) {
        // Replaces the default back behaviour rather than adding to it.
        findViewById(R.id.iv_back).setOnClickListener(listener);
    }

    public void setOnMenuClickListener(View.OnClickListener listener) {
        tvMenu.setOnClickListener(listener);
    }

    /**
     * Unwraps ContextWrapper layers until it reaches an Activity. Returns null if the chain has
     * none.
     */
    private Activity findActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
