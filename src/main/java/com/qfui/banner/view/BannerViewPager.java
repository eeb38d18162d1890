/*
 * Pages through a list, inflating layoutId for each item and handing the view to the binder. A
 * NormalIndicator is kept in step through onPageSelected. startLoop posts the next runnable on the
 * main-thread handler; it advances one page, wraps to 0 after the last, and reposts itself every
 * LOOP_INTERVAL. stopLoop clears both the flag and the pending post. Detaching removes the post
 * but keeps the flag, so attaching again resumes, while ON_DESTROY of the given lifecycle stops
 * it.
 */
package com.qfui.banner.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.qfui.banner.indicator.NormalIndicator;

import java.util.ArrayList;
import java.util.List;

import lib.ui.banner.holder.BannerItemBinder;

/**
 * A banner of pages made from one item layout per item. While looping it turns to the next page
 * every few seconds, back to the first after the last; it stops when its lifecycle is destroyed.
 */
public class BannerViewPager extends ViewPager {

    /**
     * Milliseconds between automatic page turns.
     */
    public static final long LOOP_INTERVAL = 3000;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public NormalIndicator indicator;
    /**
     * Records whether looping was asked for, across detach and attach; only startLoop and stopLoop
     * change it.
     */
    public boolean looping;

    public final Runnable next = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            // With 0 or 1 pages nothing turns, but the runnable still reposts, so pages added
            // later start turning. With 3 pages at item 2, the next item is (2+1)%3 = 0.
            if (adapter != null && adapter.getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount());
            }
            handler.postDelayed(this, LOOP_INTERVAL);
        }
    };

    public BannerViewPager(@NonNull Context context) {
        this(context, null);
    }

    public BannerViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) {
                    indicator.setSelected(position);
                }
            }
        });
    }

    public <T> BannerViewPager setData(Lifecycle lifecycle, final List<T> items, final int layoutId, final BannerItemBinder<T> binder) {
        // A null list is shown as an empty one, so getCount returns 0.
        final List<T> data = items == null ? new ArrayList<T>() : items;
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as its key, so an identity check
                // matches a view to its key.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = LayoutInflater.from(container.getContext()).inflate(layoutId, container, false);
                binder.bind(view, data.get(position), position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Stops the loop when the given lifecycle is destroyed, so no turn stays queued on the
        // handler after that.
        lifecycle.addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    stopLoop();
                }
            }
        });
        // Rebuilds the indicator for the new page count and marks the current page.
        if (indicator != null) {
            indicator.setCount(data.size());
            indicator.setSelected(getCurrentItem());
        }
        return this;
    }

    public BannerViewPager setIndicator(NormalIndicator indicator) {
        this.indicator = indicator;
        // Works before or after setData: with no adapter yet it shows no dots, and setData fills
        // them in later.
        indicator.setCount(getAdapter() == null ? 0 : getAdapter().getCount());
        indicator.setSelected(getCurrentItem());
        return this;
    }

    public void startLoop() {
        // Clearing first keeps repeated startLoop calls from queuing two runnables, which would
        // turn pages twice per interval.
        stopLoop();
        looping = true;
        handler.postDelayed(next, LOOP_INTERVAL);
    }

    public void stopLoop() {
        looping = false;
        handler.removeCallbacks(next);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending turn without clearing looping, so onAttachedToWindow can restart the
        // loop.
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (looping) {
            startLoop();
        }
    }
}
