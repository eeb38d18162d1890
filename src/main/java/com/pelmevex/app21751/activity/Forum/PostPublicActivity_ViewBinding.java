/*
 * Connects PostPublicActivity to its layout. The constructor looks up sixteen views by id, casts
 * each to the widget type its activity field expects and assigns it. For five of them (img_photo,
 * tv_add_image_text, tv_forum_publish, rl_finish, img_at) it also attaches a debounced listener
 * that passes the clicked view to the activity's onClick. The five View fields keep those views so
 * unbind can remove their listeners after nulling every activity field. unbind clears target
 * first, so a second call throws IllegalStateException.
 */
package com.pelmevex.app21751.activity.Forum;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.wedgit.CircleIndicator;
import com.pelmevex.app21751.wedgit.CustomRecyclerView;
import com.pelmevex.app21751.wedgit.MyScrollView;
import com.pelmevex.app21751.wedgit.WrapContentHeightViewPager;

public class PostPublicActivity_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and nulled at the start of unbind; a null here is what makes a
     * repeated unbind throw.
     */
    public PostPublicActivity target;

    /**
     * Kept only for unbind, which needs the view to call setOnClickListener(null) after the
     * activity's own field has been cleared.
     */
    public View viewImgPhoto;

    public View viewAddImageText;

    public View viewForumPublish;

    public View viewFinish;

    public View viewImgAt;

    /**
     * Each of the five listener classes stores the activity and forwards the view unchanged, so
     * the activity's onClick receives the clicked view itself. As non-static inner classes, they
     * also keep this binding reachable from the view.
     */
    public class ImgPhotoClickListener extends DebouncingOnClickListener {
        public final PostPublicActivity activity;

        public ImgPhotoClickListener(PostPublicActivity postPublicActivity) {
            this.activity = postPublicActivity;
        }

        @Override // butterknife.internal.DebouncingOnClickListener
        public void doClick(View view) {
            this.activity.onClick(view);
        }
    }

    /**
     * Same forwarding as ImgPhotoClickListener, attached to tv_add_image_text.
     */
    public class AddImageTextClickListener extends DebouncingOnClickListener {
        public final PostPublicActivity activity;

        public AddImageTextClickListener(PostPublicActivity postPublicActivity) {
            this.activity = postPublicActivity;
        }

        @Override // butterknife.internal.DebouncingOnClickListener
        public void doClick(View view) {
            this.activity.onClick(view);
        }
    }

    /**
     * Same forwarding, attached to tv_forum_publish.
     */
    public class PublishClickListener extends DebouncingOnClickListener {
        public final PostPublicActivity activity;

        public PublishClickListener(PostPublicActivity postPublicActivity) {
            this.activity = postPublicActivity;
        }

        @Override // butterknife.internal.DebouncingOnClickListener
        public void doClick(View view) {
            this.activity.onClick(view);
        }
    }

    /**
     * Same forwarding, attached to the rl_finish Button.
     */
    public class FinishClickListener extends DebouncingOnClickListener {
        public final PostPublicActivity activity;

        public FinishClickListener(PostPublicActivity postPublicActivity) {
            this.activity = postPublicActivity;
        }

        @Override // butterknife.internal.DebouncingOnClickListener
        public void doClick(View view) {
            this.activity.onClick(view);
        }
    }

    /**
     * Same forwarding, attached to img_at.
     */
    public class ImgAtClickListener extends DebouncingOnClickListener {
        public final PostPublicActivity activity;

        public ImgAtClickListener(PostPublicActivity postPublicActivity) {
            this.activity = postPublicActivity;
        }

        @Override // butterknife.internal.DebouncingOnClickListener
        public void doClick(View view) {
            this.activity.onClick(view);
        }
    }

    @UiThread
    public PostPublicActivity_ViewBinding(PostPublicActivity postPublicActivity, View view) {
        this.target = postPublicActivity;
        // A missing id, or a view of another class, makes the lookup throw with the quoted field
        // description, so layout and field types must stay in step; for example, tv_forum_publish
        // must be a TextView.
        postPublicActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.publish_forum_toolbar, "field 'toolbar'", Toolbar.class);
        postPublicActivity.rv_add_content = Utils.findRequiredViewAsType(view, R.id.rv_add_content, "field 'rv_add_content'", CustomRecyclerView.class);
        // For each clickable view, the raw View is fetched once, cast for the activity field and
        // kept in a binding field, so the same object gets the listener and is later detached.
        View imgPhoto = Utils.findRequiredView(view, R.id.img_photo, "field 'img_photo' and method 'onClick'");
        postPublicActivity.img_photo = Utils.castView(imgPhoto, R.id.img_photo, "field 'img_photo'", ImageView.class);
        this.viewImgPhoto = imgPhoto;
        imgPhoto.setOnClickListener(new ImgPhotoClickListener(postPublicActivity));
        View addImageText = Utils.findRequiredView(view, R.id.tv_add_image_text, "field 'tv_add_image_text' and method 'onClick'");
        postPublicActivity.tv_add_image_text = Utils.castView(addImageText, R.id.tv_add_image_text, "field 'tv_add_image_text'", TextView.class);
        this.viewAddImageText = addImageText;
        addImageText.setOnClickListener(new AddImageTextClickListener(postPublicActivity));
        postPublicActivity.circleIndicator = Utils.findRequiredViewAsType(view, R.id.circleIndicator, "field 'circleIndicator'", CircleIndicator.class);
        postPublicActivity.emoji_viewpager = Utils.findRequiredViewAsType(view, R.id.emoji_viewpager, "field 'emoji_viewpager'", WrapContentHeightViewPager.class);
        postPublicActivity.linFace = Utils.findRequiredViewAsType(view, R.id.lin_face, "field 'linFace'", LinearLayout.class);
        postPublicActivity.imgFace = Utils.findRequiredViewAsType(view, R.id.img_face, "field 'imgFace'", ImageView.class);
        postPublicActivity.sv_root = Utils.findRequiredViewAsType(view, R.id.sv_root, "field 'sv_root'", MyScrollView.class);
        View forumPublish = Utils.findRequiredView(view, R.id.tv_forum_publish, "field 'tv_forum_publish' and method 'onClick'");
        postPublicActivity.tv_forum_publish = Utils.castView(forumPublish, R.id.tv_forum_publish, "field 'tv_forum_publish'", TextView.class);
        this.viewForumPublish = forumPublish;
        forumPublish.setOnClickListener(new PublishClickListener(postPublicActivity));
        View rlFinish = Utils.findRequiredView(view, R.id.rl_finish, "field 'rl_finish' and method 'onClick'");
        // rl_finish must be a Button in the layout, unlike the TextView publish label; castView
        // throws if another widget sits under that id.
        postPublicActivity.rl_finish = Utils.castView(rlFinish, R.id.rl_finish, "field 'rl_finish'", Button.class);
        this.viewFinish = rlFinish;
        rlFinish.setOnClickListener(new FinishClickListener(postPublicActivity));
        View imgAt = Utils.findRequiredView(view, R.id.img_at, "field 'img_at' and method 'onClick'");
        postPublicActivity.img_at = Utils.castView(imgAt, R.id.img_at, "field 'img_at'", ImageView.class);
        this.viewImgAt = imgAt;
        imgAt.setOnClickListener(new ImgAtClickListener(postPublicActivity));
        // The last four views get no listener, so unbind only nulls their activity fields.
        postPublicActivity.activity_publish = Utils.findRequiredViewAsType(view, R.id.activity_publish, "field 'activity_publish'", LinearLayout.class);
        postPublicActivity.rl_tips = Utils.findRequiredViewAsType(view, R.id.rl_tips, "field 'rl_tips'", RelativeLayout.class);
        postPublicActivity.tv_tips = Utils.findRequiredViewAsType(view, R.id.tv_tips, "field 'tv_tips'", TextView.class);
        postPublicActivity.iv_arrow = Utils.findRequiredViewAsType(view, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        PostPublicActivity postPublicActivity = this.target;
        if (postPublicActivity != null) {
            // Clearing target first means a second call reaches the throw below instead of
            // touching fields already set to null.
            this.target = null;
            postPublicActivity.toolbar = null;
            postPublicActivity.rv_add_content = null;
            postPublicActivity.img_photo = null;
            postPublicActivity.tv_add_image_text = null;
            postPublicActivity.circleIndicator = null;
            postPublicActivity.emoji_viewpager = null;
            postPublicActivity.linFace = null;
            postPublicActivity.imgFace = null;
            postPublicActivity.sv_root = null;
            postPublicActivity.tv_forum_publish = null;
            postPublicActivity.rl_finish = null;
            postPublicActivity.img_at = null;
            postPublicActivity.activity_publish = null;
            postPublicActivity.rl_tips = null;
            postPublicActivity.tv_tips = null;
            postPublicActivity.iv_arrow = null;
            // Removing the listeners breaks the chain from each view through its listener to the
            // activity, so these views no longer lead back to it.
            this.viewImgPhoto.setOnClickListener(null);
            this.viewImgPhoto = null;
            this.viewAddImageText.setOnClickListener(null);
            this.viewAddImageText = null;
            this.viewForumPublish.setOnClickListener(null);
            this.viewForumPublish = null;
            this.viewFinish.setOnClickListener(null);
            this.viewFinish = null;
            this.viewImgAt.setOnClickListener(null);
            this.viewImgAt = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
