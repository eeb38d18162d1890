/*
 * Every dialog's view is a new FrameLayout holding the subclass layout first and a full-size
 * LoadingView second, so the loading view is drawn on top and covers the whole dialog. The steps
 * must run in order: the view is built in onCreateView, ButterKnife binds the fields in
 * onViewCreated, and only then does init run, so init can use bound views. Each onStart gives the
 * subclass a chance to size its window, and onDetach drops the bindings.
 */
package com.pelmevex.app21751.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pelmevex.app21751.wedgit.LoadingView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's dialog fragments: inflates {@link #getLayoutId()} under a {@link LoadingView},
 * binds its views, then runs {@link #init()}; {@link #setWindowParams} places the window when it shows.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    private LoadingView loadingView;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void init();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        // attachToRoot is false, so the layout gets FrameLayout params from root but is added by
        // hand, below the loading view.
        root.addView(inflater.inflate(getLayoutId(), root, false));
        loadingView = new LoadingView(inflater.getContext());
        root.addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding to the whole root finds ids anywhere in the inflated layout; it must precede
        // init.
        unbinder = ButterKnife.bind(this, view);
        init();
    }

    /** Sizes and places the dialog's window each time the dialog starts. */
    protected void setWindowParams(Dialog dialog) {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Skipped when there is no dialog or it has no window yet, so setWindowParams always gets
        // a dialog with a window.
        if (getDialog() != null && getDialog().getWindow() != null) {
            setWindowParams(getDialog());
        }
    }

    public LoadingView getLoadingView() {
        return loadingView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // unbinder stays null when no view was ever created.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
