/*
 * Draws a progress bar with numeric scale labels above it, a count label and an icon that both
 * follow the filled end. The constructors all lead to init(), which inflates the layout once and
 * keeps references to its children. setDate() then parses the scale values and lays out the labels
 * in proportion to their values. It clamps the current count to the last scale value, sets the
 * bar, and places the count label and icon by the same filled ratio. All positions use this view's
 * measured width, so setDate() gives correct positions only after the view has been measured.
 */
package com.selvinex.app.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_tongqi_onekey.R;
import com.midalio.progressroundbutton.LinearDownloadProgress;
import com.zhy.autolayout.AutoRelativeLayout;

public class ViewIncomeProgress extends AutoRelativeLayout {

    private RelativeLayout rl_scale;
    private TextView tv_count;
    private ImageView iv_count;
    private LinearDownloadProgress progress;
    /**
     * UNSPECIFIED specs with size 0 let measure() report a label's natural width without a parent
     * constraint.
     */
    int zeroWidthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    int zeroHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    public ViewIncomeProgress(Context context) {
        this(context, null);
    }
    public ViewIncomeProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public ViewIncomeProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    private void init() {
        // Passing false and then calling addView attaches the inflated root as a child of this
        // layout.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_income_progress, this,false);
        tv_count = (TextView) view.findViewById(R.id.tv_count);
        iv_count = (ImageView) view.findViewById(R.id.iv_count);
        progress = (LinearDownloadProgress) view.findViewById(R.id.progress);
        rl_scale = (RelativeLayout) view.findViewById(R.id.rl_scale);
        addView(view);
    }

    /**
     * scales must hold integer strings in ascending order, with the last entry as the maximum; an
     * empty array or a non-numeric entry throws.
     */
    public void setDate(String[] scales, long mCrrent, int mDefaultColor, int[] mLinearColors) {
        int maxScale = Integer.parseInt(scales[scales.length - 1]);
        rl_scale.removeAllViews();
        //添加刻度
        for (int j = 0; j < scales.length; j++) {
            int scale = Integer.parseInt(scales[j]);
            TextView textView = new TextView(getContext());
            textView.setText(String.valueOf(scale));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30);
            textView.setTextColor(getResources().getColor(R.color.text_color_5));
            rl_scale.addView(textView);
            //设置刻度文本位置
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textView.getLayoutParams();
            // The first label keeps default params, so it sits at the left edge.
            if (j == 0) {
            } else if (j == scales.length - 1) {
                params.addRule(ALIGN_PARENT_RIGHT);
            } else {
                textView.measure(zeroWidthSpec,zeroHeightSpec);
                int measuredWidth = textView.getMeasuredWidth();
                // Centres the label on its value's position. For example, width 600, scale 50, max
                // 200 and label width 40 give 600*50/200 - 20 = 130 px.
                int px = (int) ((((float) getMeasuredWidth() * scale/maxScale)  - measuredWidth / 2));
                params.leftMargin = px;
                textView.setLayoutParams(params);
            }
        }
        //已完成的数量
        tv_count.setText(mCrrent +"台");
        //已完成的进度
        float progressLength = mCrrent > maxScale ? maxScale : mCrrent;
        //完成进度占总进度的百分比
        float progressPro = progressLength/ (float) maxScale;

        //设置进度最大值
        progress.setMaxProgress((float)maxScale);
        // The bar receives the clamped value, so a count above the maximum shows as full while the
        // label still shows the real count.
        progress.setProgress(progressLength);
        progress.setBgColor(mDefaultColor);
        progress.setFrontColorList(mLinearColors);

        //数量文本的margin
        UtilLog.logE("tv_count",tv_count.getMeasuredWidth());
        UtilLog.logE("getMeasuredWidth()",getMeasuredWidth());
        tv_count.measure(zeroWidthSpec,zeroHeightSpec);
        // Scaling by (width - label width) keeps the count label inside the view: at ratio 1 its
        // right edge meets the right edge.
        int margin  = (int) (progressPro * (getMeasuredWidth()-tv_count.getMeasuredWidth()));
        MarginLayoutParams layoutParams = (MarginLayoutParams) tv_count.getLayoutParams();
        layoutParams.leftMargin = margin;
        tv_count.setLayoutParams(layoutParams);

        //logo的margin
        MarginLayoutParams layoutParams1 = (MarginLayoutParams) iv_count.getLayoutParams();
        // Centres the icon on the filled end, then clamps it to between 0 and width minus icon
        // width. The icon is not re-measured here, so its last measured width is used.
        layoutParams1.leftMargin = (int) (progressPro*(getMeasuredWidth()) - iv_count.getMeasuredWidth()/2);
        if(layoutParams1.leftMargin > getMeasuredWidth() -iv_count.getMeasuredWidth()){
            layoutParams1.leftMargin =  getMeasuredWidth() -iv_count.getMeasuredWidth();
        }else if(layoutParams1.leftMargin <=0){
            layoutParams1.leftMargin = 0;
        }
        iv_count.setLayoutParams(layoutParams1);
        postInvalidate();
    }
}
