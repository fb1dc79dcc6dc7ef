/*
 * Provides a list view holder for an image, a text label and their container. The constructor
 * inflates the given layout without attaching it to the parent. It then passes the holder to a
 * caller-supplied callback, which is expected to find the child views and store them through the
 * setters; until then the view getters return null. The nested Bean carries one item's text, image
 * Uri and callback, and its setters can be chained.
 */
package com.selvinex.app.core.view;

import android.net.Uri;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.interfaces.InterRunnable;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

public class ViewImageAndTextHolder extends OneKeyBaseViewHolder {

    private RelativeLayout relativeLayout;
    private SimpleDraweeView sdv;
    private AppCompatTextView textView;
    private int viewType;


    public ViewImageAndTextHolder(int view, ViewGroup parent, int viewType, InterRunnable.UtilTypeRunnable<ViewImageAndTextHolder> runnable) {
        // Inflates with the application context from FrameworkApp rather than the parent's
        // context; false leaves attaching the view to the adapter, as a RecyclerView requires.
        super(LayoutInflater.from(FrameworkApp.getInstance()).inflate(view , parent , false));
        this.viewType = viewType;
        // The callback runs at the end of the constructor, after viewType is set, so it can read
        // getViewType() when choosing which child views to bind.
        runnable.run(this);
    }

    public SimpleDraweeView getSdv() {
        return sdv;
    }

    public void setSdv(SimpleDraweeView sdv) {
        this.sdv = sdv;
    }

    public AppCompatTextView getTextView() {
        return textView;
    }

    public void setTextView(AppCompatTextView textView) {
        this.textView = textView;
    }

    public RelativeLayout getRelativeLayout() {
        return relativeLayout;
    }

    public void setRelativeLayout(RelativeLayout relativeLayout) {
        this.relativeLayout = relativeLayout;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public String toString() {
        return "ViewImageAndTextHolder{" +
                "relativeLayout=" + relativeLayout +
                ", sdv=" + sdv +
                ", textView=" + textView +
                ", viewType=" + viewType +
                '}';
    }

    /**
     * Item data for this holder; each setter returns this, so an item can be built in one
     * expression, e.g. new Bean().setText(t).setImage(uri).
     */
    public static class Bean{

        private String text;
        private Uri image;
        /**
         * A raw UtilTypeRunnable, so any argument type can be passed when it is run.
         */
        private InterRunnable.UtilTypeRunnable runnable;

        public InterRunnable.UtilTypeRunnable getRunnable() {
            return runnable;
        }

        public Bean setRunnable(InterRunnable.UtilTypeRunnable runnable) {
            this.runnable = runnable;
            return this;
        }

        public String getText() {
            return text;
        }

        public Bean setText(String text) {
            this.text = text;
            return this;
        }

        public Uri getImage() {
            return image;
        }

        public Bean setImage(Uri image) {
            this.image = image;
            return this;
        }

        @Override
        public String toString() {
            return "Bean{" +
                    "text='" + text + '\'' +
                    ", image=" + image +
                    ", runnable=" + runnable +
                    '}';
        }
    }

}
