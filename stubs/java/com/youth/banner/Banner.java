// Stand-in for banner 1.4.10 (not served by any registry): only the members this app calls.
package com.youth.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged image banner: start() makes one page per item of setImages (view from the image loader's
 * createImageView, filled by displayImage), shows the indicator chosen by setBannerStyle
 * (BannerConfig) and, with isAutoPlay(true), turns the page every delay ms, wrapping to the first.
 * Tapping a page calls the OnBannerListener with its position.
 */
public class Banner extends FrameLayout {

    private final ViewPager mViewPager;
    private final LinearLayout mIndicator;
    private final TextView mNumIndicator;
    private List<?> mImages = new ArrayList<>();
    private final List<View> mViews = new ArrayList<>();
    @SuppressWarnings("rawtypes")
    private ImageLoaderInterface mImageLoader;
    private OnBannerListener mListener;
    private int mBannerStyle = BannerConfig.CIRCLE_INDICATOR;
    private boolean mAutoPlay = BannerConfig.IS_AUTO_PLAY;
    private int mDelayTime = BannerConfig.TIME;
    private boolean mPlaying;

    private final Runnable mTask = new Runnable() {
        @Override
        public void run() {
            int count = mViews.size();
            if (count > 1 && mAutoPlay) {
                // On reaching the last page, this stub smooth-scrolls back across every page to
                // index 0. The library's Banner instead pads the pager with one extra page at each
                // end, so it keeps moving forward and then jumps silently to the real first page.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count, true);
                postDelayed(mTask, mDelayTime);
            }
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
        float d = getResources().getDisplayMetrics().density;
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        mIndicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams ilp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        ilp.bottomMargin = (int) (10 * d);
        addView(mIndicator, ilp);
        mNumIndicator = new TextView(context);
        mNumIndicator.setTextColor(0xFFFFFFFF);
        mNumIndicator.setTextSize(12);
        mNumIndicator.setPadding((int) (8 * d), (int) (2 * d), (int) (8 * d), (int) (2 * d));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0x66000000);
        bg.setCornerRadius(10 * d);
        mNumIndicator.setBackground(bg);
        LayoutParams nlp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        nlp.bottomMargin = (int) (10 * d);
        nlp.rightMargin = (int) (10 * d);
        addView(mNumIndicator, nlp);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    public Banner setImages(List<?> imageUrls) {
        mImages = imageUrls == null ? new ArrayList<>() : imageUrls;
        return this;
    }

    @SuppressWarnings("rawtypes")
    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        mBannerStyle = bannerStyle;
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        mAutoPlay = isAutoPlay;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    /** Builds the pages and indicator from the settings above and starts auto play. */
    @SuppressWarnings("unchecked")
    public Banner start() {
        stopAutoPlay();
        mViews.clear();
        for (int i = 0; i < mImages.size(); i++) {
            View view = mImageLoader != null ? mImageLoader.createImageView(getContext()) : null;
            if (view == null) view = new View(getContext());
            if (mImageLoader != null) mImageLoader.displayImage(getContext(), mImages.get(i), view);
            if (mListener != null) {
                final int position = i;
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mListener.OnBannerClick(position);
                    }
                });
            }
            mViews.add(view);
        }
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = mViews.get(position);
                if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
                container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        buildIndicator();
        updateIndicator(0);
        if (mAutoPlay) startAutoPlay();
        return this;
    }

    /**
     * This stub keeps auto play running while a page is touched or dragged. The library's Banner
     * stops auto play on touch down and restarts it on release or cancel when auto play is on.
     */
    public void startAutoPlay() {
        removeCallbacks(mTask);
        mPlaying = true;
        postDelayed(mTask, mDelayTime);
    }

    public void stopAutoPlay() {
        mPlaying = false;
        removeCallbacks(mTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mPlaying && mAutoPlay) startAutoPlay();
    }

    private void buildIndicator() {
        mIndicator.removeAllViews();
        boolean circles = mBannerStyle == BannerConfig.CIRCLE_INDICATOR && mViews.size() > 1;
        mIndicator.setVisibility(circles ? VISIBLE : GONE);
        mNumIndicator.setVisibility(mBannerStyle == BannerConfig.NUM_INDICATOR && !mViews.isEmpty() ? VISIBLE : GONE);
        if (!circles) return;
        float d = getResources().getDisplayMetrics().density;
        int size = (int) (6 * d);
        for (int i = 0; i < mViews.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = lp.rightMargin = (int) (3 * d);
            mIndicator.addView(dot, lp);
        }
    }

    private void updateIndicator(int position) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? 0xFFFFFFFF : 0x88FFFFFF);
            mIndicator.getChildAt(i).setBackground(dot);
        }
        mNumIndicator.setText((position + 1) + "/" + mViews.size());
    }
}
