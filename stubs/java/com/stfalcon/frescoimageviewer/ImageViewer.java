// Stand-in for FrescoImageViewer (not served by any registry): only the members this app calls.
package com.stfalcon.frescoimageviewer;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * Full-screen viewer: the images (URLs, via Fresco) on swipeable pages over black, an optional
 * overlay view on top. Each page shown is reported to the OnImageChangeListener; a tap on the
 * image or Back closes it.
 */
public class ImageViewer {

    private final Builder<?> builder;
    private Dialog dialog;

    protected ImageViewer(Builder<?> builder) {
        this.builder = builder;
    }

    public void show() {
        final Context context = builder.context;
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(0xFF000000);
        ViewPager pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        root.addView(pager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        if (builder.overlayView != null) {
            ViewParent parent = builder.overlayView.getParent();
            if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(builder.overlayView);
            root.addView(builder.overlayView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return builder.dataSet.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A plain drawee is used, so this stub has no pinch zoom and no swipe-down
                // dismiss, both of which the library's viewer offers.
                SimpleDraweeView image = new SimpleDraweeView(context);
                image.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
                Object item = builder.dataSet.get(position);
                // Each item is turned into a URL only through String.valueOf, since this stub has
                // no Builder.setFormatter as the library does.
                if (item != null) image.setImageURI(Uri.parse(String.valueOf(item)));
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDismiss();
                    }
                });
                container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (builder.imageChangeListener != null) builder.imageChangeListener.onImageChange(position);
            }
        });
        int start = Math.max(0, Math.min(builder.startPosition, builder.dataSet.size() - 1));
        pager.setCurrentItem(start, false);
        if (builder.imageChangeListener != null && !builder.dataSet.isEmpty()) builder.imageChangeListener.onImageChange(start);

        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(root);
        dialog.show();
    }

    public void onDismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    public interface OnImageChangeListener {
        void onImageChange(int position);
    }

    public static class Builder<T> {
        private final Context context;
        private final List<T> dataSet;
        private int startPosition;
        private View overlayView;
        private OnImageChangeListener imageChangeListener;

        public Builder(Context context, List<T> dataSet) {
            this.context = context;
            this.dataSet = dataSet;
        }

        public Builder<T> setStartPosition(int position) {
            startPosition = position;
            return this;
        }

        public Builder<T> setOverlayView(View view) {
            overlayView = view;
            return this;
        }

        public Builder<T> setImageChangeListener(OnImageChangeListener listener) {
            imageChangeListener = listener;
            return this;
        }

        public ImageViewer build() {
            return new ImageViewer(this);
        }

        public ImageViewer show() {
            ImageViewer viewer = build();
            viewer.show();
            return viewer;
        }
    }
}
