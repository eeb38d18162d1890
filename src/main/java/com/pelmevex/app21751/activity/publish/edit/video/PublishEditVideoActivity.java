/*
 * Hosts the video editing screen: a GL surface sized to fill the screen at a fixed aspect ratio,
 * plus back, filter, cover and next-step controls that forward to a presenter. init reads the
 * source video path from the intent, creates and starts the presenter, then sizes the surface and
 * wires the clicks. The view-interface methods show progress, install touch handling and open the
 * filter and cover bottom sheets. Both sheets hide the overlay controls while open and restore
 * them on dismiss. Full-screen mode is reapplied on create, resume, focus change and when the
 * progress dialog shows.
 */
package com.pelmevex.app21751.activity.publish.edit.video;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.publish.camera.CameraConfig;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.wedgit.camera.UnClickGLSurfaceView;
import com.pelmevex.app21751.wedgit.camera.cover.SelectCoverBottomSheetDialog;
import com.pelmevex.app21751.wedgit.camera.filter.ChooseFilterBottomSheetDialog;
import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;

import lib.app.core.activity.publish.edit.video.contract.PublishEditVideoPresenter;
import lib.app.core.activity.publish.edit.video.contract.PublishEditVideoView;
import lib.app.core.activity.publish.edit.video.presenter.PublishEditVideoPresenterImpl;
import lib.base.core.util.CommonUtils;
import com.wangjing.utilslibrary.DensityUtil;
import lib.app.core.widget.camera.filter.FilterGestureDetector;

public class PublishEditVideoActivity extends BaseActivity implements PublishEditVideoView, View.OnClickListener {

    @BindView(R.id.glSurfaceView)
    public UnClickGLSurfaceView glSurfaceView;
    @BindView(R.id.rl_back)
    public RelativeLayout rlBack;
    @BindView(R.id.ll_filter)
    public LinearLayout llFilter;
    @BindView(R.id.ll_cover)
    public LinearLayout llCover;
    @BindView(R.id.btn_next_step)
    public Button btnNextStep;
    @BindView(R.id.tv_filter_desc)
    public TextView tvFilterDesc;

    public PublishEditVideoPresenter presenter;

    public ChooseFilterBottomSheetDialog filterDialog;
    public ProgressDialog progressDialog;
    public SelectCoverBottomSheetDialog coverDialog;

    /**
     * Created only in detectFilterGesture. The touch listener from dispatchTouchEvent uses it on
     * every event, so detectFilterGesture must run before the first touch reaches the surface.
     */
    public FilterGestureDetector filterGestureDetector;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_publish_edit_video);

        DensityUtil.setFullScreen(this);

        ButterKnife.bind(this);

        String originVideoPath = getIntent().getStringExtra("video_origin_path");

        presenter = new PublishEditVideoPresenterImpl(this, this, originVideoPath);

        presenter.start();

        adjustSurfaceRatio(glSurfaceView);

        initListener();

        // In the basic build the filter button is hidden from the start, and setAllLayoutVisible
        // keeps it hidden when the controls are restored.
        if(CommonUtils.getBoolean(R.bool.pl_basic)) {
            llFilter.setVisibility(View.GONE);
        }
    }

    //按视频宽高比铺满屏幕
    public final void adjustSurfaceRatio(GLSurfaceView glSurfaceView) {
        Pair screenSize = DensityUtil.getScreenSize(this);
        int screenWidth = (int) screenSize.first;
        int screenHeight = (int) screenSize.second;

        // videoAsp is compared with height over width, so it acts as a height-to-width ratio of
        // about 1.778.
        float videoAsp = (float) 1024 / 576;

        // The cast requires the surface's parent to be a ConstraintLayout; any other parent throws
        // ClassCastException here.
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) glSurfaceView.getLayoutParams();

        // Taller screens keep full height and widen the surface past the screen edges. For
        // example, 1080x2340 gives 2340/1080 = 2.17 >= 1.778, so width = 2340/1.778 = 1316 and
        // height = 2340. Shorter screens keep full width: 1080x1800 gives 1.67, so height =
        // 1080*1.778 = 1920.
        if (screenHeight / (float) screenWidth >= videoAsp) {
            layoutParams.width = (int) (screenHeight / videoAsp);
            layoutParams.height = screenHeight;
        } else {
            layoutParams.width = screenWidth;
            layoutParams.height = (int) (screenWidth * videoAsp);
        }

        glSurfaceView.setLayoutParams(layoutParams);
    }

    public final void initListener() {

        rlBack.setOnClickListener(this);

        llFilter.setOnClickListener(this);

        llCover.setOnClickListener(this);

        btnNextStep.setOnClickListener(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        super.onWindowFocusChanged(hasFocus);

        // Full-screen mode is reapplied on every focus change, including when a dialog or sheet
        // closes.
        DensityUtil.setFullScreen(getWindow());
    }

    @Override
    public void onBackPressed() {
        // Cancels the presenter before finishing, the same as the on-screen back control.
        presenter.cancel();
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                presenter.cancel();
                finish();
                break;

            case R.id.ll_filter:
                presenter.showFilterSelect();
                break;

            case R.id.ll_cover:
                presenter.showCoverSelect();
                break;

            case R.id.btn_next_step:
                presenter.nextStep(this);
                break;
        }
    }


    @Override
    public void hideLoading() {

    }


    @Override
    public void dispatchTouchEvent(){

        glSurfaceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        break;

                    case MotionEvent.ACTION_UP:
                        // Every gesture ends with ACTION_UP, so a swipe also triggers performClick
                        // as well as reaching the detector.
                        glSurfaceView.performClick();
                        break;
                }
                filterGestureDetector.onTouchEvent(event);

                // Returning true claims the whole event stream, so the detector receives the moves
                // and the lift that follow the first press.
                return true;
            }
        });
    }

    @Override
    public GLSurfaceView getSurface() {

        return glSurfaceView;
    }

    @Override
    public void detectFilterGesture() {
        filterGestureDetector = new FilterGestureDetector(this);
        filterGestureDetector.setFilterChangeListener(new FilterGestureDetector.FilterChangeListener() {

            @Override
            public void onFilterChanged(int position) {

                // A gesture change passes only a position to the presenter, while a pick from the
                // sheet passes a name to saveFilter.
                presenter.changeFilter(position);
            }
        });

    }

    @Override
    public void showProgress(final String message) {
        // Posted to the UI thread so callers on any thread can show the dialog.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // One dialog is created lazily and reused, and later calls only replace its
                // message.
                if(progressDialog == null) {
                    progressDialog = new ProgressDialog(mContext);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                }

                progressDialog.setMessage(message);
                progressDialog.show();
                DensityUtil.setFullScreen(progressDialog);
            }
        });
    }

    @Override
    public void dismissProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Guards the case where dismiss comes before any showProgress call.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void showCoverBottomSheet(String videoPath, long start, long end) {
        // The dialog is built and given the video path and range only on the first call. Later
        // calls reuse it and ignore their arguments.
        if (coverDialog == null) {
            coverDialog = new SelectCoverBottomSheetDialog(mContext);
            coverDialog.setCoverSelectListener(new SelectCoverBottomSheetDialog.CoverSelectListener() {
                @Override
                public void onStartChanged(int start) {

                    presenter.setCoverStart(start);
                }

                @Override
                public void onEndChanged(int end) {
                    presenter.setCoverEnd(end);
                }
            });
            coverDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                    //显示全部布局
                    setAllLayoutVisible(true);

                    presenter.onCoverDismissed();

                }
            });
            coverDialog.init(videoPath, start, end);
        }

        //隐藏全部布局
        setAllLayoutVisible(false);

        coverDialog.show();
    }

    @Override
    public void showFilterBottomSheet(PLBuiltinFilter[] filters, String selectedName) {
        // Only the first call builds the dialog from filters and selectedName. Later calls just
        // move its selection to selectedName and ignore a different filters array.
        if (filterDialog == null) {
            filterDialog = new ChooseFilterBottomSheetDialog(mContext, filters, selectedName);
            filterDialog.setFilterSelectListener(new ChooseFilterBottomSheetDialog.FilterSelectListener() {
                @Override
                public void onFilterSelected(int filterPosition, String filterName) {


                    //显示滤镜描述
                    showFilterDesc(filterName);

                    // A pick from the sheet shows the mapped display name and saves the filter by
                    // name. Unlike the cover sheet, dismissing this sheet does not notify the
                    // presenter.
                    presenter.saveFilter(filterName);

                }
            });
            filterDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                    //显示全部布局
                    setAllLayoutVisible(true);

                }
            });
        } else {
            filterDialog.selectFilter(selectedName);
        }

        //隐藏全部布局
        setAllLayoutVisible(false);

        filterDialog.show();
    }

    @Override
    public void showFilterDesc(String name) {

        tvFilterDesc.setText(CameraConfig.getFilterDisplayName(name));

        // Alpha is reset to 1 before each animation, so a new name restarts the fade: the label
        // stays visible for 800 ms, then fades to 0 over 400 ms, about 1.2 s in all.
        tvFilterDesc.setAlpha(1);
        tvFilterDesc.animate()
                .alpha(0)
                .setStartDelay(800)
                .setDuration(400)
                .start();
    }

    @Override
    public void onPause() {
        // The presenter pauses before the superclass does. On resume, it resumes after full-screen
        // mode is set, also before the superclass.
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        DensityUtil.setFullScreen(this);

        presenter.onResume();
        super.onResume();
    }

    //显示或隐藏顶部与底部布局
    public final void setAllLayoutVisible(boolean b) {
        if(b) {
            rlBack.setVisibility(View.VISIBLE);
            llCover.setVisibility(View.VISIBLE);

            //只有非基础版才显示滤镜按钮
            if(CommonUtils.getBoolean(R.bool.pl_basic) == false) {
                llFilter.setVisibility(View.VISIBLE);
            }

            btnNextStep.setVisibility(View.VISIBLE);
        }else {
            // Hiding removes all four controls, including the filter button, in every build.
            rlBack.setVisibility(View.GONE);
            llCover.setVisibility(View.GONE);
            llFilter.setVisibility(View.GONE);
            btnNextStep.setVisibility(View.GONE);
        }
    }

}
