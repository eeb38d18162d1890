/*
 * Exercises three widgets on a Robolectric activity: ToggleButton's change callback,
 * PagerSlidingTabStrip's two-way link with a ViewPager, and NoDoubleClickListener's tap throttle.
 * Steps that depend on time drive the main Looper through its shadow, so posted work runs and the
 * throttle clock advances only when the test idles it. TitledPages gives the pager empty pages
 * with fixed titles.
 */
package com.pelmevex.app21751.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.wedgit.PagerSlidingTabStrip;
import com.pelmevex.app21751.wedgit.ToggleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import listener.NoDoubleClickListener;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void toggleReportsTapsButNotSilentSets() {
        ToggleButton toggle = new ToggleButton(activity);
        List<Boolean> reported = new ArrayList<>();
        // Each reported state is appended, so the list keeps the order of the callbacks.
        toggle.setOnToggleChanged(reported::add);

        toggle.performClick();
        toggle.performClick();
        // The expected list traces as: tap gives true, tap gives false, setToggleOn adds nothing,
        // tap gives false because the toggle was on, and toggleOn gives true. So setToggleOn
        // changes the state silently, while toggleOn reports.
        toggle.setToggleOn();
        toggle.performClick();
        toggle.toggleOn();

        assertEquals(List.of(true, false, false, true), reported);
    }

    @Test
    public void tabStripFollowsThePagerAndTurnsItsPage() {
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        pager.setAdapter(new TitledPages("推荐", "最新", "关注"));
        PagerSlidingTabStrip strip = new PagerSlidingTabStrip(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(strip, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120));
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600));
        // Attaching the root puts the strip and the pager into the activity's window before they
        // are linked.
        activity.setContentView(root);
        // Each page title from the adapter becomes one tab, so the three titles give three tabs.
        strip.setViewPager(pager);
        List<Integer> selected = new ArrayList<>();
        // The listener is registered on the strip, not the pager. The final assertion expects it
        // to hear both the tab click and the direct pager change, in that order.
        strip.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selected.add(position);
            }
        });
        // The strip's first child holds the tab views in page order.
        ViewGroup tabs = (ViewGroup) strip.getChildAt(0);
        int current = ContextCompat.getColor(activity, R.color.color_222222);
        int other = ContextCompat.getColor(activity, R.color.color_999999);

        assertEquals(3, tabs.getChildCount());
        assertEquals("最新", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertEquals(current, ((TextView) tabs.getChildAt(0)).getCurrentTextColor());

        // A tab click turns the pager. Idling the main looper runs the posted work before the
        // current item and the tab colours are checked.
        tabs.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(current, ((TextView) tabs.getChildAt(2)).getCurrentTextColor());
        assertEquals(other, ((TextView) tabs.getChildAt(0)).getCurrentTextColor());

        // Changing the pager directly must also recolour the tabs, so the strip follows the pager
        // and not only its own clicks.
        pager.setCurrentItem(1, false);
        assertEquals(current, ((TextView) tabs.getChildAt(1)).getCurrentTextColor());
        assertEquals(other, ((TextView) tabs.getChildAt(2)).getCurrentTextColor());
        assertEquals(List.of(2, 1), selected);
    }

    @Test
    public void noDoubleClickListenerDropsASecondTapWithinASecond() {
        View view = new View(activity);
        int[] taps = {0};
        view.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                taps[0]++;
            }
        });

        // Two taps with no clock change between them: only the first reaches onNoDoubleClick.
        view.performClick();
        view.performClick();
        assertEquals(1, taps[0]);

        // Advancing the looper clock by exactly MIN_INTERVAL is enough for the next tap to count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(NoDoubleClickListener.MIN_INTERVAL));
        view.performClick();
        assertEquals(2, taps[0]);
    }

    /**
     * Each page is an empty FrameLayout added to the container, and that view is itself the page
     * object, so isViewFromObject compares by identity. The class is an inner class so it can use
     * the test's activity.
     */
    private class TitledPages extends PagerAdapter {
        private final String[] titles;

        TitledPages(String... titles) {
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            FrameLayout page = new FrameLayout(activity);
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
}
