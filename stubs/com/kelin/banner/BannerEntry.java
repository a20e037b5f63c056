package com.kelin.banner;

import android.view.View;
import android.view.ViewGroup;

/**
 * One page of a BannerView.
 *
 * @param <T> type of the value handed back when the page is tapped
 */
public interface BannerEntry<T> {

    /** Creates the page's view; parent is the BannerView (do not attach the view to it). */
    View onCreateView(ViewGroup parent);

    T getValue();
}
