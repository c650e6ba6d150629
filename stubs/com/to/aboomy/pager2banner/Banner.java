// Stand-in for pager2banner's Banner (com.to.aboomy.pager2banner): a working ViewPager2 banner with
// auto play, an indicator and page transformers.
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Pages are the adapter's items, in order. With auto play on, the banner moves to the next page
 * every three seconds while it is attached and not touched, and wraps from the last to the first.
 */
public class Banner extends RelativeLayout {
    private static final long AUTO_PLAY_INTERVAL = 3000L;

    private final ViewPager2 viewPager2;
    private final CompositePageTransformer transformers = new CompositePageTransformer();
    private IndicatorView indicator;
    private ViewPager2.OnPageChangeCallback outerListener;
    private boolean autoPlay = true;
    private boolean playing;
    private int scrollState = ViewPager2.SCROLL_STATE_IDLE;
    /** True from the user's drag until a page change that no drag started; still true at the drag's idle. */
    public boolean isBeginPagerChange;

    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            int count = getRealCount();
            if (autoPlay && count > 1) {
                viewPager2.setCurrentItem((viewPager2.getCurrentItem() + 1) % count, true);
                postDelayed(this, AUTO_PLAY_INTERVAL);
            }
        }
    };

    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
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
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager2 = new ViewPager2(context);
        viewPager2.setPageTransformer(transformers);
        addView(viewPager2, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (outerListener != null) {
                    outerListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (indicator != null) {
                    indicator.setCurrentPage(position);
                }
                if (outerListener != null) {
                    outerListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    isBeginPagerChange = true;
                } else if (state == ViewPager2.SCROLL_STATE_SETTLING && scrollState == ViewPager2.SCROLL_STATE_IDLE) {
                    isBeginPagerChange = false;
                }
                scrollState = state;
                if (outerListener != null) {
                    outerListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public Banner setAdapter(RecyclerView.Adapter<?> adapter) {
        RecyclerView.Adapter<?> old = viewPager2.getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(dataObserver);
        }
        viewPager2.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
        updateIndicator();
        startPlay();
        return this;
    }

    public Banner setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (autoPlay) {
            startPlay();
        } else {
            stopPlay();
        }
        return this;
    }

    public Banner setIndicator(IndicatorView indicatorView) {
        if (indicator != null) {
            removeView(indicator);
        }
        indicator = indicatorView;
        if (indicator != null) {
            addView(indicator, indicator.getParams());
            updateIndicator();
        }
        return this;
    }

    public Banner addPageTransformer(ViewPager2.PageTransformer transformer) {
        transformers.addTransformer(transformer);
        viewPager2.requestTransform();
        return this;
    }

    /** Shows part of the neighbouring pages: each side keeps multiWidth plus pageMargin pixels. */
    public Banner setPageMargin(int multiWidth, int pageMargin) {
        View child = viewPager2.getChildAt(0);
        if (child instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) child;
            int side = multiWidth + pageMargin;
            recyclerView.setPadding(side, 0, side, 0);
            recyclerView.setClipToPadding(false);
        }
        viewPager2.setOffscreenPageLimit(1);
        transformers.addTransformer(new MarginPageTransformer(pageMargin));
        return this;
    }

    public Banner setOuterPageChangeListener(ViewPager2.OnPageChangeCallback listener) {
        outerListener = listener;
        return this;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        viewPager2.setCurrentItem(item, smoothScroll);
    }

    public int getCurrentPager() {
        return viewPager2.getCurrentItem();
    }

    public ViewPager2 getViewPager2() {
        return viewPager2;
    }

    public int getRealCount() {
        RecyclerView.Adapter<?> adapter = viewPager2.getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** The item index a pager position stands for. */
    public int toRealPosition(int position) {
        int count = getRealCount();
        return count == 0 ? 0 : Math.floorMod(position, count);
    }

    private void updateIndicator() {
        if (indicator != null) {
            indicator.setPageCount(getRealCount());
            indicator.setCurrentPage(viewPager2.getCurrentItem());
        }
    }

    private void startPlay() {
        stopPlay();
        if (autoPlay && isAttachedToWindow()) {
            playing = true;
            postDelayed(autoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    private void stopPlay() {
        playing = false;
        removeCallbacks(autoPlayTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopPlay();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!playing) {
            startPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopPlay();
        super.onDetachedFromWindow();
    }
}
