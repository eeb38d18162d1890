package lib.ui.banner.holder;

import android.view.View;

/**
 * Fills one banner page, inflated from the banner's item layout, with its item.
 */
public interface BannerItemBinder<T> {
    void bind(View itemView, T data, int position);
}
