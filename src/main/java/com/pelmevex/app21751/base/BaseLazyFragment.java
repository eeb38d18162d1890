/*
 * Showing can arrive three ways: a pager's visibility hint, resuming, or being unhidden; each
 * reaches onShown only when the fragment is both resumed and visible. onShown runs onLazyLoad once
 * per view, then onFragmentResume every time.
 */
package com.pelmevex.app21751.base;

/**
 * A fragment that loads its data the first time it is shown ({@link #onLazyLoad()}).
 */
public abstract class BaseLazyFragment extends BaseFragment {

    private boolean lazyLoaded;

    protected void onLazyLoad() {
    }

    protected void onFragmentResume() {
    }

    protected void onFragmentPause() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            onShown();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint() && !isHidden()) {
            onShown();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            onShown();
        }
    }

    private void onShown() {
        if (!lazyLoaded) {
            lazyLoaded = true;
            onLazyLoad();
        }
        onFragmentResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause, even when the fragment was never shown.
        onFragmentPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A recreated view loads its data again on its next show.
        lazyLoaded = false;
    }
}
