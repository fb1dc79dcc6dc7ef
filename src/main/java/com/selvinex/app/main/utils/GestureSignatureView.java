/*
 * Collects finger strokes into one Path, draws it in onDraw with a black 10 px round-capped
 * stroke, and renders it with save. save draws onto a white bitmap the size of the view,
 * optionally cropped to the strokes plus a margin. onTouchEvent extends the path for each event
 * and stores the point for the next curve. The touched flag becomes true after a move or lift and
 * is reset by clear together with the path.
 */
package com.selvinex.app.main.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;

/**
 * 手写签名板：手指轨迹画成黑色线条，save 取出签名图片
 */
public class GestureSignatureView extends View {

    private final Paint mPaint = new Paint();
    private final Path mPath = new Path();
    /**
     * Previous touch point; it is the control point of the next curve segment.
     */
    private float mLastX, mLastY;
    /**
     * 是否已经签过名
     */
    private boolean isTouched = false;

    public GestureSignatureView(Context context) {
        this(context, null);
    }

    public GestureSignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(10);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setColor(Color.BLACK);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // moveTo starts a new subpath, so separate strokes are not joined by a line.
                mPath.moveTo(x, y);
                break;
            // Each move curves from the path's end, using the previous point as control, to the
            // midpoint of the previous and current points. Example: previous (0,0), current
            // (10,20) ends the curve at (5,10); the rest of the way is drawn by the next move or
            // by lineTo on lift.
            case MotionEvent.ACTION_MOVE:
                // 用二次贝塞尔曲线连接两点，线条更平滑
                mPath.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
                isTouched = true;
                break;
            case MotionEvent.ACTION_UP:
                // Midpoint curves never reach the last point, so lineTo finishes the stroke at the
                // lift position.
                mPath.lineTo(x, y);
                isTouched = true;
                break;
            default:
                // Other actions, such as cancel, go to View without updating the last point or
                // redrawing.
                return super.onTouchEvent(event);
        }
        // Stored after every handled action, including down, so the first move curves from the
        // down point.
        mLastX = x;
        mLastY = y;
        invalidate();
        // Returning true, including for ACTION_DOWN, keeps the move and up events of the gesture
        // coming to this view.
        return true;
    }

    /**
     * 清除签名
     */
    public void clear() {
        mPath.reset();
        isTouched = false;
        invalidate();
    }

    public boolean getTouched() {
        return isTouched;
    }

    /**
     * 取出签名图片(白底)
     *
     * @param clearBlank 是否裁掉签名四周的空白
     * @param blank      裁剪后四周保留的边距(像素)
     */
    public Bitmap save(boolean clearBlank, int blank) throws IOException {
        // Must be called after layout; a width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(mPath, mPaint);
        // Without any stroke the path bounds are empty, so cropping is skipped and the full white
        // bitmap is returned.
        if (clearBlank && isTouched) {
            RectF bounds = new RectF();
            mPath.computeBounds(bounds, true);
            // The bounds cover the stroke's centre line only, so half the stroke width is added.
            // Example: bounds left 100.4, half 5, blank 20 gives left (int)95.4 - 20 = 75. Bounds
            // right 300.2 gives ceil(305.2) + 20 = 326, then clamped to the bitmap width.
            float half = mPaint.getStrokeWidth() / 2;
            int left = Math.max(0, (int) (bounds.left - half) - blank);
            int top = Math.max(0, (int) (bounds.top - half) - blank);
            int right = Math.min(bitmap.getWidth(), (int) Math.ceil(bounds.right + half) + blank);
            int bottom = Math.min(bitmap.getHeight(), (int) Math.ceil(bounds.bottom + half) + blank);
            // Skips the crop if clamping left an empty area, since createBitmap rejects a zero
            // width or height.
            if (right > left && bottom > top) {
                bitmap = Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
            }
        }
        return bitmap;
    }
}
