package com.norvovia.downloader.My_guide;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets a RecyclerView report item clicks with their adapter position through one callback.
 */
public class XX_Video_ItemClickSupport {
    private final RecyclerView mRecyclerView;
    private OnItemClickListener mOnItemClickListener;

    /**
     * A single shared listener serves every child; the position is worked out at click time, so it
     * stays correct after items move.
     */
    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // getChildAdapterPosition can return RecyclerView.NO_POSITION (-1) while the
                // adapter is changing, so a receiver should check for it before using the
                // position.
                mOnItemClickListener.onItemClicked(mRecyclerView, mRecyclerView.getChildAdapterPosition(v), v);
            }
        }
    };

    private XX_Video_ItemClickSupport(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        // Attaching on each child attach also covers views that are recycled or created later;
        // nothing needs undoing on detach.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(mOnClickListener);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    /**
     * Every call adds another attach listener to the RecyclerView, so a second call on the same
     * view replaces the click listeners of all attached children.
     */
    public static XX_Video_ItemClickSupport addTo(RecyclerView view) {
        return new XX_Video_ItemClickSupport(view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }
}
