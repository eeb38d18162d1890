/*
 * Connects a PostAlbumAdapter.ItemViewHolder to its two SimpleDraweeView children, image and
 * icon_pic_del, by looking each up by id in the given item view, and clears them again on unbind.
 */
package com.pelmevex.app21751.activity.Forum.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelmevex.app21751.R;
import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.internal.Utils;

public class PostAlbumAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public PostAlbumAdapter.ItemViewHolder target;

  @UiThread
  public PostAlbumAdapter$ItemViewHolder_ViewBinding(PostAlbumAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a SimpleDraweeView; the
    // quoted field name is used in that error message.
    target.image = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'image'", SimpleDraweeView.class);
    target.icon_pic_del = Utils.findRequiredViewAsType(source, R.id.icon_pic_del, "field 'icon_pic_del'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostAlbumAdapter.ItemViewHolder target = this.target;
    // A second unbind throws, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.icon_pic_del = null;
  }
}
