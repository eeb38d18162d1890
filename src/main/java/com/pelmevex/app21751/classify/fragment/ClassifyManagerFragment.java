/*
 * The first page of a post's bottom sheet. It shows the post's title and turns each tap into an
 * empty message on the handler given to newInstance, leaving all the work to that handler's owner.
 * The post comes from the bottomEntity argument unless setBottomEntity supplied one earlier, and
 * showTitle runs both at init and on each later set.
 */
package com.pelmevex.app21751.classify.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseFragment;
import com.pelmevex.app21751.classify.entity.ClassifyBottomEntity;

/**
 * The manage page of a post's bottom sheet: refresh it (handler message 1), pin it (2) or close (0).
 */
public class ClassifyManagerFragment extends BaseFragment {

    public Handler handler;
    public ClassifyBottomEntity bottomEntity;
    public TextView tvTitle;

    public static ClassifyManagerFragment newInstance(Bundle args, Handler handler) {
        ClassifyManagerFragment fragment = new ClassifyManagerFragment();
        fragment.setArguments(args);
        // Kept in a field rather than in the arguments, so it must be passed through newInstance.
        fragment.handler = handler;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_classify_manager;
    }

    @Override
    protected void init() {
        if (bottomEntity == null && getArguments() != null) {
            bottomEntity = (ClassifyBottomEntity) getArguments().getSerializable("bottomEntity");
        }
        tvTitle = getContentView().findViewById(R.id.tv_title);
        showTitle();
        getContentView().findViewById(R.id.tv_refresh).setOnClickListener(v -> handler.sendEmptyMessage(1));
        getContentView().findViewById(R.id.tv_top).setOnClickListener(v -> handler.sendEmptyMessage(2));
        getContentView().findViewById(R.id.tv_cancel).setOnClickListener(v -> handler.sendEmptyMessage(0));
    }

    public void setBottomEntity(ClassifyBottomEntity bottomEntity) {
        this.bottomEntity = bottomEntity;
        showTitle();
    }

    /**
     * Does nothing until both the view and a post exist; whichever of init or setBottomEntity
     * comes second shows the title.
     */
    private void showTitle() {
        if (tvTitle != null && bottomEntity != null) {
            tvTitle.setText(bottomEntity.getTitle());
        }
    }
}
