/*
 * Binds the voice recording screen's views into RecordAudioActivity and routes taps on three of
 * them, the voice bar, the delete row and the finish control, to the activity's onClick. The
 * constructor stores each clickable view both on the activity and in a field here, because unbind
 * needs it to detach the listener. unbind clears the activity's view fields, then the listeners,
 * and can run only once.
 */
package com.pelmevex.app21751.activity.My;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app21751.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class RecordAudioActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value means the bindings are already gone.
   */
  public RecordAudioActivity target;

  public View voiceBarView;

  public View deleteView;

  public View finishView;

  /**
   * A missing id or a view of another class makes the Utils lookups throw IllegalStateException
   * naming the quoted field.
   */
  @UiThread
  public RecordAudioActivity_ViewBinding(RecordAudioActivity target, View source) {
    this.target = target;

    View view;
    target.btn_record = Utils.findRequiredViewAsType(source, R.id.btn_record, "field 'btn_record'", Button.class);
    target.tv_text_time = Utils.findRequiredViewAsType(source, R.id.tv_text_time, "field 'tv_text_time'", TextView.class);
    target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
    target.tv_second = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tv_second'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_yuyintiao, "field 'll_yuyintiao' and method 'onClick'");
    target.ll_yuyintiao = Utils.castView(view, R.id.ll_yuyintiao, "field 'll_yuyintiao'", LinearLayout.class);
    voiceBarView = view;
    // The shared debouncing listener drops taps arriving before the main thread re-enables clicks,
    // so onClick sees one tap per quick burst and must branch on the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_delete, "field 'll_delete' and method 'onClick'");
    target.ll_delete = Utils.castView(view, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_yuyin_time = Utils.findRequiredViewAsType(source, R.id.tv_yuyin_time, "field 'tv_yuyin_time'", TextView.class);
    target.btn_play_anim = Utils.findRequiredViewAsType(source, R.id.btn_play_anim, "field 'btn_play_anim'", Button.class);
    // Here rl_finish is cast to LinearLayout, so this layout's rl_finish must be a LinearLayout or
    // castView throws.
    view = Utils.findRequiredView(source, R.id.rl_finish, "field 'rl_finish' and method 'onClick'");
    target.rl_finish = Utils.castView(view, R.id.rl_finish, "field 'rl_finish'", LinearLayout.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordAudioActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_record = null;
    target.tv_text_time = null;
    target.ll_time = null;
    target.tv_second = null;
    target.ll_yuyintiao = null;
    target.tv_description = null;
    target.ll_delete = null;
    target.tv_yuyin_time = null;
    target.btn_play_anim = null;
    target.rl_finish = null;
    target.tv_tips = null;
    target.img_head = null;

    // Removing the listeners drops their captured reference to the activity.
    voiceBarView.setOnClickListener(null);
    voiceBarView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
