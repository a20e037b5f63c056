package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    /**
     * Called when the user confirms: options1 is the chosen index (options2/options3 are 0: one column only),
     * v is the confirm button.
     */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
