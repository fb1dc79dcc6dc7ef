/*
 * Draws a bordered, rounded button from two nested CardViews. The outer card is painted in the
 * border color, and the inner card, inset by the border thickness, is painted in the fill color
 * with the text on top. Styled attributes are read once in initView. Corner radii are worked out
 * in onSizeChanged from the inner card's measured height. The public setters change only text and
 * colors afterwards.
 */
package com.selvinex.app.core.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_tongqi_onekey.R;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

public class ViewRoundedButton extends AutoRelativeLayout {
    private CardView card_border;
    private CardView card_inside;
    private TextView tv_name;

    private float borderThick;
    private float radius;
    private boolean isHalfRound;

    public ViewRoundedButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewRoundedButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Inflated without attaching, so MATCH_PARENT params can be set before addView at the end
        // of initView.
        View controlView = LayoutInflater.from(context).inflate(R.layout.view_rounde_button, this, false);
        controlView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        card_border = controlView.findViewById(R.id.view_rounded_button_card_border);
        card_inside = controlView.findViewById(R.id.view_rounded_button_card_border_inside);
        tv_name = controlView.findViewById(R.id.view_rounded_button_tv_name);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ViewRoundedButton);
        int borderColor = ta.getColor(R.styleable.ViewRoundedButton_borderColor, getResources().getColor(R.color.primaryColorOn));
        int insideColor = ta.getColor(R.styleable.ViewRoundedButton_insideColor, getResources().getColor(R.color.text_color_1));
        // Each dimension is cast to int and then scaled by AutoUtils.getPercentWidthSizeBigger;
        // the defaults 3 and 16 are raw pixel values before that scaling.
        borderThick = AutoUtils.getPercentWidthSizeBigger((int) ta.getDimension(R.styleable.ViewRoundedButton_borderThick, 3));

        int textSize = AutoUtils.getPercentWidthSizeBigger((int) ta.getDimension(R.styleable.ViewRoundedButton_textSize, 16));
        // Without a textColor attribute the text takes the border color.
        int textColor = ta.getColor(R.styleable.ViewRoundedButton_textColor, borderColor);
        isHalfRound = ta.getBoolean(R.styleable.ViewRoundedButton_isHalfRound, false);
        // radius defaults to 0, which gives square inner corners unless isHalfRound is set.
        radius = AutoUtils.getPercentWidthSizeBigger((int) ta.getDimension(R.styleable.ViewRoundedButton_radius, 0));
        String text = ta.getString(R.styleable.ViewRoundedButton_text);

        card_border.setCardBackgroundColor(borderColor);
        card_inside.setCardBackgroundColor(insideColor);
        //内层卡片四周留出边框宽度
        ((MarginLayoutParams) card_inside.getLayoutParams()).setMargins((int) borderThick, (int) borderThick, (int) borderThick, (int) borderThick);
        tv_name.setTextColor(textColor);
        tv_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tv_name.setText(text);
        addView(controlView);

        ta.recycle();
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        UtilLog.logE("onSizeChanged", w, h, oldw, oldh);
        // Radii depend on the inner card's measured height, so they are recomputed on every size
        // change rather than once in initView.
        if (isHalfRound) {
            // Half the inner height turns the ends into semicircles, and the outer radius adds
            // borderThick so both curves stay concentric. For example, inner height 40 and border
            // 3 give radii 20 and 23.
            card_border.setRadius(borderThick + card_inside.getMeasuredHeight() / 2);
            card_inside.setRadius(card_inside.getMeasuredHeight() / 2);
        } else {
            // The outer radius is the inner one plus the border width; for example, radius 10 and
            // border 3 give 13 outside.
            card_border.setRadius(radius + borderThick);
            card_inside.setRadius(radius);
        }
    }

    public void setText(CharSequence text) {
        tv_name.setText(text);
    }

    public CharSequence getText() {
        return tv_name.getText();
    }

    /**
     * The color setters only repaint a card; radii and margins stay as set in initView.
     */
    public void setBorderColor(int color) {
        card_border.setCardBackgroundColor(color);
    }

    public void setBorderColor(ColorStateList colorStateList) {
        card_border.setCardBackgroundColor(colorStateList);
    }

    public void setInsideColor(int insideColor) {
        card_inside.setCardBackgroundColor(insideColor);
    }

    public void setInsideColor(ColorStateList colorStateList) {
        card_inside.setCardBackgroundColor(colorStateList);
    }

    public void setTextColor(int textColor) {
        tv_name.setTextColor(textColor);
    }

    public void setTextColor(ColorStateList colorStateList) {
        tv_name.setTextColor(colorStateList);
    }
}
