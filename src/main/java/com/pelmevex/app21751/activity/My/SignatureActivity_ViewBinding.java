/*
 * Binds SignatureActivity's edit box and save button, and routes clicks on the save button and the
 * rl_finish view to its onClick, which tells them apart by view id. Both listeners are debouncing
 * ones, so a second click in quick succession is dropped; unbind removes both listeners and clears
 * the fields.
 */
package com.pelmevex.app21751.activity.My;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app21751.R;

public class SignatureActivity_ViewBinding implements Unbinder {
  public SignatureActivity target;

  /**
   * Kept so unbind can detach the listener from this view.
   */
  public View btnSaveView;

  public View finishView;

  @UiThread
  public SignatureActivity_ViewBinding(SignatureActivity target, View source) {
    this.target = target;

    target.edit_signature = Utils.findRequiredViewAsType(source, R.id.edit_signature, "field 'edit_signature'", EditText.class);
    // One lookup serves both the btn_save field and its click listener; castView then checks that
    // the view is a Button.
    btnSaveView = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onClick'");
    target.btn_save = Utils.castView(btnSaveView, R.id.btn_save, "field 'btn_save'", Button.class);
    btnSaveView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedId) {
        target.onClick(clickedId);
      }
    }
    );
    finishView = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    finishView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedId) {
        target.onClick(clickedId);
      }
    }
    );
  }

  @Override
  @CallSuper
  public void unbind() {
    SignatureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_signature = null;
    target.btn_save = null;

    // Removing the listeners stops clicks after unbind from calling back into the activity.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
