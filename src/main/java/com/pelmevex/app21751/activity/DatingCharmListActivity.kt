/*
 * Shows a user's rankings as two pager pages, each a DatingCharmFragment, linked to a tab strip.
 * The "uid" extra goes to both fragments, together with type 0 for the first tab (week_rank) and
 * type 1 for the second (total_rank). The binding is created lazily. Its first use in init
 * inflates the layout, runs initExtraViews and sets the content view.
 */
package com.pelmevex.app21751.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.pelmevex.app21751.R
import com.pelmevex.app21751.activity.adapter.DatingCharmPagerAdapter
import com.pelmevex.app21751.databinding.ActivityDatingcharmBinding
import com.pelmevex.app21751.fragment.DatingCharmFragment
import com.pelmevex.app21751.base.BaseActivity

class DatingCharmListActivity : BaseActivity() {
    // Inflated reflectively on first access and installed as the content view
    val binding: ActivityDatingcharmBinding by lazy {
        // Calls the generated binding's static inflate(LayoutInflater) through reflection, which
        // is why the receiver passed to invoke is null.
        val inflated = ActivityDatingcharmBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityDatingcharmBinding
        initExtraViews()
        setContentView(inflated.root)
        inflated
    }
    var uid = "0"
    override fun init(savedInstanceState: Bundle?) {
        // Falls back to "0" when there is no intent or no "uid" extra.
        uid = intent?.getStringExtra("uid") ?: "0"
        val tabs =
            arrayOf(resources.getString(R.string.week_rank), resources.getString(R.string.total_rank))
        val list: ArrayList<Fragment> = arrayListOf()
        val bundle = Bundle()
        bundle.putInt("type", 0);
        bundle.putString("uid", uid);
        val fragment = DatingCharmFragment()
        fragment.arguments = bundle
        list.add(fragment)
        val bundle1 = Bundle()
        bundle1.putInt("type", 1);
        bundle1.putString("uid", uid);
        val fragment1 = DatingCharmFragment()
        fragment1.arguments = bundle1
        list.add(fragment1)
        // The pager pairs fragments with tab titles by position, so the list and the tabs array
        // must stay in the same order.
        val adapter = DatingCharmPagerAdapter(supportFragmentManager, list, tabs)
        // This is the first access to binding, so the layout is inflated and set as the content
        // view here.
        binding.viewPager.adapter = adapter
        binding.tabLayout.setViewPager(binding.viewPager)
        binding.ivBack.setOnClickListener { goBack() }
    }

    override fun setAppTheme() {}

    private fun goBack() {
        finish()
    }
}
