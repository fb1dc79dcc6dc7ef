// Stand-in for hellocharts (the served 1.5.8 lacks members this app calls): only the members this app calls.
package lecho.lib.hellocharts.model;

import java.util.ArrayList;
import java.util.List;

/** A line through its points, with its look (sizes in dp). */
public class Line {

    private List<PointValue> values = new ArrayList<>();
    private int color = 0xFF33B5E5;
    private int pointColor = 0xFF33B5E5;
    private boolean cubic;
    private int strokeWidth = 3;
    private int pointRadius = 6;
    private boolean hasPoints = true;
    private boolean filled;
    private int areaTransparency = 64;
    private boolean hasGradientToTransparent;
    private boolean hollow;

    public Line() {
    }

    public Line(List<PointValue> values) {
        this.values = values == null ? new ArrayList<PointValue>() : values;
    }

    public List<PointValue> getValues() {
        return values;
    }

    public Line setValues(List<PointValue> values) {
        this.values = values == null ? new ArrayList<PointValue>() : values;
        return this;
    }

    public int getColor() {
        return color;
    }

    public Line setColor(int color) {
        this.color = color;
        return this;
    }

    /**
     * Returns its own field, 0xFF33B5E5 unless set, whereas hellocharts returns the line color
     * while no point color has been set.
     */
    public int getPointColor() {
        return pointColor;
    }

    public Line setPointColor(int pointColor) {
        this.pointColor = pointColor;
        return this;
    }

    /**
     * Only stored here: this stub always joins points with straight segments, where hellocharts
     * draws a smoothed path for a cubic line.
     */
    public Line setCubic(boolean cubic) {
        this.cubic = cubic;
        return this;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public Line setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public int getPointRadius() {
        return pointRadius;
    }

    public Line setPointRadius(int pointRadius) {
        this.pointRadius = pointRadius;
        return this;
    }

    public boolean hasPoints() {
        return hasPoints;
    }

    public Line setHasPoints(boolean hasPoints) {
        this.hasPoints = hasPoints;
        return this;
    }

    public boolean isFilled() {
        return filled;
    }

    public Line setFilled(boolean filled) {
        this.filled = filled;
        return this;
    }

    /** 0-255: alpha of the area under the line */
    public int getAreaTransparency() {
        return areaTransparency;
    }

    public Line setAreaTransparency(int areaTransparency) {
        this.areaTransparency = areaTransparency;
        return this;
    }

    public boolean hasGradientToTransparent() {
        return hasGradientToTransparent;
    }

    /** the filled area fades out towards the bottom */
    public Line setHasGradientToTransparent(boolean hasGradientToTransparent) {
        this.hasGradientToTransparent = hasGradientToTransparent;
        return this;
    }

    public boolean isHollow() {
        return hollow;
    }

    /** the selected point is drawn as a ring */
    public Line setHollow(boolean hollow) {
        this.hollow = hollow;
        return this;
    }
}
