// Stand-in for BaseRecyclerViewAdapterHelper: a RecyclerView adapter over a shared list with one row layout, a header, an empty view, row clicks and a load-more footer.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int ROW = 0;
    private static final int HEADER = 1;
    private static final int EMPTY = 2;
    private static final int FOOTER = 3;
    private static final int LOAD_READY = 0;
    private static final int LOAD_RUNNING = 1;
    private static final int LOAD_END = 2;
    private static final int LOAD_FAIL = 3;

    protected Context mContext;
    private final int mLayoutResId;
    private final List<T> mData;
    private View mHeaderView;
    private View mEmptyView;
    private TextView mFooterView;
    private OnItemClickListener mOnItemClickListener;
    private RequestLoadMoreListener mLoadMoreListener;
    private RecyclerView mRecyclerView;
    private int mLoadState = LOAD_READY;
    private boolean mEndGone;

    /** The adapter renders the given list itself, so changes to it show after a notify. */
    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * While the list has rows, a footer follows them; when it is bound (the user scrolled to the
     * end) and no load is running, the listener is called on the list's next main-loop pass.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mLoadMoreListener = listener;
        mRecyclerView = recyclerView;
        notifyDataSetChanged();
    }

    /** The requested rows are in: the next time the footer shows, more are requested. */
    public void loadMoreComplete() {
        mLoadState = LOAD_READY;
        notifyDataSetChanged();
    }

    /** The requested rows did not come: the footer says so, and a tap on it requests them again. */
    public void loadMoreFail() {
        mLoadState = LOAD_FAIL;
        notifyDataSetChanged();
    }

    /** No more rows: the footer says so, or goes away when gone is true. */
    public void loadMoreEnd(boolean gone) {
        mLoadState = LOAD_END;
        mEndGone = gone;
        notifyDataSetChanged();
    }

    /** Shown alone in place of the list while the list is empty. */
    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        notifyDataSetChanged();
    }

    /** The one view above the rows; a new one replaces the old. */
    public void setHeaderView(View header) {
        mHeaderView = header;
        notifyDataSetChanged();
    }

    private boolean showsEmpty() {
        return mEmptyView != null && mData.isEmpty();
    }

    private int headerCount() {
        return mHeaderView == null || showsEmpty() ? 0 : 1;
    }

    private boolean showsFooter() {
        return mLoadMoreListener != null && !mData.isEmpty() && !(mLoadState == LOAD_END && mEndGone);
    }

    @Override
    public int getItemCount() {
        return showsEmpty() ? 1 : headerCount() + mData.size() + (showsFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (showsEmpty()) {
            return EMPTY;
        }
        if (position < headerCount()) {
            return HEADER;
        }
        return position - headerCount() < mData.size() ? ROW : FOOTER;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType != ROW) {
            // Header, empty view and footer are put into this frame when bound.
            FrameLayout frame = new FrameLayout(mContext);
            frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    viewType == EMPTY ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
            return createHolder(frame);
        }
        final K holder = createHolder(LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition() - headerCount();
                if (mOnItemClickListener != null && position >= 0) {
                    mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == ROW) {
            convert(holder, mData.get(position - headerCount()));
            return;
        }
        View view = viewType == HEADER ? mHeaderView : viewType == EMPTY ? mEmptyView : footer();
        FrameLayout frame = (FrameLayout) holder.itemView;
        if (view.getParent() != frame) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            frame.removeAllViews();
            frame.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    viewType == EMPTY ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (viewType == FOOTER && mLoadState == LOAD_READY) {
            mLoadState = LOAD_RUNNING;
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    mLoadMoreListener.onLoadMoreRequested();
                }
            });
        }
    }

    private TextView footer() {
        if (mFooterView == null) {
            mFooterView = new TextView(mContext);
            mFooterView.setGravity(Gravity.CENTER);
            int padding = (int) (12 * mContext.getResources().getDisplayMetrics().density);
            mFooterView.setPadding(padding, padding, padding, padding);
            mFooterView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mLoadState == LOAD_FAIL) {
                        mLoadState = LOAD_READY;
                        notifyDataSetChanged();
                    }
                }
            });
        }
        mFooterView.setText(mLoadState == LOAD_END ? "没有更多数据了" : mLoadState == LOAD_FAIL ? "加载失败，点击重试" : "正在加载...");
        return mFooterView;
    }

    /** Makes the holder class named as this adapter's second type argument, from a row view. */
    @SuppressWarnings("unchecked")
    private K createHolder(View view) {
        Class<?> holderClass = BaseViewHolder.class;
        for (Class<?> type = getClass(); type != BaseQuickAdapter.class && holderClass == BaseViewHolder.class;
                type = type.getSuperclass()) {
            Type superType = type.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) superType).getActualTypeArguments()) {
                    if (argument instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) argument)) {
                        holderClass = (Class<?>) argument;
                    }
                }
            }
        }
        try {
            Constructor<?> constructor = holderClass.getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            return (K) constructor.newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(holderClass.getName() + " needs a constructor taking the row View", e);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
