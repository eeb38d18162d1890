/*
 * Shows a small non-modal toast-like dialog saying that a user sent a gift, with avatar, name,
 * gift cover and count. Callers call setData with the entity and a slot position and then call
 * show. setWindowParams uses the position to stack several toasts vertically, and init fills the
 * views from the entity. show and dismiss add and remove the fragment through their own
 * transactions, committing even after state has been saved.
 */
package com.pelmevex.app21751.wedgit.dialog.gift;

import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseDialogFragment;
import com.pelmevex.app21751.entity.gift.GiftDisplayEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import image.ImageLoader;
import lib.base.core.util.CommonUtils;

/**
 * 赠送礼物弹窗显示
 */
public class GiftDisplayDialog extends BaseDialogFragment {


    /**
     * 用户头像
     */
    public SimpleDraweeView sdvAvatar;

    /**
     * 用户昵称
     */
    public TextView tvUserName;

    /**
     * 送出礼物描述
     */
    public TextView tvGiftName;

    /**
     * 送出礼物封面
     */
    public SimpleDraweeView sdvGiftCover;

    /**
     * 送出礼物数量
     */
    public TextView tvGiftNum;

    /**
     * Set by setData. When it is null, init leaves the views as laid out.
     */
    public GiftDisplayEntity entity;

    /**
     * Slot index for vertical stacking. A value of 0 puts the toast at vertical center.
     */
    public int position = 0;

    @Override
    public int getLayoutId() {
        return R.layout.layout_gift_toast;
    }

    public void initViews() {
    }

    public void initListeners() {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void setWindowParams(Dialog d) {
        // Assigning flags replaces any earlier flags rather than adding to them. NOT_TOUCH_MODAL
        // lets touches outside the toast reach the windows behind it, and NOT_FOCUSABLE keeps
        // focus and the keyboard with the screen underneath.
        d.getWindow().getAttributes().flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        d.getWindow().setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);    //靠左垂直居中
        d.getWindow().getAttributes().x = CommonUtils.dp2px(getContext(), 15.0F);
        // The offset from vertical center grows by one 55dp step per slot. For example, if dp2px
        // gives 110 px for 55dp, position 2 sits 220 px below center.
        d.getWindow().getAttributes().y = CommonUtils.dp2px(getContext(), 55.0F) * position;
        d.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND | WindowManager.LayoutParams.FLAG_BLUR_BEHIND);     //去掉背景变暗和模糊
        d.getWindow().setWindowAnimations(R.style.anim_left_toast);                 //弹出动画效果
        d.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Must be called before show, because both setWindowParams and init read these fields.
     */
    public void setData(GiftDisplayEntity entity, int position){
        this.entity = entity;
        this.position = position;
    }

    @Override
    public void dismiss() {
        // Removes the fragment through a transaction instead of the base dismiss. With no fragment
        // manager, or when the fragment is not added, the call does nothing.
        if (getFragmentManager() != null) {
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            if (isAdded()) {
                ft.remove(this);
                ft.commitAllowingStateLoss();
            }
        }
    }

    public void show(FragmentManager manager) {
        FragmentTransaction ft = manager.beginTransaction();
        // Guarded by isAdded so that an instance already added is not added again.
        // commitAllowingStateLoss lets this run after onSaveInstanceState without throwing, but
        // the toast is then not restored with saved state.
        if (!isAdded()) {
            ft.add(this, GiftDisplayDialog.class.getSimpleName());
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void init() {
        if (entity != null) {
            ImageLoader.loadImage(sdvAvatar, Uri.parse(entity.getAvatar()));
            tvUserName.setText(entity.getUserName());
            tvGiftName.setText(getString(R.string.send_gift) + entity.getGiftName());
            sdvGiftCover.setImageURI(Uri.parse(entity.getGiftCover()));
            // The count follows a multiplication sign, so a count of 3 shows ×3.
            tvGiftNum.setText("×"+entity.getGiftCount());
        }
    }

}
