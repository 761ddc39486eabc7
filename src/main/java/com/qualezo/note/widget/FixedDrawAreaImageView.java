/*
 * Shows a page photo with framed question areas and maps taps back to them. setRatioAndAreas takes
 * the photo size and the areas as strings, parses them, then triggers a new layout and draw.
 * onMeasure sets the height from the measured width, onDraw scales each area by view width over
 * photo width and outlines it, and onTouchEvent maps a lifted finger back to photo pixels to find
 * the area under it. The drawable is stretched with FIT_XY, so one scale factor serves both axes
 * only because the view keeps the photo's ratio. mSelected is shared by drawing and touch and is
 * reset whenever the areas change.
 */
package com.qualezo.note.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Photo of a page with the question areas found on it framed. The view keeps the photo's ratio
 * (its height follows its width); the areas are in the photo's own pixels. Tapping inside an area
 * reports its id and its left, top, right and bottom in photo pixels.
 */
public class FixedDrawAreaImageView extends AppCompatImageView {
    private final Paint mAreaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final List<Area> mAreas = new ArrayList<>();
    private float mImageWidth;
    private float mImageHeight;
    /**
     * Index into mAreas of the area drawn filled; -1 means none.
     */
    private int mSelected = -1;
    private OnAreaClickListener mListener;

    public FixedDrawAreaImageView(Context context) {
        this(context, null);
    }

    public FixedDrawAreaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FIT_XY stretches the drawable to the view bounds, which matches the width-only scale
        // used for the areas.
        setScaleType(ScaleType.FIT_XY);
        float density = getResources().getDisplayMetrics().density;
        mAreaPaint.setStyle(Paint.Style.STROKE);
        mAreaPaint.setStrokeWidth(2 * density);
        mAreaPaint.setColor(Color.parseColor("#3D7EFF"));
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(Color.parseColor("#333D7EFF"));
    }

    public FixedDrawAreaImageView setOnAreaClickListener(OnAreaClickListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * @param height photo height in pixels
     * @param width  photo width in pixels
     * @param areas  the question areas, a JSON array of {cutId, l, t, r, b}
     */
    public void setRatioAndAreas(String height, String width, String areas) {
        // Height and width are parsed separately; a null or non-numeric value becomes 0, which
        // turns off both the ratio and the scaling of the areas.
        mImageHeight = parse(height);
        mImageWidth = parse(width);
        mAreas.clear();
        if (!TextUtils.isEmpty(areas)) {
            // A blank string leaves no areas; Gson yields null for a JSON null, hence the check
            // below.
            List<Area> list = new Gson().fromJson(areas, new TypeToken<List<Area>>() {
            }.getType());
            if (list != null) {
                mAreas.addAll(list);
            }
        }
        // The old index could point past the new list, so the selection is cleared.
        mSelected = -1;
        requestLayout();
        invalidate();
    }

    private static float parse(String value) {
        try {
            return value == null ? 0 : Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A 1000 x 1500 photo in a view 600 wide gives a height of 900; if either size is 0, the
        // ImageView's own measurement stands.
        if (mImageWidth > 0 && mImageHeight > 0) {
            int width = getMeasuredWidth();
            setMeasuredDimension(width, (int) (width * mImageHeight / mImageWidth));
        }
    }

    private float scale() {
        // View pixels per photo pixel. It is 0 while no photo width is known, which collapses
        // every drawn area to the origin and stops touch from finding any area.
        return mImageWidth > 0 ? getWidth() / mImageWidth : 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float scale = scale();
        for (int i = 0; i < mAreas.size(); i++) {
            Area area = mAreas.get(i);
            // A photo area l=100, t=200, r=400, b=300 at scale 0.6 is drawn from 60,120 to
            // 240,180.
            mRect.set(area.l * scale, area.t * scale, area.r * scale, area.b * scale);
            // The fill is drawn before the outline, so the selected area keeps its border on top.
            if (i == mSelected) {
                canvas.drawRect(mRect, mSelectedPaint);
            }
            canvas.drawRect(mRect, mAreaPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Claiming the down whenever there are areas is what lets the matching up arrive here;
            // with no areas, the ImageView decides.
            return !mAreas.isEmpty() || super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float scale = scale();
            if (scale > 0) {
                // Dividing by the scale undoes the drawing scale: a tap at 150,150 with scale 0.6
                // is photo point 250,250, which lies inside the area above.
                float x = event.getX() / scale;
                float y = event.getY() / scale;
                // Areas are tried in list order, so where areas overlap, the first one listed
                // wins.
                for (int i = 0; i < mAreas.size(); i++) {
                    Area area = mAreas.get(i);
                    if (x >= area.l && x <= area.r && y >= area.t && y <= area.b) {
                        mSelected = i;
                        invalidate();
                        if (mListener != null) {
                            mListener.onResult(area.cutId, area.l, area.t, area.r, area.b);
                        }
                        return true;
                    }
                }
            }
        }
        // Moves, cancels and ups that hit no area go to the ImageView.
        return super.onTouchEvent(event);
    }

    /**
     * One question area in photo pixels.
     */
    public static class Area {
        public String cutId;
        public float l;
        public float t;
        public float r;
        public float b;
    }

    public interface OnAreaClickListener {
        void onResult(String cutId, float l, float t, float r, float b);
    }
}
