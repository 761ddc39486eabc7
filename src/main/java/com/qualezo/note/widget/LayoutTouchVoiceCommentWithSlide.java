/*
 * Draws voice-comment markers over a view, reports taps on them and long presses that create
 * provisional markers, and turns a horizontal swipe into a moveLeft or moveRight callback. Markers
 * hold unscaled coordinate strings in the list handed in by setData; drawing and hit-testing
 * multiply them by the width and height scales. A GestureDetector fed from onTouchEvent records
 * the press point in onDown and clears the swipe flag, so each gesture can fire at most one swipe
 * callback. cleanSelect removes provisional markers and the highlight, and delete removes one
 * marker by id.
 */
package com.qualezo.note.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;

import com.qualezo.note.bean.WindowDetailBean;
import com.qualezo.note.util.BitmapUtil;
import com.qualezo.note.util.NumberUtil;

import java.util.Iterator;
import java.util.List;

import top.renrero.note.R;

public class LayoutTouchVoiceCommentWithSlide extends View {
    /**
     * Voice id for markers made by long press; cleanSelect removes every marker carrying it.
     */
    public static final String ID = "id";
    /**
     * A gesture whose vertical travel from the press point exceeds this many pixels is not treated
     * as a swipe.
     */
    private static final int SWIPE_MAX_OFF_PATH = 250;
    private final Paint mPaint;
    private final float bitmapWidth;
    private final int bitmapWidthHalf;
    private final GestureDetector detector;
    /**
     * Replaced in the constructor by the platform touch slop, so the 20 only holds before that.
     */
    private int SWIPE_MIN_DISTANCE = 20;
    private float widthScale = 1, heightScale = 1;
    private Bitmap bitmapSelect;
    private Bitmap bitmapUnSelect;

    /**
     * Off-screen start values keep the hit test from matching any marker until onDown records a
     * press.
     */
    private int clickX = -1000, clickY = -1000;
    private List<WindowDetailBean.VoiceCorrectionBean> mListVoice;
    private ClickListener mListener;

    /**
     * Set by the first onScroll of a gesture and cleared in onDown, so only that first scroll
     * callback is checked for a swipe.
     */
    private boolean callBackEvent = false;

    GestureDetector.OnGestureListener gestureListener = new GestureDetector.OnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // Reset here so each new gesture gets its own swipe check; returning true keeps the
            // detector receiving the rest of the gesture.
            callBackEvent = false;
            clickX = (int) e.getX();
            clickY = (int) e.getY();
            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // check click marks
            if (mListVoice != null && mListVoice.size() > 0) {
                for (WindowDetailBean.VoiceCorrectionBean bean : mListVoice) {
                    // Hit box is an 80-pixel square around each marker scaled into view pixels;
                    // the first match in list order wins.
                    int x = (int) (NumberUtil.parseFloat(bean.getCoordinateX().trim()) * widthScale);
                    int y = (int) (NumberUtil.parseFloat(bean.getCoordinateY().trim()) * heightScale);
                    if (clickX > x - 40 && clickX < x + 40
                            && clickY > y - 40 && clickY < y + 40) {
                        mListener.onShotClick(bean);
                        selectId = bean.getVoiceId();
                        postInvalidate();
                        return true;
                    }
                }
            }
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

            // Only the first scroll event of a gesture is examined; every later one returns true
            // without calling the listener.
            if (!callBackEvent) {
                callBackEvent = true;

                // Example with a slop of 24: press at (500, 300), first scroll at (460, 310) with
                // distanceX 40. Vertical travel 10 is under 250, and horizontal travel 40 and
                // distanceX 40 both exceed 24, so moveRight fires.
                if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
                    return false;
                // right to left swipe
                if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(distanceX) > SWIPE_MIN_DISTANCE) {
                    if (mListener != null) {
                        mListener.moveRight();
                    }
                    return true;
                }
                // left to right swipe
                else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(distanceX) > SWIPE_MIN_DISTANCE) {
                    if (mListener != null) {
                        mListener.moveLeft();
                    }
                    return true;
                }
                // A first scroll that is too short or too vertical still uses up the flag, so that
                // gesture fires no swipe even if it later grows long enough.
                return false;
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            if (isClick && mListener != null) {
                WindowDetailBean.VoiceCorrectionBean bean = new WindowDetailBean.VoiceCorrectionBean();
                // Converts the press point back to unscaled coordinates as strings, e.g. x 300 at
                // widthScale 1.5 becomes "200.0".
                bean.setCoordinateX(clickX / widthScale + "");
                bean.setCoordinateY(clickY / heightScale + "");
                bean.setVoiceId(ID);

                selectId = ID;
                mListener.onLongClick((int) (clickX / widthScale), (int) (clickY / heightScale), bean);
                // Adds to the list passed to setData, which is held by reference, so the caller's
                // list changes too.
                mListVoice.add(bean);
                invalidate();
            }
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    };

    public LayoutTouchVoiceCommentWithSlide(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Touch slop is scaled for the device density, so the swipe threshold matches the system's
        // own drag threshold.
        SWIPE_MIN_DISTANCE = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        bitmapSelect = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_voice_comment_select);
        bitmapUnSelect = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_voice_comment_un_select);
        bitmapWidth = context.getResources().getDimension(R.dimen.sw_26dp);
        bitmapWidthHalf = (int) (bitmapWidth * 0.5f);
        bitmapSelect = BitmapUtil.scaleBitmap(bitmapSelect, bitmapWidth, bitmapWidth);
        bitmapUnSelect = BitmapUtil.scaleBitmap(bitmapUnSelect, bitmapWidth, bitmapWidth);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        detector = new GestureDetector(context, gestureListener);
    }

    /**
     * Keeps the caller's list rather than copying it; sw and sh map stored coordinates to view
     * pixels.
     */
    public void setData(List<WindowDetailBean.VoiceCorrectionBean> datas, float sw, float sh) {
        mListVoice = datas;
        widthScale = sw;
        heightScale = sh;
        postInvalidate();
    }

    /**
     * Stops after the first marker with a matching id.
     */
    public void delete(String voiceId) {
        Iterator<WindowDetailBean.VoiceCorrectionBean> iterator = mListVoice.iterator();
        while (iterator.hasNext()) {
            WindowDetailBean.VoiceCorrectionBean next = iterator.next();
            if (next.getVoiceId().equals(voiceId)) {
                iterator.remove();
                break;
            }
        }
        postInvalidate();
    }

    /**
     * Removes all provisional markers and clears the press point and highlight.
     */
    public void cleanSelect() {
        clickX = -1000;
        clickY = -1000;
        selectId = null;
        Iterator<WindowDetailBean.VoiceCorrectionBean> iterator = mListVoice.iterator();
        while (iterator.hasNext()) {
            WindowDetailBean.VoiceCorrectionBean next = iterator.next();
            if (next.getVoiceId().equals(ID)) {
                iterator.remove();
            }
        }
        postInvalidate();
    }

    /**
     * Returns 0 for an unset list as well as an empty one.
     */
    public int getCount() {
        if (mListVoice == null || mListVoice.isEmpty()) {
            return 0;
        }
        return mListVoice.size();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return detector.onTouchEvent(ev);
    }

    private boolean isClick = true;

    /**
     * When false, long presses create no marker; taps and swipes still work.
     */
    public void setIsClick(boolean isClick) {
        this.isClick = isClick;
    }

    /**
     * Highlighted marker id; null highlights none.
     */
    private String selectId;

    public void setListener(ClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mListVoice != null && mListVoice.size() != 0) {
            for (WindowDetailBean.VoiceCorrectionBean data : mListVoice) {
                // Shifts by half the icon size so each icon is centred on its stored point.
                float x = NumberUtil.parseFloat(data.getCoordinateX()) * widthScale - bitmapWidthHalf;
                float y = NumberUtil.parseFloat(data.getCoordinateY()) * heightScale - bitmapWidthHalf;
                if (data.getVoiceId().equals(selectId)) {
                    canvas.drawBitmap(bitmapSelect, x, y, mPaint);
                } else {
                    canvas.drawBitmap(bitmapUnSelect, x, y, mPaint);
                }
            }
        }
    }


	/* **************************************************************************
                                  Interface
  ************************************************************************** */

    public interface ClickListener {
        void onShotClick(WindowDetailBean.VoiceCorrectionBean bean);

        void onLongClick(int x, int y, WindowDetailBean.VoiceCorrectionBean moveCommentBean);

        /**
         * Called when a swipe moves the finger left to right.
         */
        void moveLeft();

        /**
         * Called when a swipe moves the finger right to left.
         */
        void moveRight();
    }
}
