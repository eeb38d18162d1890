/*
 * Shows two DatingGiftFragment pages in a pager linked to a tab strip. The first page has type 0
 * under the me_receive title, and the second has type 1 under me_send. Unlike the ranking screens,
 * no uid is passed to the fragments. The lazily created binding inflates the layout and sets the
 * content view the first time init uses it.
 */
package com.pelmevex.app21751.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.pelmevex.app21751.R
import com.pelmevex.app21751.activity.adapter.DatingCharmPagerAdapter
import com.pelmevex.app21751.databinding.ActivityDatinggiftBinding
import com.pelmevex.app21751.fragment.DatingGiftFragment
import com.pelmevex.app21751.base.BaseActivity

class DatingGiftActivity : BaseActivity() {
    // Inflated reflectively on first access and installed as the content view
    val binding: ActivityDatinggiftBinding by lazy {
        // Reflectively calls the binding class's static inflate(LayoutInflater), so the receiver
        // passed to invoke is null.
        val inflated = ActivityDatinggiftBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityDatinggiftBinding
        initExtraViews()
        setContentView(inflated.root)
        inflated
    }
    override fun init(savedInstanceState: Bundle?) {
        val tabs =
            arrayOf(resources.getString(R.string.me_receive), resources.getString(R.string.me_send))
        val list: ArrayList<Fragment> = arrayListOf()
        val bundle = Bundle()
        bundle.putInt("type", 0);
        val fragment = DatingGiftFragment()
        fragment.arguments = bundle
        list.add(fragment)
        val bundle1 = Bundle()
        bundle1.putInt("type", 1);
        val fragment1 = DatingGiftFragment()
        fragment1.arguments = bundle1
        list.add(fragment1)
        // Reuses the charm pager adapter, which matches each fragment to a tab title by position.
        val adapter = DatingCharmPagerAdapter(supportFragmentManager, list, tabs)
        // This is the first access to binding, so the view hierarchy is built and installed here.
        binding.viewPager.adapter = adapter
        binding.tabLayout.setViewPager(binding.viewPager)
        binding.ivBack.setOnClickListener { goBack() }
    }

    override fun setAppTheme() {}

    private fun goBack() {
        finish()
    }
}
