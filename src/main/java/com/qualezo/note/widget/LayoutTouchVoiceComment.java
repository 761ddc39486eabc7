/*
 * Draws voice-comment markers as icons over a view and turns touches into marker actions. Marker
 * positions are unscaled coordinate strings in the list handed in by setData; they are multiplied
 * by the width and height scales for drawing and hit-testing. A GestureDetector fed by
 * onTouchEvent records the press point in onDown. A single tap on a marker reports it and
 * highlights it, while a long press creates a provisional marker whose id is the ID constant.
 * cleanSelect drops those provisional markers and the highlight, and delete removes one marker by
 * id.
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

import androidx.annotation.Nullable;

import com.qualezo.note.bean.WindowDetailBean;
import com.qualezo.note.util.BitmapUtil;
import com.qualezo.note.util.NumberUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import top.renrero.note.R;

public class LayoutTouchVoiceComment extends View {
    /**
     * Voice id given to markers created by long press, so cleanSelect can tell them apart from
     * loaded ones.
     */
    public static final String ID = "id";
    private final Paint mPaint;
    private final float bitmapWidth;
    private final int bitmapWidthHalf;
    GestureDetector detector;
    private float widthScale = 1, heightScale = 1;
    private Bitmap bitmapSelect;
    private Bitmap bitmapUnSelect;

    /**
     * Start far off-screen so no marker's hit box can match before onDown records a real press;
     * cleanSelect resets them the same way.
     */
    private int clickX = -1000, clickY = -1000;
    private List<WindowDetailBean.VoiceCorrectionBean> mListVoice = new ArrayList<>();
    private LongClickListener mListener;
    GestureDetector.OnGestureListener gestureListener = new GestureDetector.OnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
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
                    // Stored coordinates are unscaled, so they are multiplied by the scales to
                    // compare with the view-pixel press point. The hit box is an 80-pixel square
                    // centred on the marker, and the first marker in list order that contains the
                    // press wins.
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
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            if (isClick && mListener != null) {
                WindowDetailBean.VoiceCorrectionBean bean = new WindowDetailBean.VoiceCorrectionBean();
                // Divides the press point back out of view pixels: with widthScale 1.5 a press at
                // x 300 is saved as the string "200.0", which onDraw and onSingleTapUp multiply
                // back to 300.
                bean.setCoordinateX(clickX / widthScale + "");
                bean.setCoordinateY(clickY / heightScale + "");
                bean.setVoiceId(ID);

                selectId = ID;
                mListener.onLongClick((int) (clickX / widthScale), (int) (clickY / heightScale), bean);
                // The list given to setData is held by reference, so this addition also appears in
                // the caller's list.
                mListVoice.add(bean);
                invalidate();
            }
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {


            return false;
        }
    };

    public LayoutTouchVoiceComment(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        bitmapSelect = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_voice_comment_select);
        bitmapUnSelect = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_voice_comment_un_select);
        bitmapWidth = context.getResources().getDimension(R.dimen.sw_26dp);
        // Half the icon size in whole pixels, used in onDraw to centre each icon on its point.
        bitmapWidthHalf = (int) (bitmapWidth * 0.5f);
        bitmapSelect = BitmapUtil.scaleBitmap(bitmapSelect, bitmapWidth, bitmapWidth);
        bitmapUnSelect = BitmapUtil.scaleBitmap(bitmapUnSelect, bitmapWidth, bitmapWidth);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        detector = new GestureDetector(context, gestureListener);
    }

    /**
     * Keeps the given list itself, not a copy; sw and sh convert stored coordinates to view
     * pixels.
     */
    public void setData(List<WindowDetailBean.VoiceCorrectionBean> datas, float sw, float sh) {
        mListVoice = datas;
        widthScale = sw;
        heightScale = sh;
        postInvalidate();
    }

    /**
     * Removes only the first marker whose id matches; later duplicates stay.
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
     * Clears the press point and highlight, and removes every provisional marker, not just the
     * first.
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
     * Returns 0 both when no list has been set and when the list is empty.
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
     * When false, long presses no longer create markers; taps on existing markers still work.
     */
    public void setIsClick(boolean isClick) {
        this.isClick = isClick;
    }

    /**
     * Id of the highlighted marker; null highlights none, since equals(null) is false for every
     * marker.
     */
    private String selectId;

    public void setLongListener(LongClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mListVoice != null && mListVoice.size() != 0) {
            for (WindowDetailBean.VoiceCorrectionBean data : mListVoice) {
                // Subtracting half the icon size centres it: a point at x 200 with scale 1.5 and a
                // half-size of 39 is drawn from x 261.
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

    public interface LongClickListener {
        /**
         * Called from onSingleTapUp with the marker that was hit, before it becomes the
         * highlighted one.
         */
        void onShotClick(WindowDetailBean.VoiceCorrectionBean bean);

        /**
         * Called on a long press with the press point in unscaled coordinates and the new
         * provisional marker, before that marker is added to the list.
         */
        void onLongClick(int x, int y, WindowDetailBean.VoiceCorrectionBean moveCommentBean);
    }
}
