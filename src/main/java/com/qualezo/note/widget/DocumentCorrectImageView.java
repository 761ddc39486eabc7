/*
 * Keeps four corners in picture pixels and maps them to view space for each draw and hit test,
 * using the image matrix plus padding. onDraw joins the corners in order into a closed path and
 * marks each with a dot. onTouchEvent picks the corner nearest a down touch within the touch
 * radius. moveTo then maps each move back through the inverse matrix and clamps it to the picture.
 * setPoints reads the drawable's size when it falls back to the full picture, so the drawable must
 * be set before it.
 */
package com.qualezo.note.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows a document picture with the four corners of the area to correct, clockwise from the left
 * top, joined by lines. A corner can be dragged with the finger. Points are in the picture's own
 * pixels, both in setPoints and getCropPoints.
 */
public class DocumentCorrectImageView extends AppCompatImageView {
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    /**
     * Radius of the drawn corner dots, 8 dp in pixels.
     */
    private final float mPointRadius;
    /**
     * Largest view distance at which a down picks a corner, 24 dp. It is three times the dot
     * radius, so corners are easy to grab.
     */
    private final float mTouchRadius;
    /**
     * Corners in picture pixels; when not null, always four. Null until setPoints runs, or when
     * its fallback finds no drawable.
     */
    private Point[] mPoints;
    /**
     * Index of the corner being dragged, or -1 when none.
     */
    private int mDragIndex = -1;

    public DocumentCorrectImageView(Context context) {
        this(context, null);
    }

    public DocumentCorrectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FIT_CENTER scales the picture to fit and centres it. The image matrix used by toView and
        // moveTo carries that scale and offset.
        setScaleType(ScaleType.FIT_CENTER);
        float density = getResources().getDisplayMetrics().density;
        mPointRadius = 8 * density;
        mTouchRadius = 24 * density;
        mLinePaint.setColor(Color.parseColor("#3D7EFF"));
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(2 * density);
        mPointPaint.setColor(Color.WHITE);
        mPointPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Sets the four corners; when they are missing or all at one place the whole picture is taken.
     */
    public void setPoints(Point[] points) {
        // allSame is reached only when there are at least four points, so index 3 is in range.
        // Points past the fourth are ignored.
        if (points == null || points.length < 4 || allSame(points)) {
            // With no drawable set yet this stores null, and nothing is drawn or draggable.
            mPoints = fullImagePoints();
        } else {
            mPoints = new Point[4];
            for (int i = 0; i < 4; i++) {
                // Copies each point so later drags do not change the caller's array.
                mPoints[i] = new Point(points[i]);
            }
        }
        invalidate();
    }

    /**
     * The corners the user chose, clockwise from the left top; null when there is no picture.
     */
    public Point[] getCropPoints() {
        if (mPoints == null) {
            return null;
        }
        // Hands out copies, so changes by the caller do not move the shown corners.
        Point[] copy = new Point[4];
        for (int i = 0; i < 4; i++) {
            copy[i] = new Point(mPoints[i]);
        }
        return copy;
    }

    private static boolean allSame(Point[] points) {
        for (int i = 1; i < 4; i++) {
            // Compares x and y, so four points all at (0, 0) count as missing.
            if (!points[i].equals(points[0])) {
                return false;
            }
        }
        return true;
    }

    private Point[] fullImagePoints() {
        Drawable d = getDrawable();
        if (d == null) {
            return null;
        }
        int w = d.getIntrinsicWidth();
        int h = d.getIntrinsicHeight();
        // Corners on the picture's edges: a 2000 x 1500 picture gives (0,0), (2000,0), (2000,1500)
        // and (0,1500).
        return new Point[]{new Point(0, 0), new Point(w, 0), new Point(w, h), new Point(0, h)};
    }

    private float[] toView(Point p) {
        float[] pts = {p.x, p.y};
        // The image matrix maps picture pixels into the content area. Padding is added afterwards
        // because the matrix does not include it.
        getImageMatrix().mapPoints(pts);
        pts[0] += getPaddingLeft();
        pts[1] += getPaddingTop();
        return pts;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mPoints == null || getDrawable() == null) {
            return;
        }
        mPath.reset();
        for (int i = 0; i < 4; i++) {
            float[] p = toView(mPoints[i]);
            // The first corner starts the path and the next three extend it clockwise.
            if (i == 0) {
                mPath.moveTo(p[0], p[1]);
            } else {
                mPath.lineTo(p[0], p[1]);
            }
        }
        // close joins the fourth corner back to the first.
        mPath.close();
        canvas.drawPath(mPath, mLinePaint);
        for (Point point : mPoints) {
            float[] p = toView(point);
            canvas.drawCircle(p[0], p[1], mPointRadius, mPointPaint);
            // Filling and then stroking the same circle gives a white dot ringed in the line
            // colour.
            canvas.drawCircle(p[0], p[1], mPointRadius, mLinePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without points or a picture, the view behaves as a plain ImageView.
        if (mPoints == null || getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only a down within the touch radius starts a drag. Other downs go to super, and
                // the moves that follow are not dragged.
                mDragIndex = nearestPoint(event.getX(), event.getY());
                if (mDragIndex >= 0) {
                    // Stops parents such as a scrolling container from taking over the gesture
                    // while a corner moves.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_MOVE:
                if (mDragIndex >= 0) {
                    moveTo(mDragIndex, event.getX(), event.getY());
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragIndex >= 0) {
                    // Ends the drag; the next down picks a corner afresh.
                    mDragIndex = -1;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    private int nearestPoint(float x, float y) {
        int index = -1;
        // Starting at the touch radius means only corners within it qualify. With <= a later
        // corner wins a tie. Example: at a 72 px radius, corners 10 px and 30 px away give the 10
        // px one.
        float best = mTouchRadius;
        for (int i = 0; i < 4; i++) {
            float[] p = toView(mPoints[i]);
            float distance = (float) Math.hypot(p[0] - x, p[1] - y);
            if (distance <= best) {
                best = distance;
                index = i;
            }
        }
        return index;
    }

    /**
     * Maps the touch back into picture pixels, kept inside the picture.
     */
    private void moveTo(int index, float x, float y) {
        Matrix inverse = new Matrix();
        // A matrix that cannot be inverted, such as one with a zero scale, drops the move.
        if (!getImageMatrix().invert(inverse)) {
            return;
        }
        // Padding is removed first, the reverse of the order used in toView.
        float[] pts = {x - getPaddingLeft(), y - getPaddingTop()};
        inverse.mapPoints(pts);
        Drawable d = getDrawable();
        // Clamps to 0..width. A finger past the right edge of a 2000 px picture may map to 2150,
        // which is stored as 2000. The int cast drops the fraction.
        int px = (int) Math.max(0, Math.min(pts[0], d.getIntrinsicWidth()));
        int py = (int) Math.max(0, Math.min(pts[1], d.getIntrinsicHeight()));
        // Changes the stored Point in place. getCropPoints hands out copies, so earlier results do
        // not change.
        mPoints[index].set(px, py);
        invalidate();
    }
}
