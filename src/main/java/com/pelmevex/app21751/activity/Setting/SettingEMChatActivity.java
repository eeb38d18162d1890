/*
 * Shows the chat settings screen: a speaker toggle backed by the EaseHXSDKHelper model and a list
 * filled from a server request. init binds the views and subscribes to the app bus, then runs
 * initToolbar, initRecyclerView and getData in that order, because initRecyclerView reads
 * easeModel, which initToolbar sets. getData sends the request, handleResult passes the rows to
 * the adapter, and each RefreshDataEvent from the bus repeats the request. The loading view is
 * used only until the first load succeeds.
 */
package com.pelmevex.app21751.activity.Setting;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.Setting.adapter.SettingEMChatAdapter;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.easemob.EaseHXSDKModel;
import com.pelmevex.app21751.entity.my.SettingEMChatEntity;
import com.pelmevex.app21751.wedgit.ToggleButton;

import lib.framework.core.EaseHXSDKHelper;
import lib.common.base.api.ApiRequest;
import lib.base.core.callback.JsonCallback;
import lib.framework.core.event.RefreshDataEvent;
import com.squareup.okhttp.Request;

public class SettingEMChatActivity extends BaseActivity implements View.OnClickListener {
    public RelativeLayout rl_finish;
    public Toolbar toolbar;
    public RecyclerView recyclerView;

    public SettingEMChatAdapter adapter;
    public ApiRequest<SettingEMChatEntity> presenter;
    public EaseHXSDKModel easeModel;

    /**
     * Set to false when a request starts and back to true once it completes.
     */
    public boolean isLoading;
    /**
     * Stays true until the first successful result; after that, refreshes neither show the loading
     * view nor report failures.
     */
    public boolean showLoading = true;
    public ToggleButton setting_easemob_msg_speaker_togglebutton;




    public final void getData() {
        presenter.getEMChatSetting(new JsonCallback<SettingEMChatEntity>() {
            @Override
            public void onSuccess(SettingEMChatEntity settingEMChatEntity) {
                super.onSuccess(settingEMChatEntity);
                handleResult(settingEMChatEntity);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                isLoading = true;

            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                isLoading = false;
                if (showLoading) loadingView.showLoading();

            }

            @Override
            public void onError(Request request, Exception e, int type) {
                // A network failure shows the failed state with a tap-to-retry that calls getData
                // again, but only while showLoading is still true.
                if (showLoading) {
                    loadingView.showFailed(type);
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }
        });
    }

    public final void initListener() {
        rl_finish.setOnClickListener(this);
        // Writes the choice straight to the SDK model, the same model initRecyclerView reads for
        // the toggle's starting state.
        setting_easemob_msg_speaker_togglebutton.setOnToggleChanged(new ToggleButton.OnToggleChangedListener() {
            @Override
            public void onToggleChanged(boolean isOn) {
                if (isOn) {
                    setting_easemob_msg_speaker_togglebutton.setToggleOn();

                    EaseHXSDKHelper.getInstance().getModel().setSpeakerEnabled(true);
                } else {
                    setting_easemob_msg_speaker_togglebutton.setToggleOff();
                    EaseHXSDKHelper.getInstance().getModel().setSpeakerEnabled(false);
                }
            }
        });
    }

    public final void initToolbar() {
        setSupportActionBar(toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getLocalClassName();
        // Must be assigned here, before init calls initRecyclerView, which reads it.
        easeModel = EaseHXSDKHelper.getInstance().getModel();

        initListener();
    }

    public final void initRecyclerView() {

        // Shows the stored speaker setting before the user can change it.
        if (easeModel.isSpeakerEnabled()) {
            setting_easemob_msg_speaker_togglebutton.setToggleOn();
        } else {
            setting_easemob_msg_speaker_togglebutton.setToggleOff();
        }


        // Created here because getData, which init calls next, sends its request through this
        // object.
        presenter = new ApiRequest<SettingEMChatEntity>();

        adapter = new SettingEMChatAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }



    @Override
    public void setAppTheme() {
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in init, so the bus stops reaching this activity once it is
        // destroyed.
        MyApplication.getBus().unregister(this);
    }

    /**
     * Runs for each RefreshDataEvent posted on the app bus while this activity is registered, and
     * fetches the settings again.
     */
    public void onEvent(RefreshDataEvent event) {
        getData();
    }

    @Override
    public void init(Bundle bundle) {
        setContentView(R.layout.activity_setting_emchat);
        // Fills the view fields through SettingEMChatActivity_ViewBinding; it must come before
        // initToolbar and initRecyclerView, which use those fields.
        ButterKnife.bind(this);
        MyApplication.getBus().register(this);
        setSlidrCanBack();
        initToolbar();
        initRecyclerView();
        getData();
    }

    public final void handleResult(final SettingEMChatEntity entity) {
        // A nonzero ret is treated like a network error, including the tap-to-retry listener.
        if (entity.getRet() != 0) {
            if (showLoading) {
                loadingView.showFailed(entity.getRet());
                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData();
                    }
                });
            }
        } else {
            if (showLoading) {
                loadingView.dismissLoadingView();
                showLoading = false;
            }
            // Null or empty data leaves the adapter's current rows in place.
            if (entity.getData() != null && entity.getData().size() != 0) {
                adapter.setData(entity.getData());
            }

        }
    }

}
