/*
 * Shows popularity rankings in week and total tabs, plus a bottom bar with one user's rank, avatar
 * and name. Each DatingGiftPopularityFragment receives the uid and a type of 0 or 1, and reports a
 * UserSend through its callback. Both callbacks go to setCon, so the bottom bar shows whichever
 * fragment reported last. The bottom button sends logged-out users to LoginActivity and otherwise
 * closes the screen. The lazily created binding inflates the layout and sets the content view on
 * its first use in init.
 */
package com.pelmevex.app21751.activity

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.pelmevex.app21751.R
import com.pelmevex.app21751.activity.adapter.DatingCharmPagerAdapter
import com.pelmevex.app21751.databinding.ActivityDatinggiftpopuBinding
import com.pelmevex.app21751.entity.UserSend
import com.pelmevex.app21751.fragment.DatingGiftPopularityFragment
import com.pelmevex.app21751.base.BaseActivity
import image.ImageLoader
import image.ImageOptions
import lib.common.account.session.UserSession

class DatingGiftPopularityActivity : BaseActivity() {
    // Inflated reflectively on first access and installed as the content view
    val binding: ActivityDatinggiftpopuBinding by lazy {
        val inflated = ActivityDatinggiftpopuBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityDatinggiftpopuBinding
        initExtraViews()
        setContentView(inflated.root)
        inflated
    }
    var uid = "0"
    override fun init(savedInstanceState: Bundle?) {
        uid = intent?.getStringExtra("uid") ?: "0"
        // Setting the title is the first access to binding, so the layout is inflated here before
        // the tab styling below runs.
        binding.tvTitle.text = resources.getString(R.string.popularity_list)
        // Selected and unselected tab text both use size 16, so switching tabs changes only the
        // bold styling and not the size.
        binding.tabLayout.setTextBold(Typeface.BOLD)
        binding.tabLayout.setTextsize(16f)
        binding.tabLayout.setTextUnselectSize(16)
        val tabs =
            arrayOf(resources.getString(R.string.week_rank), resources.getString(R.string.total_rank))
        val list: ArrayList<Fragment> = arrayListOf()
        val bundle = Bundle()
        bundle.putInt("type", 0);
        bundle.putString("uid", uid);
        val fragment = DatingGiftPopularityFragment()
        fragment.arguments = bundle
        // Both pages share this callback, so a report from either tab overwrites the bottom bar.
        fragment.setUserSendCallback {
            setCon(it)
        }
        list.add(fragment)

        val bundle1 = Bundle()
        bundle1.putInt("type", 1);
        bundle1.putString("uid", uid);
        val fragment1 = DatingGiftPopularityFragment()
        fragment1.arguments = bundle1
        fragment1.setUserSendCallback {
            setCon(it)
        }
        list.add(fragment1)

        // Fragments and tab titles are matched by list position, so week comes first and total
        // second.
        val adapter = DatingCharmPagerAdapter(supportFragmentManager, list, tabs)
        binding.viewPager.adapter = adapter
        binding.tabLayout.setViewPager(binding.viewPager)
        binding.ivBack.setOnClickListener { goBack() }
        binding.bottomButton.setOnClickListener { onLoginCheckClick() }
    }

    override fun setAppTheme() {}

    private fun goBack() {
        finish()
    }

    /**
     * When user_send is null, the rank shows "0" and the name is set to null. The avatar loader
     * then gets an empty path, with the default avatar set as both the placeholder and the error
     * image.
     */
    fun setCon(user_send: UserSend?) {
        binding.tvRankBottom.text = user_send?.rank ?: "0"
        ImageLoader.loadImage(
            binding.ivavatarBottomDatingpopu, user_send?.avatar ?: "", ImageOptions.builder()
                .placeholder(R.mipmap.icon_default_avatar)
                .error(R.mipmap.icon_default_avatar)
                .build()
        )
        binding.tvNameBottom.text = user_send?.username
    }

    /**
     * 登录检查
     */
    private fun onLoginCheckClick() {
        // Logged-out users are sent to log in and this screen stays open; logged-in users just
        // close it.
        if (!UserSession.getInstance().isLogin()) {
            startActivity(Intent(mContext, LoginActivity::class.java))
        } else {
            finish()
        }
    }
}
