// Stand-in for hellocharts (the served 1.5.8 lacks members this app calls): only the members this app calls.
package lecho.lib.hellocharts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.SelectedValue;
import lecho.lib.hellocharts.model.Viewport;

/**
 * Line chart on a Canvas: left axis labels (with grid lines when the axis has lines), bottom axis
 * labels, each line with its optional filled area, and the selected point (a vertical marker, a
 * dot and the Reader's label). Touching or dragging selects the point nearest the finger on the
 * first line. The maximum viewport is the data's bounds; what is drawn is the current viewport.
 */
public class LineChartView extends View {

    private LineChartData data = new LineChartData();
    private final Viewport maxViewport = new Viewport();
    private final Viewport currentViewport = new Viewport();
    private final SelectedValue selectedValue = new SelectedValue();
    private final Reader reader = new Reader();
    private boolean zoomEnabled = true;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint areaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint();
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();
    private final Path path = new Path();
    private final float density;

    public LineChartView(Context context) {
        this(context, null);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        areaPaint.setStyle(Paint.Style.FILL);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(1);
    }

    // ------------------------------------------------------------------ data

    public void setLineChartData(LineChartData data) {
        // A null argument gives empty data and an all-zero viewport here, whereas hellocharts
        // substitutes its generated dummy data.
        this.data = data == null ? new LineChartData() : data;
        computeMaxViewport();
        currentViewport.set(maxViewport);
        invalidate();
    }

    private void computeMaxViewport() {
        float left = Float.MAX_VALUE, right = -Float.MAX_VALUE, bottom = Float.MAX_VALUE, top = -Float.MAX_VALUE;
        for (Line line : data.getLines()) {
            for (PointValue p : line.getValues()) {
                left = Math.min(left, p.getX());
                right = Math.max(right, p.getX());
                bottom = Math.min(bottom, p.getY());
                top = Math.max(top, p.getY());
            }
        }
        if (left > right) {
            maxViewport.set(0, 0, 0, 0);
        } else {
            maxViewport.set(left, top, right, bottom);
        }
    }

    public Viewport getMaximumViewport() {
        return maxViewport;
    }

    public void setMaximumViewport(Viewport viewport) {
        maxViewport.set(viewport);
        invalidate();
    }

    /**
     * Taken as given: hellocharts clamps the current viewport into the maximum one, this stub does
     * not, so a shifted or wider viewport maps points outside the content area.
     */
    public void setCurrentViewport(Viewport viewport) {
        currentViewport.set(viewport);
        invalidate();
    }

    /**
     * Stored but never read: this stub has no zoom or scroll, while in hellocharts zoom is on by
     * default and gestures move the current viewport.
     */
    public void setZoomEnabled(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
    }

    // ------------------------------------------------------------------ selection

    public void selectLineValue(SelectedValue value) {
        if (value == null) selectedValue.clear();
        else selectedValue.set(value);
        invalidate();
    }

    /** a copy of the selection */
    public SelectedValue getSelectedLineValue() {
        return new SelectedValue(selectedValue.getFirstIndex(), selectedValue.getSecondIndex(), selectedValue.getType());
    }

    /** The label drawn at the selected point. */
    public Reader getReader() {
        return reader;
    }

    public static class Reader {
        private LabelListener listener;

        public void setListeners(LabelListener listener) {
            this.listener = listener;
        }

        String labelOf(PointValue value) {
            if (listener != null) return listener.getLabel(value);
            float y = value.getY();
            return y == (long) y ? String.valueOf((long) y) : String.valueOf(y);
        }
    }

    /** Text for the selected point; empty draws no label. */
    public interface LabelListener {
        String getLabel(PointValue value);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                selectNearest(event.getX());
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Unlike hellocharts, which hit-tests each line's points within a touch radius in both axes,
     * this stub looks only at the first line and picks the point nearest the finger in x at any
     * distance, and the selection stays after the finger lifts.
     */
    private void selectNearest(float touchX) {
        if (data.getLines().isEmpty()) return;
        List<PointValue> values = data.getLines().get(0).getValues();
        int best = -1;
        float bestDist = Float.MAX_VALUE;
        for (int i = 0; i < values.size(); i++) {
            float d = Math.abs(toPxX(values.get(i).getX()) - touchX);
            if (d < bestDist) {
                bestDist = d;
                best = i;
            }
        }
        if (best >= 0 && best != selectedValue.getSecondIndex()) {
            selectedValue.set(0, best, SelectedValue.SelectedValueType.LINE);
            invalidate();
        } else if (best >= 0 && !selectedValue.isSet()) {
            selectedValue.set(0, best, SelectedValue.SelectedValueType.LINE);
            invalidate();
        }
    }

    // ------------------------------------------------------------------ drawing

    private float dp(float v) {
        return v * density;
    }

    private float toPxX(float x) {
        float w = currentViewport.width();
        return w == 0 ? content.centerX() : content.left + (x - currentViewport.left) / w * content.width();
    }

    private float toPxY(float y) {
        float h = currentViewport.height();
        return h == 0 ? content.centerY() : content.bottom - (y - currentViewport.bottom) / h * content.height();
    }

    private void setText(Axis axis) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, axis.getTextSize(), getResources().getDisplayMetrics()));
        textPaint.setColor(axis.getTextColor());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Axis axisY = data.getAxisYLeft();
        Axis axisX = data.getAxisXBottom();
        float margin = dp(4);
        float leftPad = getPaddingLeft() + margin;
        float bottomPad = getPaddingBottom() + margin;
        if (axisY != null) {
            setText(axisY);
            leftPad += textPaint.measureText("0") * axisY.getMaxLabelChars() + margin;
        }
        if (axisX != null) {
            setText(axisX);
            bottomPad += textPaint.getFontSpacing() + margin;
        }
        content.set(leftPad, getPaddingTop() + dp(8), getWidth() - getPaddingRight() - dp(8), getHeight() - bottomPad);
        if (content.width() <= 0 || content.height() <= 0) return;

        if (axisY != null) {
            setText(axisY);
            textPaint.setTextAlign(Paint.Align.RIGHT);
            gridPaint.setColor(axisY.getLineColor());
            for (AxisValue v : axisY.getValues()) {
                float y = toPxY(v.getValue());
                if (y < content.top - 1 || y > content.bottom + 1) continue;
                if (axisY.hasLines()) canvas.drawLine(content.left, y, content.right, y, gridPaint);
                canvas.drawText(v.getLabel(), content.left - margin, y + textPaint.getTextSize() / 3, textPaint);
            }
        }
        if (axisX != null) {
            setText(axisX);
            textPaint.setTextAlign(Paint.Align.CENTER);
            float baseline = content.bottom + margin + textPaint.getTextSize();
            float lastRight = -Float.MAX_VALUE;
            for (AxisValue v : axisX.getValues()) {
                float x = toPxX(v.getValue());
                if (x < content.left - 1 || x > content.right + 1) continue;
                String label = v.getLabel();
                float half = textPaint.measureText(label) / 2;
                if (!axisX.isForcedDisplay() && x - half < lastRight + margin) continue;
                canvas.drawText(label, x, baseline, textPaint);
                lastRight = x + half;
            }
        }

        canvas.save();
        canvas.clipRect(content.left - dp(8), content.top - dp(8), content.right + dp(8), content.bottom);
        for (Line line : data.getLines()) {
            drawLine(canvas, line);
        }
        canvas.restore();
        drawSelected(canvas);
    }

    private void drawLine(Canvas canvas, Line line) {
        List<PointValue> values = line.getValues();
        if (values.isEmpty()) return;
        path.reset();
        // Points are always joined with straight segments here, even for a cubic line, which
        // hellocharts draws as a smoothed path.
        for (int i = 0; i < values.size(); i++) {
            float x = toPxX(values.get(i).getX());
            float y = toPxY(values.get(i).getY());
            if (i == 0) path.moveTo(x, y);
            else path.lineTo(x, y);
        }
        linePaint.setColor(line.getColor());
        linePaint.setStrokeWidth(dp(line.getStrokeWidth()));
        canvas.drawPath(path, linePaint);
        if (line.isFilled()) {
            path.lineTo(toPxX(values.get(values.size() - 1).getX()), content.bottom);
            path.lineTo(toPxX(values.get(0).getX()), content.bottom);
            path.close();
            int alpha = Math.max(0, Math.min(255, line.getAreaTransparency()));
            int color = (line.getColor() & 0x00FFFFFF) | (alpha << 24);
            if (line.hasGradientToTransparent()) {
                areaPaint.setShader(new LinearGradient(0, content.top, 0, content.bottom, color, color & 0x00FFFFFF, Shader.TileMode.CLAMP));
            } else {
                areaPaint.setShader(null);
                areaPaint.setColor(color);
            }
            canvas.drawPath(path, areaPaint);
        }
        if (line.hasPoints() && line.getPointRadius() > 0) {
            pointPaint.setStyle(Paint.Style.FILL);
            pointPaint.setColor(line.getPointColor());
            for (PointValue p : values) {
                canvas.drawCircle(toPxX(p.getX()), toPxY(p.getY()), dp(line.getPointRadius()), pointPaint);
            }
        }
    }

    private void drawSelected(Canvas canvas) {
        int li = selectedValue.getFirstIndex();
        int pi = selectedValue.getSecondIndex();
        if (li < 0 || li >= data.getLines().size()) return;
        Line line = data.getLines().get(li);
        if (pi < 0 || pi >= line.getValues().size()) return;
        PointValue p = line.getValues().get(pi);
        float x = toPxX(p.getX());
        float y = toPxY(p.getY());
        gridPaint.setColor(line.getPointColor());
        canvas.drawLine(x, content.top, x, content.bottom, gridPaint);
        float r = dp(line.getPointRadius() + 4);
        pointPaint.setStyle(Paint.Style.FILL);
        if (line.isHollow()) {
            pointPaint.setColor(0xFFFFFFFF);
            canvas.drawCircle(x, y, r, pointPaint);
            pointPaint.setStyle(Paint.Style.STROKE);
            pointPaint.setStrokeWidth(dp(2));
        }
        pointPaint.setColor(line.getPointColor());
        canvas.drawCircle(x, y, r, pointPaint);
        String label = reader.labelOf(p);
        if (label != null && label.length() > 0) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(line.getPointColor());
            canvas.drawText(label, x, y - r - dp(4), textPaint);
        }
    }
}
