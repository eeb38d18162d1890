package com.pelmevex.app21751.wedgit.autoviewpager;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevex.app21751.R;

import java.util.List;

import common.app.core.widget.drawable.TextTagDrawable;

/**
 * Pages of pictures for an {@link AutoViewPager}, going round without end: page n shows item
 * n % {@link #getRealCount()}. Each page holds the picture, an advert tag and a close button; the
 * subclass fills them.
 */
public abstract class AutoPagerAdapter<T> extends PagerAdapter {

    private static final int ROUNDS = 10000;

    protected final Context context;
    protected final List<T> items;
    private AutoViewPager pager;
    private int startPosition;

    public AutoPagerAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public abstract void bindImage(SimpleDraweeView view, int position, T item);

    /** The advert tag is hidden unless the subclass shows it. */
    public void bindAdTag(ImageView imageView, T item) {
        imageView.setVisibility(View.GONE);
    }

    /** The close button is hidden unless the subclass shows it. */
    public void bindCloseButton(ImageView imageView, T item) {
        imageView.setVisibility(View.GONE);
    }

    /** Restyles the indicator dot of the current item; the dot is drawn in the main colour first. */
    public void setSelectedIndicator(ImageView circleIndicator, T item) {
    }

    public void setUnselectedIndicator(ImageView circleIndicator, T item) {
    }

    public int getRealCount() {
        return items == null ? 0 : items.size();
    }

    T getItem(int position) {
        return items.get(position % getRealCount());
    }

    /** Shows these pages in the pager from the start position and starts the turning. */
    public void bindViewPager(AutoViewPager pager, AutoPagerAdapter<T> adapter) {
        this.pager = pager;
        pager.setAdapter(adapter);
        setStartPosition(startPosition);
        if (getRealCount() > 1) {
            pager.startAutoScroll();
        } else {
            pager.stopAutoScroll();
        }
    }

    /** Shows the item at this (real) position. */
    public void setStartPosition(int position) {
        startPosition = position;
        int real = getRealCount();
        if (pager != null && real > 0) {
            int page = real > 1 ? real * (ROUNDS / 2) + position % real : 0;
            pager.setCurrentItem(page, false);
        }
    }

    @Override
    public int getCount() {
        int real = getRealCount();
        return real > 1 ? real * ROUNDS : real;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        T item = getItem(position);
        FrameLayout page = new FrameLayout(context);
        SimpleDraweeView image = new SimpleDraweeView(context);
        page.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int main = ContextCompat.getColor(context, R.color.qf_skin_color_main);
        ImageView adTag = new ImageView(context);
        adTag.setImageDrawable(new TextTagDrawable(context, "广告", Color.WHITE, 0x80000000, true));
        page.addView(adTag, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.BOTTOM));
        ImageView close = new ImageView(context);
        close.setImageDrawable(new TextTagDrawable(context, "关闭", Color.WHITE, main, true));
        page.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        bindImage(image, position % getRealCount(), item);
        bindAdTag(adTag, item);
        bindCloseButton(close, item);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
