// Stand-in for the auto image slider library (not served here): shows the current page and cycles.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Only the current page is shown, with no swiping or transition, and the cycle direction and
 * animation settings are ignored.
 */
public class SliderView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SliderViewAdapter<?> adapter;
    private int page;
    private int scrollTimeInSec = 2;
    private boolean autoCycle;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!autoCycle) return;
            page++;
            showPage();
            handler.postDelayed(this, scrollTimeInSec * 1000L);
        }
    };

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.sliderView = this;
        page = 0;
        showPage();
    }

    void showPage() {
        removeAllViews();
        if (adapter == null || adapter.getCount() == 0) return;
        page %= adapter.getCount();
        addView(adapter.pageView(this, page));
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {}

    public void setAutoCycleDirection(int direction) {}

    public void setScrollTimeInSec(int seconds) {
        scrollTimeInSec = seconds;
    }

    public void setAutoCycle(boolean autoCycle) {
        this.autoCycle = autoCycle;
    }

    public void startAutoCycle() {
        handler.removeCallbacks(next);
        handler.postDelayed(next, scrollTimeInSec * 1000L);
    }
}
