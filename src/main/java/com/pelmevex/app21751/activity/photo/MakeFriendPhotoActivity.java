/*
 * Shows another user's photos in a three-column grid and decides, on each tap, whether to open the
 * full-size viewer or a dialog saying why viewing is blocked. initData reads the photo list and
 * the mask, tips and review codes from the launching Intent. It builds a matching list of
 * AttachesEntity for the viewer and routes the adapter's item clicks to openPhoto. The activity
 * registers on the app event bus in init and unregisters in onDestroy. While registered, each
 * ReviewStatusEvent updates reviewStatus, so later taps use the current review state.
 */
package com.pelmevex.app21751.activity.photo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.LoginActivity;
import com.pelmevex.app21751.activity.My.EditPersonInfoActivity;
import com.pelmevex.app21751.activity.photo.adapter.MakeFriAdapter;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.entity.AttachesEntity;
import com.pelmevex.app21751.entity.my.PhotoInfoEntity;

import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import lib.app.core.event.ReviewStatusEvent;

import java.util.ArrayList;
import java.util.List;

public class MakeFriendPhotoActivity extends BaseActivity {

  public RecyclerView rv_content;

  //相册可见状态（3：点击第一张时可查看全部图片）
  public int maskStatus;
  //查看提示状态（0：直接查看，1：无权查看，2：需相互关注，3：需完善资料，4：需先登录）
  public int tipsStatus;
  /**
   * Both dialogs are single shared instances reused by every blocked-view case in openPhoto.
   */
  public Custom2btnDialog simpleDialog;
  public Custom2btnDialog confirmDialog;
  /**
   * -1 means no review status is known; openPhoto skips the review checks for this value.
   */
  public int reviewStatus = -1;

  //图片list
  public ArrayList<AttachesEntity> attaches;
  //接收图片列表显示用
  public List<PhotoInfoEntity> photoList;
  public MakeFriAdapter adapter;

  @Override
  public void init(Bundle savedInstanceState) {
    setContentView(R.layout.activity_make_friend_photo);
    // Must follow setContentView so that rv_content is bound before initData uses it.
    ButterKnife.bind(this);
    setSlidrCanBack();
    MyApplication.getBus().register(this);
    initData();
  }

  public final void initData() {
    simpleDialog = new Custom2btnDialog(MakeFriendPhotoActivity.this);
    confirmDialog = new Custom2btnDialog(MakeFriendPhotoActivity.this);
    photoList = new ArrayList<>();
    attaches = new ArrayList<>();
    // The extra must be an ArrayList of PhotoInfoEntity or the cast throws; if it is absent, both
    // lists stay empty and the grid shows nothing.
    ArrayList<PhotoInfoEntity> attachList = (ArrayList<PhotoInfoEntity>) getIntent().getSerializableExtra(
        "PHOTO_DETAIL");
    maskStatus = getIntent().getIntExtra("MASK_STATUS", 0);
    tipsStatus = getIntent().getIntExtra("TIPS_STATUS", 0);
    // When an extra is not passed, mask and tips default to 0 and review status to -1.
    reviewStatus = getIntent().getIntExtra("review_status_me", -1);
    if (attachList != null) {
      photoList.addAll(attachList);
    }
    // Copies url, big url, size and video url into a viewer entity, and overwrites each source
    // entry's mask status with the activity-wide value before the adapter gets the list.
    for (int i = 0; attachList != null && i < attachList.size(); i++) {
      AttachesEntity attachesEntity = new AttachesEntity();
      PhotoInfoEntity attachesEntity2 = attachList.get(i);
      attachesEntity2.setMaskStatus(maskStatus);
      attachesEntity.setUrl(attachesEntity2.getUrl());
      attachesEntity.setBig_url(attachesEntity2.getBig_url());
      attachesEntity.setWidth(attachesEntity2.getWidth());
      attachesEntity.setHeight(attachesEntity2.getHeight());
      attachesEntity.setVideo_url(attachesEntity2.getVideo_url());
      attaches.add(attachesEntity);
    }
    adapter = new MakeFriAdapter(MakeFriendPhotoActivity.this, photoList);
    GridLayoutManager gridLayoutManager = new GridLayoutManager(
        MakeFriendPhotoActivity.this, 3);
    rv_content.setLayoutManager(gridLayoutManager);

    rv_content.setAdapter(adapter);

    adapter.setOnItemClickListener(new MakeFriAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(int postion) {
        openPhoto(postion);
      }
    });
  }

  @Override
  public void setAppTheme() {

  }

  /**
   * Bound to rl_finish by the view binding; any click closes the screen.
   */
  public void onClick(View view) {
    finish();
  }

  @Override
  public void onBackPressed() {
    finish();
  }

  /**
   * Position 0 always opens the viewer and skips the review and tips checks. Example: with mask 3
   * and five photos all five are sent; with any other mask only the first is sent, at position 0.
   */
  public final void openPhoto(int pos) {
    if (pos == 0) {
      ArrayList<AttachesEntity> attachesList = new ArrayList<>();
      if (maskStatus != 3) {
        attachesList.add(attaches.get(0));
      } else {
        attachesList.addAll(attaches);
      }
      Intent intent = new Intent(MakeFriendPhotoActivity.this, PhotoSeeAndSaveActivity.class);
      intent.putExtra("photo_list", attachesList);
      intent.putExtra("position", pos);
      startActivity(intent);
    } else {
      // The review gate applies only when mask is 1 and a status is known. Status 2 offers the
      // profile editor with type 2, and status 0 shows a waiting notice. Any other value falls
      // through to the tips switch.
      if (maskStatus == 1 && reviewStatus != -1) {
        if (reviewStatus == 2) {
          confirmDialog.showInfo("对不起，您的资料未通过审核。更新资料并且通过，才能查看隐藏信息哦！",
              "去更新",
              "取消");
          // Handlers are set again on every tap because the same dialog instance serves several
          // cases with different confirm targets.
          confirmDialog.getCancelButton()
              .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  confirmDialog.dismiss();
                }
              });
          confirmDialog.getConfirmButton()
              .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  confirmDialog.dismiss();
                  Intent intent = new Intent(MakeFriendPhotoActivity.this, EditPersonInfoActivity.class);
                  intent.putExtra("type", 2);
                  startActivity(intent);
                }
              });
          // Returning here keeps the tips switch from opening a second dialog or the viewer.
          return;
        } else if (reviewStatus == 0) {
          simpleDialog.showInfo("资料审核中，请耐心等待", "确定");
          simpleDialog.show();
          simpleDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              simpleDialog.dismiss();
            }
          });
          return;
        }
      }
      // Codes outside 0 to 4 match no case, so the tap does nothing.
      switch (tipsStatus) {
        case 0:
          Intent intent = new Intent(MakeFriendPhotoActivity.this, PhotoSeeAndSaveActivity.class);
          // Sends the full list with the tapped index, so tapping position 2 of five opens the
          // viewer on the third photo.
          intent.putExtra("photo_list", attaches);
          intent.putExtra("position", pos);
          startActivity(intent);
          break;
        case 1:
          simpleDialog.showInfo("对不起，此信息私密无权查看", "知道了");
          simpleDialog.show();
          simpleDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              simpleDialog.dismiss();
            }
          });
          break;
        case 2:
          simpleDialog.showInfo("对不起，该用户设置了仅好友查看，需要相互关注哦", "知道了");
          simpleDialog.show();
          simpleDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              simpleDialog.dismiss();
            }
          });
          break;
        case 3:
          confirmDialog.showInfo("查看隐藏信息，需要先完善自己的资料哦！", "去完善",
              "取消");
          confirmDialog.getCancelButton()
              .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  confirmDialog.dismiss();
                }
              });
          confirmDialog.getConfirmButton()
              .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  confirmDialog.dismiss();
                  // Unlike the failed-review prompt, no type extra is passed to the profile editor
                  // here.
                  Intent intent = new Intent(MakeFriendPhotoActivity.this, EditPersonInfoActivity.class);
                  startActivity(intent);
                }
              });
          break;
        case 4:
          confirmDialog.showInfo("想看隐藏信息，也先登录下嘛~", "立即登录", "取消");
          confirmDialog.getCancelButton()
              .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  confirmDialog.dismiss();
                }
              });
          confirmDialog.getConfirmButton()
              .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  confirmDialog.dismiss();
                  Intent intent = new Intent(MakeFriendPhotoActivity.this, LoginActivity.class);
                  startActivity(intent);
                }
              });
          break;
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Balances the register call in init so the bus stops delivering events to this destroyed
    // activity.
    MyApplication.getBus().unregister(this);
  }

  /**
   * Invoked by the bus while the activity is registered; the new status only affects later taps,
   * not a dialog already shown.
   */
  public void onEvent(ReviewStatusEvent event) {
    this.reviewStatus = event.getStatus();
  }
}
