// Stand-in for hellocharts (the served 1.5.8 lacks members this app calls): only the members this app calls.
package lecho.lib.hellocharts.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Ticks of one axis. hasLines draws a grid line at each tick; maxLabelChars sizes the label
 * column; forcedDisplay shows every label even when they overlap (else overlapping ones are skipped).
 */
public class Axis {

    private List<AxisValue> values = new ArrayList<>();
    private boolean hasLines;
    private int maxLabelChars = 3;
    private boolean forcedDisplay;
    private int textColor = 0xFF999999;
    private int lineColor = 0xFFE5E5E5;
    private int textSize = 10;

    public Axis() {
    }

    public Axis(List<AxisValue> values) {
        setValues(values);
    }

    public List<AxisValue> getValues() {
        return values;
    }

    public Axis setValues(List<AxisValue> values) {
        this.values = values == null ? new ArrayList<AxisValue>() : values;
        return this;
    }

    public boolean hasLines() {
        return hasLines;
    }

    public Axis setHasLines(boolean hasLines) {
        this.hasLines = hasLines;
        return this;
    }

    public int getMaxLabelChars() {
        return maxLabelChars;
    }

    public Axis setMaxLabelChars(int maxLabelChars) {
        this.maxLabelChars = Math.max(0, Math.min(32, maxLabelChars));
        return this;
    }

    public boolean isForcedDisplay() {
        return forcedDisplay;
    }

    public Axis setForcedDisplay(boolean forcedDisplay) {
        this.forcedDisplay = forcedDisplay;
        return this;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getLineColor() {
        return lineColor;
    }

    /** sp */
    public int getTextSize() {
        return textSize;
    }
}
