/*
 * Draws a horizontal bar whose color fades back and forth between two colors each second, with the
 * whole seconds elapsed since startDraw centered on it in white. A background thread calls
 * postInvalidate about every 5 ms while threadRun is set. startDraw resets the clock and starts
 * that thread, and onDestroy clears the flag so the loop exits.
 */
package com.qualezo.note.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.qualezo.note.util.WindowUtil;

import top.renrero.note.R;

public class WriteReplyTimeView extends View {
    private boolean threadRun = false;
    private MyThread myThread;

    private long timeStart = 0;
    private long timeColor = 0;

    private final Paint mPaintBg = new Paint();
    private final float lineWidth;

    private final Paint mPaintText;
    private final float textTop;

    private final int colorStart;
    private final int colorEnd;

    public WriteReplyTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mPaintBg.setStrokeCap(Paint.Cap.ROUND);
        mPaintBg.setAntiAlias(true);
        lineWidth = WindowUtil.dp2px(context, 15f);
        mPaintBg.setStrokeWidth(lineWidth);

        mPaintText = new Paint();
        mPaintText.setTextSize(WindowUtil.dp2px(context, 12f));
        textTop = WindowUtil.dp2px(context, 11f);
        mPaintText.setTextAlign(Paint.Align.CENTER);
        mPaintText.setColor(ContextCompat.getColor(context, R.color.white));

        colorStart = ContextCompat.getColor(context, R.color.color_668cff);
        colorEnd = ContextCompat.getColor(context, R.color.color_ffae01);
    }

    public void startDraw() {
        // Both clocks restart together, so the text shows 0 and the color cycle starts over;
        // calling this again while the thread runs only resets the clocks.
        timeColor = timeStart = System.currentTimeMillis();
        threadRun = true;
        // a finished thread cannot be started again, so create a fresh one
        if (myThread == null || !myThread.isAlive()) {
            myThread = new MyThread();
        }
        if (!myThread.isAlive()) {
            myThread.start();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        mPaintBg.setColor(getCurrentColor());
        // The endpoints are inset by half the stroke width so the round caps stay inside the
        // view's width.
        canvas.drawLine(lineWidth / 2 , lineWidth / 2 , getWidth() - lineWidth / 2, lineWidth / 2, mPaintBg);

        // Integer division drops the fraction; for example, 2999 ms shows "2".
        canvas.drawText((System.currentTimeMillis() - timeStart) / 1000 + "", getWidth() / 2, textTop, mPaintText);
    }

    private int getCurrentColor() {
        int colorA = colorStart;
        int colorB = colorEnd;
        // Even seconds fade from colorEnd to colorStart and odd seconds fade back. For example, at
        // 1500 ms the second is 1, so the color is halfway from colorStart to colorEnd.
        if((System.currentTimeMillis() - timeColor) / 1000 % 2 == 0){
            colorA = colorEnd;
            colorB = colorStart;
        }

        // This is the fraction of the current second, from 0 to 0.999, used as the blend weight
        // toward colorB.
        float percent = (System.currentTimeMillis() - timeColor) % 1000 * 0.001f;

        int redStart = Color.red(colorA);
        int blueStart = Color.blue(colorA);
        int greenStart = Color.green(colorA);
        int alphaStart = Color.alpha(colorA);

        int redEnd = Color.red(colorB);
        int blueEnd = Color.blue(colorB);
        int greenEnd = Color.green(colorB);
        int alphaEnd = Color.alpha(colorB);

        int red = (int) (redStart + (redEnd - redStart) * percent);
        int blue = (int) (blueStart + (blueEnd - blueStart) * percent);
        int green = (int) (greenStart + (greenEnd - greenStart) * percent);
        int alpha = (int) (alphaStart + (alphaEnd - alphaStart) * percent);

        return Color.argb(alpha, red, green, blue);
    }

    public void onDestroy() {
        threadRun = false;
    }

    private class MyThread extends Thread {

        @Override
        public void run() {
            super.run();
            while (true) {
                postInvalidate();

                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // The flag is checked only after each sleep, so the loop stops within one cycle of
                // onDestroy, after one last redraw request.
                if (!threadRun) {
                    break;
                }
            }
        }
    }
}
