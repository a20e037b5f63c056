package com.kelin.banner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.kelin.banner.BannerEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager showing one page per BannerEntry (its onCreateView), moving to the next page every few
 * seconds while attached, and telling the OnPageClickListener which page was tapped.
 * A PointIndicatorView placed in the same parent shows the page count and the current page.
 */
public class BannerView extends ViewPager {

    private static final long PLAY_INTERVAL_MS = 5000;

    private final List<BannerEntry> entries = new ArrayList<>();
    private OnPageClickListener onPageClickListener;

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            setCurrentItem((getCurrentItem() + 1) % entries.size(), true);
            postDelayed(this, PLAY_INTERVAL_MS);
        }
    };

    public BannerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new EntryAdapter());
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
    }

    public void setEntries(List<? extends BannerEntry> list) {
        entries.clear();
        entries.addAll(list);
        getAdapter().notifyDataSetChanged();
        setCurrentItem(0, false);
        updateIndicator();
        restartAutoPlay();
    }

    public void setOnPageClickListener(OnPageClickListener listener) {
        this.onPageClickListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }

    private void restartAutoPlay() {
        removeCallbacks(autoPlay);
        if (entries.size() > 1 && isAttachedToWindow()) {
            postDelayed(autoPlay, PLAY_INTERVAL_MS);
        }
    }

    private void updateIndicator() {
        if (getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            for (int i = 0; i < parent.getChildCount(); i++) {
                if (parent.getChildAt(i) instanceof PointIndicatorView) {
                    ((PointIndicatorView) parent.getChildAt(i)).setPoints(entries.size(), getCurrentItem());
                }
            }
        }
    }

    public interface OnPageClickListener {
        void onPageClick(BannerEntry entry, int position);
    }

    private class EntryAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return entries.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            final BannerEntry entry = entries.get(position);
            View page = entry.onCreateView(container);
            page.setOnClickListener(v -> {
                if (onPageClickListener != null) {
                    onPageClickListener.onPageClick(entry, position);
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }
}
