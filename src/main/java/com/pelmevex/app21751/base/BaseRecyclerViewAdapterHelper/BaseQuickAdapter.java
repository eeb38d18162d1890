package com.pelmevex.app21751.base.BaseRecyclerViewAdapterHelper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter that inflates one item layout per row and hands each row to {@link #convert}.
 * Rows are held by K, made from the subclass's type argument (a BaseViewHolder with a View
 * constructor).
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public Context mContext;
    public int mLayoutResId;
    public List<T> mData;

    public BaseQuickAdapter(int layoutResId, @Nullable List<T> data) {
        this.mLayoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public abstract void convert(@NonNull K helper, T item);

    public List<T> getData() {
        return mData;
    }

    // header and item clicks

    public static final int HEADER_VIEW = 0x00000111;

    /** Told which item row was tapped; the position counts items only, not the header. */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener;
    private View mHeaderView;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /** A view shown before all rows (one at a time). */
    public void addHeaderView(View header) {
        mHeaderView = header;
        notifyDataSetChanged();
    }

    public int getHeaderLayoutCount() {
        return mHeaderView == null ? 0 : 1;
    }

    // load more and footer

    public static final int LOADING_VIEW = 0x00000222;
    public static final int FOOTER_VIEW = 0x00000333;

    /** Told when the list shows its loading row, i.e. the user reached the end of what is loaded. */
    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    private RequestLoadMoreListener mRequestLoadMoreListener;
    private boolean mNextLoadEnable;
    private boolean mLoadingMoreEnable;
    private int mPageSize = -1;
    private View mFooterView;

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        mRequestLoadMoreListener = listener;
    }

    /** A loading row follows the items once at least pageSize of them are shown. */
    public void openLoadMore(int pageSize, boolean enable) {
        mPageSize = pageSize;
        mNextLoadEnable = enable;
    }

    /** Appends a loaded page; isNextLoad tells whether another page may follow. */
    public void notifyDataChangedAfterLoadMore(List<T> data, boolean isNextLoad) {
        mData.addAll(data);
        notifyDataChangedAfterLoadMore(isNextLoad);
    }

    public void notifyDataChangedAfterLoadMore(boolean isNextLoad) {
        mNextLoadEnable = isNextLoad;
        mLoadingMoreEnable = false;
        notifyDataSetChanged();
    }

    /** A view shown after all rows (one at a time). */
    public void addFooterView(View footer) {
        mFooterView = footer;
        notifyDataSetChanged();
    }

    private boolean isLoadMore() {
        return mNextLoadEnable && mPageSize != -1 && mRequestLoadMoreListener != null && mData.size() >= mPageSize;
    }

    @Override
    public int getItemCount() {
        return getHeaderLayoutCount() + mData.size() + (mFooterView == null ? 0 : 1) + (isLoadMore() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderLayoutCount()) {
            return HEADER_VIEW;
        }
        int item = position - getHeaderLayoutCount();
        if (item < mData.size()) {
            return getDefItemViewType(item);
        }
        return item == mData.size() && mFooterView != null ? FOOTER_VIEW : LOADING_VIEW;
    }

    /** The view type of an item row. */
    public int getDefItemViewType(int position) {
        return 0;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == HEADER_VIEW || viewType == FOOTER_VIEW) {
            View view = viewType == HEADER_VIEW ? mHeaderView : mFooterView;
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return (K) new BaseViewHolder(view);
        }
        if (viewType == LOADING_VIEW) {
            View loading = LayoutInflater.from(mContext).inflate(com.pelmevex.app21751.R.layout.item_footer, parent, false);
            loading.findViewById(com.pelmevex.app21751.R.id.pro_footer).setVisibility(View.VISIBLE);
            loading.findViewById(com.pelmevex.app21751.R.id.tv_footer_loadmore).setVisibility(View.VISIBLE);
            return (K) new BaseViewHolder(loading);
        }
        final K holder = onCreateDefViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getLayoutPosition() - getHeaderLayoutCount();
            if (mOnItemClickListener != null && position >= 0) {
                mOnItemClickListener.onItemClick(v, position);
            }
        });
        return holder;
    }

    /** The holder of an item row: by default one made from the item layout. */
    public K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
        return createViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        int type = holder.getItemViewType();
        if (type == LOADING_VIEW) {
            if (!mLoadingMoreEnable && mRequestLoadMoreListener != null) {
                mLoadingMoreEnable = true;
                mRequestLoadMoreListener.onLoadMoreRequested();
            }
        } else if (type != FOOTER_VIEW && type != HEADER_VIEW) {
            convert(holder, mData.get(position - getHeaderLayoutCount()));
        }
    }

    @SuppressWarnings("unchecked")
    public K createViewHolder(View view) {
        Class<?> holderClass = holderClass(getClass());
        if (holderClass != null) {
            try {
                Constructor<?> constructor;
                if (holderClass.isMemberClass() && !java.lang.reflect.Modifier.isStatic(holderClass.getModifiers())) {
                    constructor = holderClass.getDeclaredConstructor(holderClass.getEnclosingClass(), View.class);
                    constructor.setAccessible(true);
                    return (K) constructor.newInstance(this, view);
                }
                constructor = holderClass.getDeclaredConstructor(View.class);
                constructor.setAccessible(true);
                return (K) constructor.newInstance(view);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + holderClass.getName(), e);
            }
        }
        return (K) new BaseViewHolder(view);
    }

    /** The holder class named by the nearest type argument that is a BaseViewHolder. */
    private static Class<?> holderClass(Class<?> clazz) {
        while (clazz != null && clazz != Object.class) {
            Type type = clazz.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    Type raw = arg instanceof ParameterizedType ? ((ParameterizedType) arg).getRawType() : arg;
                    if (raw instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) raw)) {
                        return (Class<?>) raw;
                    }
                }
            }
            clazz = clazz.getSuperclass();
        }
        return null;
    }
}
