/*
 * Draws a row of dots, one per real item of a pager, and recolours them as pages change.
 * setViewPager moves the page listener from any earlier pager to the new one, builds the dots and
 * marks the current page. After that, each page selection calls select, which maps the page to a
 * dot and lets an AutoPagerAdapter restyle every dot.
 */
package com.pelmevex.app21751.wedgit.autoviewpager;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app21751.R;

/** One dot per item of an {@link AutoViewPager}'s {@link AutoPagerAdapter}; the current item's dot is in the main colour. */
public class AutoCircleIndicator extends LinearLayout {

    private AutoViewPager pager;

    public AutoCircleIndicator(Context context) {
        this(context, null);
    }

    public AutoCircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setViewPager(AutoViewPager viewPager) {
        // Detaching from the earlier pager stops its page changes from moving these dots.
        if (pager != null) {
            pager.removeOnPageChangeListener(pageListener);
        }
        pager = viewPager;
        pager.addOnPageChangeListener(pageListener);
        removeAllViews();
        // 6 dp in pixels, with half of it as margin on each side, so neighbouring dots sit one
        // dot-width apart; at density 3 each dot is 18 px with 9 px margins.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < realCount(); i++) {
            LayoutParams params = new LayoutParams(size, size);
            params.leftMargin = params.rightMargin = size / 2;
            addView(new ImageView(getContext()), params);
        }
        select(pager.getCurrentItem());
    }

    private int realCount() {
        PagerAdapter adapter = pager.getAdapter();
        // An AutoPagerAdapter reports getCount as many rounds of its items, so the dot count comes
        // from its item count instead.
        if (adapter instanceof AutoPagerAdapter) {
            return ((AutoPagerAdapter<?>) adapter).getRealCount();
        }
        return adapter == null ? 0 : adapter.getCount();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void select(int position) {
        int count = getChildCount();
        // With no dots there is nothing to mark, and returning here also avoids the modulo by zero
        // below.
        if (count == 0) {
            return;
        }
        // Maps the endless page number to a dot; with 3 dots, page 15001 selects dot 1.
        int current = position % count;
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < count; i++) {
            ImageView dot = (ImageView) getChildAt(i);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(ContextCompat.getColor(getContext(),
                    i == current ? R.color.qf_skin_color_main : R.color.color_cccccc));
            dot.setImageDrawable(circle);
            if (adapter instanceof AutoPagerAdapter) {
                AutoPagerAdapter autoAdapter = (AutoPagerAdapter) adapter;
                if (i == current) {
                    // The hooks run after the default colour is set, so the adapter can override
                    // it; since i is below the real count, item i is this dot's own item.
                    autoAdapter.setSelectedIndicator(dot, autoAdapter.getItem(i));
                } else {
                    autoAdapter.setUnselectedIndicator(dot, autoAdapter.getItem(i));
                }
            }
        }
    }

    /**
     * Field initializers run before the constructor body, so this listener exists before
     * setViewPager can use it.
     */
    private final ViewPager.SimpleOnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };
}
