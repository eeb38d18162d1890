/*
 * Shows four fixed description pages that the user swipes through in a ViewPager. init inflates
 * one layout per page into pageViews in display order and hands that list to a small PagerAdapter.
 * The adapter never inflates anything itself. It adds and removes the same view objects as pages
 * come and go, using each view as its own page key.
 */
package com.pelmevex.app21751.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.pelmevex.app21751.R
import com.pelmevex.app21751.databinding.ActivityPrivilegeDescripBinding
import com.pelmevex.app21751.base.BaseActivity

class PrivilegeDescripActivity : BaseActivity() {
    // Inflated reflectively on first access, then attached as the content view
    private val binding: ActivityPrivilegeDescripBinding by lazy {
        val inflated = ActivityPrivilegeDescripBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityPrivilegeDescripBinding
        initExtraViews()
        setContentView(inflated.root)
        inflated
    }
    /**
     * Filled only in init, in page order; the adapter holds this same list, so its order is the
     * swipe order.
     */
    private val pageViews: MutableList<View> = ArrayList()

    fun onBackClicked(view: View) {
        finish()
    }

    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        // The views are inflated with no parent because the adapter attaches them to the pager's
        // container later.
        pageViews.add(
            LayoutInflater.from(mContext).inflate(
                R.layout.layout_privilegedescrip1,
                null
            )
        )
        pageViews.add(
            LayoutInflater.from(mContext).inflate(
                R.layout.layout_privilegedescrip2,
                null
            )
        )
        pageViews.add(
            LayoutInflater.from(mContext).inflate(
                R.layout.layout_privilegedescrip3,
                null
            )
        )
        pageViews.add(
            LayoutInflater.from(mContext).inflate(
                R.layout.layout_privilegedescrip4,
                null
            )
        )
        val adapter = ViewPagerAdapter(pageViews)
        binding.viewPager.adapter = adapter
        binding.back.setOnClickListener { this.onBackClicked(it) }
    }

    /**
     * Each page's key object is its view, which is why isViewFromObject compares by identity.
     * instantiateItem adds the stored view and returns it, and destroyItem removes it, so a page
     * reuses the same view each time it is shown.
     */
    class ViewPagerAdapter(private val viewList: List<View>) : PagerAdapter() {
        override fun getCount(): Int {
            return viewList.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(viewList[position])
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            container.addView(viewList[position], 0)
            return viewList[position]
        }
    }


}
