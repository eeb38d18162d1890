/*
 * Previews the thread being written from the PublishForumPageData that navToActivity keeps in the
 * companion object, then posts it through ForumService. The preview joins the text items into one
 * block and counts the attachments of all items. A successful post closes NewForumPublishActivity
 * and this screen, and the publishing flag blocks a second post while one is running.
 */
package com.pelmevex.app21751.newforum.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import callback.HttpCallback
import com.pelmevex.app21751.R
import com.pelmevex.app21751.base.BaseActivity
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData
import com.wangjing.utilslibrary.ActivityStack
import network.ApiClient
import service.ForumService

/**
 * The thread being written as it will read, with the button that publishes it; once published, the
 * publish screen closes too.
 */
class ForumPreviewActivity : BaseActivity() {
    private var publishing = false

    companion object {
        private var pageData: PublishForumPageData? = null

        @JvmStatic
        fun navToActivity(context: Context, pageData: PublishForumPageData) {
            this.pageData = pageData
            context.startActivity(Intent(context, ForumPreviewActivity::class.java))
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_forum_preview)
        // With no page data, for example after the process was recreated and the companion value
        // is empty again, the screen closes before any view is filled.
        val data = pageData ?: return finish()
        findViewById<View>(R.id.rl_finish).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_title).text = data.title
        findViewById<TextView>(R.id.tv_forum_name).text = getString(R.string.forum_preview_info, data.forum_name, data.getShow_range_Name())
        // Only text items go into the body, one per line, with a null content giving an empty
        // line; e.g. two text items and a picture item give two lines.
        findViewById<TextView>(R.id.tv_content).text = data.items_data.filter { it.itemType == ForumItemEntity.TYPE_TEXT }
                .joinToString("\n") { it.content ?: "" }
        // Attachments are counted over every item, so an item with 3 and an item with none give 3;
        // a null list counts as 0.
        val pictures = data.items_data.sumOf { it.attaches?.size ?: 0 }
        findViewById<TextView>(R.id.tv_pictures).text = getString(R.string.forum_preview_pictures, pictures)
        findViewById<View>(R.id.tv_publish).setOnClickListener { publish(data) }
    }

    private fun publish(data: PublishForumPageData) {
        // Repeated taps during a post are ignored; onAfter resets the flag so the button works
        // again once the request ends.
        if (publishing) {
            return
        }
        publishing = true
        ApiClient.getInstance().create(ForumService::class.java).postNewThread(data).enqueue(object : HttpCallback<BaseEntity<Int>>() {
            override fun onSuc(response: BaseEntity<Int>) {
                Toast.makeText(mContext, R.string.forum_publish_success, Toast.LENGTH_SHORT).show()
                // The publish screen is closed by class through the activity stack before this one
                // finishes, so the user does not land back on the draft.
                ActivityStack.finishActivity(NewForumPublishActivity::class.java)
                finish()
            }

            override fun onAfter() {
                publishing = false
            }
        })
    }
}
