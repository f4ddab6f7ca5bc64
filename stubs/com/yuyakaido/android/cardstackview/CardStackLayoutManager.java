// Stand-in for the card-stack view library's layout manager: it lays out the top card only, moves it
// forward (a swipe, in the swipe setting's direction) or back (a rewind) on smoothScrollToPosition,
// and tells its listener.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

public class CardStackLayoutManager extends RecyclerView.LayoutManager {
    private final CardStackListener listener;
    private int topPosition;
    private SwipeAnimationSetting swipeAnimationSetting = new SwipeAnimationSetting(Direction.Right, Duration.Normal.duration, new AccelerateInterpolator(), null);
    private RewindAnimationSetting rewindAnimationSetting;

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        if (topPosition >= state.getItemCount()) return;
        View top = recycler.getViewForPosition(topPosition);
        addView(top);
        measureChildWithMargins(top, 0, 0);
        layoutDecoratedWithMargins(top, getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
    }

    /**
     * Here the top card jumps and the listener is told before this returns, with neither animation
     * setting used. The library animates the move and reports when it ends.
     */
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        if (position < 0 || position > getItemCount() || position == topPosition) return;
        boolean swiped = position > topPosition;
        topPosition = position;
        requestLayout();
        if (swiped) listener.onCardSwiped(swipeAnimationSetting.getDirection());
        else listener.onCardRewound();
    }

    public int getTopPosition() {
        return topPosition;
    }

    public void setSwipeAnimationSetting(SwipeAnimationSetting setting) {
        swipeAnimationSetting = setting;
    }

    public void setRewindAnimationSetting(RewindAnimationSetting setting) {
        rewindAnimationSetting = setting;
    }
}
