/*
 * Tints its row with selectColor while it is picked up for a drag, and puts back the earlier
 * background color when it is released.
 */
package com.selvinex.app_core.view.adepter.drag;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.selvinex.app_core.view.adepter.normal.OneKeyBaseViewHolder;

public class ItemViewHolder extends OneKeyBaseViewHolder implements ItemTouchHelperViewHolder {

    private int selectColor = Color.LTGRAY;
    private int background;

    public ItemViewHolder(View view) {
        super(view);
    }

    @Override
    public void onItemSelected() {
        // Requires the row's background to be a ColorDrawable; any other background, or none,
        // makes this line throw. The color saved here is what onItemClear restores.
        background = ((ColorDrawable) itemView.getBackground()).getColor();
        itemView.setBackgroundColor(selectColor);
    }

    @Override
    public void onItemClear() {
        itemView.setBackgroundColor(background);
    }

    public void setSelectColor(int selectColor) {
        this.selectColor = selectColor;
    }
}
