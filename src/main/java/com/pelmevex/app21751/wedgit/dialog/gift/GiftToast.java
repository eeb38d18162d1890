/*
 * Shows one gift event as a custom Toast. The constructor inflates the gift layout and places it
 * at the vertical center of the left edge, 15dp in. It also sets a long duration and tries to swap
 * in a custom window animation. show() then copies the entity's avatar, user name, gift name,
 * cover and count into the views and displays the toast. The views are looked up once and kept in
 * fields, so show() can be called again to redisplay the same entity.
 */
package com.pelmevex.app21751.wedgit.dialog.gift;

import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.entity.gift.GiftDisplayEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import lib.base.core.util.CommonUtils;
import image.ImageLoader;

import java.lang.reflect.Field;

/**
 * 礼物Toast
 */

public class GiftToast {
    public Context mContext;
    /**
     * Toast对象  
     */
    public Toast mToast;

    /**
     * Read only in show(), so its values are taken when the toast is shown, not when it is built.
     */
    public GiftDisplayEntity mDisplayEntity;
    public SimpleDraweeView sdvUserAvatar;
    public TextView tvUserName;
    public TextView tvGiftName;
    public SimpleDraweeView sdvGiftCover;
    public TextView tvGiftNum;


    public GiftToast(Context context, GiftDisplayEntity displayEntity) {
        this.mContext = context;
        mToast = new Toast(mContext);//获取Toast实例   
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_gift_toast, null, false);
        mToast.setView(rootView);//设置Toast显示的View  
        mToast.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT, CommonUtils.dp2px(mContext, 15),0);//设置Toast显示的位置
        mDisplayEntity = displayEntity;

        sdvUserAvatar = rootView.findViewById(R.id.sdv_avatar);
        tvUserName = rootView.findViewById(R.id.tv_user_name);
        tvGiftName = rootView.findViewById(R.id.tv_gift_name);
        sdvGiftCover = rootView.findViewById(R.id.sdv_gift_cover);
        tvGiftNum = rootView.findViewById(R.id.tv_gift_num);

        mToast.setDuration(Toast.LENGTH_LONG);
        // Runs after setView and setGravity; the animation is written into the window params that
        // the Toast keeps internally.
        setAnimation(R.style.anim_left_toast);
    }

    //通过反射设置Toast窗口的动画
    private void setAnimation(int animationsId) {   
        // Reaches the Toast's private mTN object and its mParams WindowManager.LayoutParams by
        // reflection, then sets windowAnimations to the style id. If either field is absent or
        // access is refused, the exception is caught and printed and the toast keeps its default
        // animation. An id of -1 skips the change.
        try {
            Object mTN = null;
            Field tnField = mToast.getClass().getDeclaredField("mTN");
            tnField.setAccessible(true);
            mTN = tnField.get(mToast);
            if (animationsId != -1) {
                Field tnParamsField = mTN.getClass().getDeclaredField("mParams");
                tnParamsField.setAccessible(true);
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) tnParamsField.get(mTN);
                params.windowAnimations = animationsId;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public  void show() {
        // Uri.parse throws on a null string, so the entity must carry both an avatar and a cover.
        ImageLoader.loadImage(sdvUserAvatar, Uri.parse(mDisplayEntity.getAvatar()));
        tvUserName.setText(mDisplayEntity.getUserName());
        tvGiftName.setText(mDisplayEntity.getGiftName());
        sdvGiftCover.setImageURI(Uri.parse(mDisplayEntity.getGiftCover()));
        // A count of 3 is shown as ×3.
        tvGiftNum.setText("×" + mDisplayEntity.getGiftCount());

        mToast.show();
    }

}
