/*
 * Finds the views of PaiPublishActivity in a source view by id and stores them in its fields, then
 * releases them in unbind. The constructor sets 23 fields, and unbind sets those same 23 back to
 * null, dropping the activity's references to the view tree. Every lookup uses
 * findOptionalViewAsType, so an id missing from the layout leaves its field null, while a view of
 * the wrong class raises an error naming the field.
 */
package com.pelmevex.app21751.activity.Pai;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.wedgit.CircleIndicator;
import com.pelmevex.app21751.wedgit.MyScrollView;
import com.pelmevex.app21751.wedgit.PasteEditText;
import com.pelmevex.app21751.wedgit.SquareGridView;
import com.pelmevex.app21751.wedgit.topicview.TopicView;
import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.internal.Utils;

public class PaiPublishActivity_ViewBinding implements Unbinder {
	/**
	 * Activity whose fields are filled; unbind sets it to null, and that null then marks the
	 * binding as already cleared.
	 */
	public PaiPublishActivity target;

	/**
	 * Must run on the UI thread, with source being the view tree that holds these ids.
	 */
	@UiThread
	public PaiPublishActivity_ViewBinding(PaiPublishActivity target, View source) {
		this.target = target;

		// Lookups run in field order and do not depend on one another, so adding a view here only
		// needs a matching line in unbind.
		target.llRoot = Utils.findOptionalViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
		target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.btnBack = Utils.findOptionalViewAsType(source, R.id.btn_back, "field 'btnBack'", Button.class);
		target.btnPublish = Utils.findOptionalViewAsType(source, R.id.btn_publish, "field 'btnPublish'", Button.class);
		// Several declared classes are the app's own widget types; the cast to each is checked, so
		// the layout must use that class or a subclass for the id.
		target.paiPublishEtInput = Utils.findOptionalViewAsType(source, R.id.pai_publish_et_input, "field 'paiPublishEtInput'", PasteEditText.class);
		target.photoGrid = Utils.findOptionalViewAsType(source, R.id.photo_gridview, "field 'photoGrid'", SquareGridView.class);
		target.topicView = Utils.findOptionalViewAsType(source, R.id.topicView, "field 'topicView'", TopicView.class);
		target.tvTopic = Utils.findOptionalViewAsType(source, R.id.tv_topic, "field 'tvTopic'", TextView.class);
		target.llFace = Utils.findOptionalViewAsType(source, R.id.ll_face, "field 'llFace'", LinearLayout.class);
		target.imvFace = Utils.findOptionalViewAsType(source, R.id.imv_face, "field 'imvFace'", ImageView.class);
		target.llHideKeyBoard = Utils.findOptionalViewAsType(source, R.id.ll_hide_keyboard, "field 'llHideKeyBoard'", LinearLayout.class);
		target.tvAddress = Utils.findOptionalViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
		target.imvDelAddress = Utils.findOptionalViewAsType(source, R.id.imv_del_address, "field 'imvDelAddress'", ImageView.class);
		target.emojiViewPager = Utils.findOptionalViewAsType(source, R.id.emoji_viewpager, "field 'emojiViewPager'", ViewPager.class);
		target.circleIndicator = Utils.findOptionalViewAsType(source, R.id.circleIndicator, "field 'circleIndicator'", CircleIndicator.class);
		target.scrollView = Utils.findOptionalViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
		target.rlVideo = Utils.findOptionalViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
		// SimpleDraweeView comes from the Fresco library rather than the app's widget package.
		target.sdvCover = Utils.findOptionalViewAsType(source, R.id.sdv_video_cover, "field 'sdvCover'", SimpleDraweeView.class);
		target.imvPlay = Utils.findOptionalViewAsType(source, R.id.imv_play, "field 'imvPlay'", ImageView.class);
		target.llAt = Utils.findOptionalViewAsType(source, R.id.ll_at, "field 'llAt'", LinearLayout.class);
		target.tvHotTopic = Utils.findOptionalViewAsType(source, R.id.tv_hot_topic, "field 'tvHotTopic'", TextView.class);
		target.llTopic = Utils.findOptionalViewAsType(source, R.id.ll_topic, "field 'llTopic'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		PaiPublishActivity target = this.target;
		// Reading target into a local first lets the fields be cleared after this.target is
		// nulled, so a repeat call fails fast at this null check.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Each field nulled here must match one assigned in the constructor; a field left out
		// would keep its view referenced after unbind.
		target.llRoot = null;
		target.toolbar = null;
		target.tvTitle = null;
		target.btnBack = null;
		target.btnPublish = null;
		target.paiPublishEtInput = null;
		target.photoGrid = null;
		target.topicView = null;
		target.tvTopic = null;
		target.llFace = null;
		target.imvFace = null;
		target.llHideKeyBoard = null;
		target.tvAddress = null;
		target.imvDelAddress = null;
		target.emojiViewPager = null;
		target.circleIndicator = null;
		target.scrollView = null;
		target.rlVideo = null;
		target.sdvCover = null;
		target.imvPlay = null;
		target.llAt = null;
		target.tvHotTopic = null;
		target.llTopic = null;
	}
}
