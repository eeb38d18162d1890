/*
 * Every fragment's view is a FrameLayout that wraps the subclass layout, kept as contentView, with
 * a match-parent LoadingView added after it so it is drawn on top. mContext is set on attach, so
 * it can be used before the view exists. Fields are bound in onViewCreated before init, so init
 * can use them. startFragment swaps this fragment out of the container that holds its wrapper
 * view.
 */
package com.pelmevex.app21751.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelmevex.app21751.wedgit.LoadingView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments: inflates {@link #getLayoutId()} under a {@link LoadingView}, binds the
 * fragment's views, then runs the creation hook {@link #init()}.
 */
public abstract class BaseFragment extends Fragment {

    public Context mContext;
    public LoadingView loadingView;
    private View contentView;
    private Unbinder unbinder;

    public abstract int getLayoutId();

    protected abstract void init();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        // getView() returns the wrapper frame, so this field is the way to reach the subclass
        // layout itself.
        contentView = inflater.inflate(getLayoutId(), root, false);
        root.addView(contentView);
        loadingView = new LoadingView(inflater.getContext());
        root.addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        init();
    }

    public View getContentView() {
        return contentView;
    }

    /** Opens another fragment in this fragment's place; back returns here. */
    public void startFragment(Fragment fragment) {
        // The wrapper's parent is the container this fragment was added to; its id is the replace
        // target, so the view must exist and the container must have an id.
        getParentFragmentManager().beginTransaction().replace(((View) getView().getParent()).getId(), fragment)
                .addToBackStack(null).commit();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (unbinder != null) {
            // Set to null so a later detach does not unbind a second time.
            unbinder.unbind();
            unbinder = null;
        }
    }
}
