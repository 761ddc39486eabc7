/*
 * Wraps a ViewPager2 in a FrameLayout and keeps an optional IndicatorView in step with it. One
 * page change callback, registered in the constructor, moves the indicator on page selection and
 * forwards all three events to the outer listener. An adapter data observer recounts the indicator
 * when items are added or removed. Auto play runs mPlayTask on a main thread Handler, and the task
 * reposts itself. It starts on attach, on setAdapter and on setAutoPlay(true), and stops on detach
 * or setAutoPlay(false).
 */
package com.qualezo.note.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.qualezo.note.widget.transforms.IndicatorView;

/**
 * Horizontal pager of cards (a ViewPager2) with an optional page indicator at the bottom and
 * optional auto play, which turns to the next page every few seconds and wraps to the first.
 */
public class Banner extends FrameLayout {
    /**
     * Delay between automatic page turns, in milliseconds.
     */
    private static final long AUTO_PLAY_INTERVAL = 3000L;

    private final ViewPager2 mPager;
    /**
     * Bound to the main looper, so the play task changes the pager on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private IndicatorView mIndicator;
    /**
     * Stored instead of registered on the pager, so setting a new listener replaces the old one
     * rather than adding to it.
     */
    private ViewPager2.OnPageChangeCallback mOuterListener;
    /**
     * True by default, so a banner plays once attached or given an adapter unless
     * setAutoPlay(false) is called.
     */
    private boolean mAutoPlay = true;

    private final Runnable mPlayTask = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter<?> adapter = mPager.getAdapter();
            // With zero or one item nothing turns, but the task still reposts itself. Items added
            // later start paging without a restart.
            if (adapter != null && adapter.getItemCount() > 1) {
                // Wraps around: with 4 items, from index 3, (3 + 1) % 4 = 0. The smooth flag
                // animates the jump back across all pages.
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % adapter.getItemCount(), true);
            }
            mHandler.postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    /**
     * Only the callbacks that can change the item count are overridden. Moves and in-place changes
     * leave the dot count alone.
     */
    private final RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateIndicator();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateIndicator();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateIndicator();
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager2(context);
        // The pager is the first child, so an indicator added later draws on top of it.
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Registered once for the view's life. The indicator and the outer listener are read on
        // each event, so they can be swapped at any time.
        mPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mOuterListener != null) {
                    mOuterListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (mIndicator != null) {
                    mIndicator.setCurrent(position);
                }
                if (mOuterListener != null) {
                    mOuterListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mOuterListener != null) {
                    mOuterListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public Banner setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        if (autoPlay) {
            startPlay();
        } else {
            stopPlay();
        }
        return this;
    }

    /**
     * Adds the indicator at the bottom centre, replacing an earlier one.
     */
    public Banner setIndicator(IndicatorView indicator) {
        // Removing the old indicator first keeps two from stacking in the layout.
        if (mIndicator != null) {
            removeView(mIndicator);
        }
        mIndicator = indicator;
        if (indicator != null) {
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            // 10 dp above the bottom edge; at density 3 that is 30 px, cast to an int.
            params.bottomMargin = (int) (10 * getResources().getDisplayMetrics().density);
            addView(indicator, params);
            // Syncs the new indicator with the current count and page at once, since no page event
            // may follow.
            updateIndicator();
        }
        return this;
    }

    public Banner setOuterPageChangeListener(ViewPager2.OnPageChangeCallback listener) {
        mOuterListener = listener;
        return this;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        // Moves the observer from the old adapter to the new one, so changes to the old adapter no
        // longer reach the indicator.
        RecyclerView.Adapter<?> old = mPager.getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(mDataObserver);
        }
        mPager.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mDataObserver);
        }
        updateIndicator();
        // startPlay clears any pending turn first, so the interval restarts with the new adapter.
        if (mAutoPlay) {
            startPlay();
        }
    }

    public int getCurrentPager() {
        return mPager.getCurrentItem();
    }

    private void startPlay() {
        // Removing before posting keeps at most one task pending; calling startPlay twice does not
        // double the speed.
        mHandler.removeCallbacks(mPlayTask);
        mHandler.postDelayed(mPlayTask, AUTO_PLAY_INTERVAL);
    }

    private void stopPlay() {
        mHandler.removeCallbacks(mPlayTask);
    }

    private void updateIndicator() {
        if (mIndicator != null) {
            RecyclerView.Adapter<?> adapter = mPager.getAdapter();
            // A null adapter shows zero dots.
            mIndicator.setCount(adapter == null ? 0 : adapter.getItemCount());
            mIndicator.setCurrent(mPager.getCurrentItem());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAutoPlay) {
            startPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping on detach clears the pending task, so the handler queue no longer holds the
        // runnable that refers to this view.
        stopPlay();
        super.onDetachedFromWindow();
    }
}
