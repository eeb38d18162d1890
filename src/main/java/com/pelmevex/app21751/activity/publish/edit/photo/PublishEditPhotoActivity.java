/*
 * Shows one photo, whose file path arrives in the launching intent, and hands the back and
 * next-step actions to a presenter. init inflates the layout, binds the view fields and builds the
 * presenter with this activity as both context and view. Only then does it wire the click
 * listeners, so every handler finds both the views and the presenter in place.
 */
package com.pelmevex.app21751.activity.publish.edit.photo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import image.ImageLoader;
import lib.app.core.activity.publish.edit.photo.contract.PublishEditPhotoPresenter;
import lib.app.core.activity.publish.edit.photo.contract.PublishEditPhotoView;
import lib.app.core.activity.publish.edit.photo.presenter.PublishEditPhotoPresenterImpl;
import lib.base.core.config.ImageConfig;
import com.wangjing.utilslibrary.DensityUtil;

public class PublishEditPhotoActivity extends BaseActivity implements PublishEditPhotoView, View.OnClickListener {

    @BindView(R.id.simpleDraweeView)
    public SimpleDraweeView simpleDraweeView;
    @BindView(R.id.rl_back)
    public RelativeLayout rlBack;
    @BindView(R.id.imv_back)
    public ImageView imvBack;
    @BindView(R.id.imv_next_step)
    public ImageView imvNextStep;

    public PublishEditPhotoPresenter presenter;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_publish_edit_photo);

        // Binding must come before initListener, which dereferences the bound fields.
        ButterKnife.bind(this);

        // If the extra is absent, this is null and the presenter receives null.
        String photoPath = getIntent().getStringExtra("edit_photo_path");

        presenter = new PublishEditPhotoPresenterImpl(this, this, photoPath);


        initListener();
    }

    public final void initListener() {

        rlBack.setOnClickListener(this);

        imvBack.setOnClickListener(this);

        imvNextStep.setOnClickListener(this);

    }


    @Override
    public void onBackPressed() {
        // The system back key and both on-screen back controls all cancel the presenter before
        // finishing.
        presenter.cancel();
        finish();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setPresenter(PublishEditPhotoPresenter presenter) {

    }

    @Override
    public void showPhoto(String photoPath) {

        ImageLoader.loadImage(simpleDraweeView, "file:///" + photoPath, ImageConfig.PHOTO_WIDTH, ImageConfig.PHOTO_HEIGHT);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.rl_back:
            case R.id.imv_back:
                presenter.cancel();
                finish();
                break;

            case R.id.imv_next_step:
                presenter.nextStep(this);
                break;
        }
    }

    public void onDestroyView() {

    }

    @Override
    public void onResume() {
        // Full-screen mode is reapplied on every resume, before the superclass runs.
        DensityUtil.setFullScreen(this);
        super.onResume();
    }
}
