/*
 * Draws pen strokes into an off-screen bitmap the size of the view and shows it over a background
 * bitmap, keeping the board at the paper's aspect ratio. Dot input comes either as DrawDot
 * records, whose coordinates are multiplied by board size and scale, or as ready pixel
 * coordinates. Both kinds are routed by type 0, 1 or 2 to the pen's onDown, onMove or onUp, which
 * draw into the shared canvas bound to bgWrite; onDraw then copies bgWrite to the screen. Paper
 * size comes from DotUtils.calculateBookSize on the background bitmap and drives onMeasure, while
 * onSizeChanged creates bgWrite and the canvas, so dot calls made before the first layout are
 * dropped. In eraser mode, touches draw a CLEAR-mode path into the same canvas, show an eraser
 * icon under the finger and hand the collected points to a MoveListener on release.
 */
package com.qualezo.note.surfaceview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.qualezo.note.application.MyApplication;
import com.qualezo.note.bean.FloatPoint;
import com.qualezo.note.book.BookPointDBRebuildUtil;
import com.qualezo.note.room.DrawDot;
import com.qualezo.note.util.BitmapUtils;
import com.qualezo.note.util.DotUtils;
import com.qualezo.note.util.WindowUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import top.renrero.note.R;

public class PenView extends View {
    private static final String TAG = "PenView";
    /**
     * Paper size stays -1 until setBgBitmap runs in the constructor; onMeasure uses the ratio of
     * the two values to shape the board.
     */
    private double PAPER_WIDTH = -1;
    private double PAPER_HEIGHT = -1;
    /**
     * Board pixel size from the last onSizeChanged; it is 0 before the first layout, which reset()
     * checks before creating a bitmap.
     */
    private int BG_WIDTH;
    private int BG_HEIGHT;
    private int blcolor = Color.BLACK;
    private int bwidth = 1;
    private boolean isEraser = false;
    /**
     * Stroke layer that the canvas draws into; it is recreated on each size change and on reset(),
     * and recycled by drawDestroy().
     */
    private Bitmap bgWrite;
    /**
     * Shared by the pen, the eraser path and clear(); it is null before the first layout and after
     * drawDestroy(), and every processDot variant returns early while it is null.
     */
    public Canvas canvas;
    private BasePen2 mPen;

    /**
     * Used only by the DrawDot overloads; the pixel-coordinate overloads ignore the scale.
     */
    private float scaleX = 1.0f;
    private float scaleY = 1.0f;
    private int mBookId;
    private int mPageId;
    private Context mContext;
    private OnSizeChangeListener mOnSizeChangeListener;
    private Matrix mEraserMatrix = new Matrix();
    private int[] location = new int[]{0, 0};
    private Bitmap mEraserIconBitmap;
    private float mPenWidth = 0.5f;
    private String penColor = "#000000";
    private int mPenType;
    private float pointX;
    private float pointY;
    /**
     * 当前触摸点X坐标
     */
    private float mCurX;
    /**
     * 当前触摸点Y坐标
     */
    private float mCurY;
    private Paint mEraserPaint;
    /**
     * True from eraser touch-down until touch-up or another action; the eraser icon is drawn only
     * while it is true.
     */
    private boolean isMove = false;

    /**
     * 橡皮擦笔迹宽度，默认15dp
     */
    public final static float mEraserPaintWidth =
            WindowUtil.dp2px(MyApplication.getInstance(), 15f);

    private MoveListener mMoveListener;

    public PenView(Context context) {
        this(context, null);
    }

    public PenView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 设置背景大小

        @SuppressLint("Recycle") TypedArray typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.DrawView);
        // A missing image_dpi attribute falls back to 375; it must be read before setBgBitmap so
        // the paper size exists before the first onMeasure.
        imageDpi = typedArray.getInt(R.styleable.DrawView_image_dpi, 375);
        setBgBitmap(imageDpi);


        init(context);
    }

    public void setOnSizeChangeListener(OnSizeChangeListener listener) {
        this.mOnSizeChangeListener = listener;
    }

    public void setIsEraser(boolean isEraser) {
        this.isEraser = isEraser;
    }


    private void init(Context context) {
        mContext = context;
        mPen = new NormalPen2(context);
        initEraser();
    }

    private void initEraser() {
        // 初始化橡皮擦画笔Paint
        mEraserPaint = new Paint();
        mEraserPaint.setAntiAlias(true);
        // With the CLEAR transfer mode, the paint's color and alpha do not matter: every pixel
        // under the stroke is set to transparent, which lets the background show through.
        mEraserPaint.setAlpha(0);
        mEraserPaint.setStrokeWidth(mEraserPaintWidth);
        mEraserPaint.setStyle(Paint.Style.STROKE);
        mEraserPaint.setStrokeJoin(Paint.Join.ROUND);
        mEraserPaint.setStrokeCap(Paint.Cap.ROUND);
        mEraserPaint.setStrokeMiter(0.3f);
        mEraserPaint.setDither(true);
        mEraserPaint.setColor(Color.TRANSPARENT);
        mEraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // The eraser touch handling depends on this listener, so it is attached once during
        // construction.
        setOnTouchListener(mOnTouchListener);
        setEraserPaintWidth(mEraserPaintWidth);
    }

    public void setEraserPaintWidth(float eraserWidth) {
        mEraserPaint.setStrokeWidth(eraserWidth);

        // The icon resource is decoded and copied as a mutable ARGB_4444 bitmap on every width
        // change, then scaled to a square whose side is the eraser width, so the icon matches the
        // stroke size.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.eraser)
            .copy(Bitmap.Config.ARGB_4444, true);
        setEraserBitmap(bitmap, (int) eraserWidth);
    }

    public void setEraserBitmap(Bitmap bitmap, int rushWidth) {
        mEraserIconBitmap = BitmapUtils.zoomBitmap(bitmap, rushWidth, rushWidth);
    }

    private Bitmap mBitmap;

    private void setBgBitmap(int imageDpi) {
        // A blank 891 x 1275 bitmap serves as the first background, and the paper size is derived
        // from it and imageDpi until replaceBackgroundImage supplies another bitmap.
        this.mBitmap = Bitmap.createBitmap(891, 1275, Bitmap.Config.ARGB_4444).copy
            (Bitmap.Config.ARGB_4444, true);
        setBackground(new BitmapDrawable(mBitmap));
        Double[] doubles = DotUtils.calculateBookSize(mBitmap, imageDpi);
        PAPER_WIDTH = (doubles[0]);
        PAPER_HEIGHT = (doubles[1]);
        Log.i(TAG, "setBgBitmap:PAPER_WIDTH= " + PAPER_WIDTH + "//PAPER_HEIGHT=" + PAPER_HEIGHT);
    }

    private Paint paint = new Paint();
    private int inSampleSize = 10;
    private int oldBgResourceId;

    public Bitmap decodeBitmapResource(Resources opts, int value) {
        oldBgResourceId = value;
        InputStream is = opts.openRawResource(value);
        BitmapFactory.Options options = new BitmapFactory.Options();
        //当系统内存不够时候图片自动被回收
        options.inPurgeable = true;
        options.inSampleSize = inSampleSize;
        options.inInputShareable = true;
        options.inPreferredConfig = Bitmap.Config.ARGB_4444;
        return BitmapFactory.decodeStream(is, null, options);
    }


    private int imageDpi;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Log.i(TAG, "onMeasure: ");
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Fits the paper ratio inside the offered size: it takes the full width first and switches
        // to the full height if the derived height is too tall. For paper 210 x 297 and a 1080 x
        // 1200 spec, newH = 1527 > 1200, so w = 1200 / 297 * 210 = 848 and h = 1200.
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        int newH = getBoardHeight(w);
        if (newH > h) {
            w = getBoardWidth(h);
            newH = h;
        }
        setMeasuredDimension(w, newH);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Any size change starts a blank stroke layer, so earlier strokes are lost. The listener
        // gets both the pixel and the paper sizes so callers can map between them.
        BG_WIDTH = w;
        BG_HEIGHT = h;
        //创建Bitmap并且通过Canvas进行绘制操作
        bgWrite = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
        initCanvas(bgWrite);
        if (mOnSizeChangeListener != null) {
            mOnSizeChangeListener.onSizeChange(BG_WIDTH, BG_HEIGHT, PAPER_WIDTH, PAPER_HEIGHT);
        }
    }

    /**
     * 处理绘图 book page  x y fx fy type
     *
     * @param dot 绘制数据
     */
    public void processDot(DrawDot dot) {
        if (canvas == null) {
            return;
        }
        int bookId = dot.bookId;
        int pageId = dot.pageId;

        // The combined coordinate is multiplied by board size and scale; for example, a value of
        // 0.5 on an 800-pixel-wide board at scale 1 gives pointX = 400.
        float dotX = DotUtils.joiningTogether(dot.x, dot.fx);
        float dotY = DotUtils.joiningTogether(dot.y, dot.fy);

        pointX = dotX * BG_WIDTH * scaleX;
        pointY = getBG_HEIGHT() * dotY * scaleY;

        // Type 0 is pen down, 1 is move and 2 is up. Up always passes force 1 rather than
        // dot.force, and any other type draws nothing but still invalidates.
        switch (dot.type) {
            case 0:
                // Book and page ids are only tracked here on pen-down; drawing does not depend on
                // them.
                if (mBookId != bookId || mPageId != pageId) {
                    mBookId = bookId;
                    mPageId = pageId;
                }
                mPen.onDown(pointX, pointY, dot.force, canvas, BookPointDBRebuildUtil.getColorInt(dot.color));
                break;
            case 1:
                mPen.onMove(pointX, pointY, dot.force, canvas, BookPointDBRebuildUtil.getColorInt(dot.color));
                break;
            case 2:
                mPen.onUp(pointX, pointY, 1, canvas, BookPointDBRebuildUtil.getColorInt(dot.color));
                break;
            default:

        }
        // postInvalidate lets dots arrive from a worker thread; the next onDraw shows what the pen
        // drew into bgWrite.
        postInvalidate();
    }

    public void processDotWithAlpha(DrawDot dot) {
        if (canvas == null) {
            return;
        }
        int bookId = dot.bookId;
        int pageId = dot.pageId;

        float dotX = DotUtils.joiningTogether(dot.x, dot.fx);
        float dotY = DotUtils.joiningTogether(dot.y, dot.fy);

        pointX = dotX * BG_WIDTH * scaleX;
        pointY = getBG_HEIGHT() * dotY * scaleY;

        // Alpha 0 swaps the color for fully transparent; any other alpha keeps the dot color as
        // decoded, and its value is not applied.
        int color = dot.alpha == 0 ? Color.TRANSPARENT : BookPointDBRebuildUtil.getColorInt(dot.color);
        switch (dot.type) {
            case 0:
                if (mBookId != bookId || mPageId != pageId) {
                    mBookId = bookId;
                    mPageId = pageId;
                }
                mPen.onDown(pointX, pointY, dot.force, canvas, color);
                break;
            case 1:
                mPen.onMove(pointX, pointY, dot.force, canvas, color);
                break;
            case 2:
                mPen.onUp(pointX, pointY, 1, canvas, color);
                break;
            default:

        }
        postInvalidate();
    }


    /**
     * x and y are already in view pixels, so neither scale nor book and page tracking is applied.
     */
    public void processDot(float x, float y, int force, int type, int color) {
        if (canvas == null) {
            return;
        }

        switch (type) {
            case 0:
                mPen.onDown(x, y, force, canvas, color);
                break;
            case 1:
                mPen.onMove(x, y, force, canvas, color);

                break;
            case 2:
                mPen.onUp(x, y, 1, canvas, color);
                break;
            default:

        }
        postInvalidate();
    }

    public void processDot(float x, float y, int force, int type, String color) {
        if (canvas == null) {
            return;
        }
        int colorInt = BookPointDBRebuildUtil.getColorInt(color);

        switch (type) {
            case 0:
                mPen.onDown(x, y, force, canvas, colorInt);
                break;
            case 1:
                mPen.onMove(x, y, force, canvas, colorInt);

                break;
            case 2:
                mPen.onUp(x, y, 1, canvas, colorInt);
                break;
            default:

        }
        postInvalidate();
    }

    public void processDotWithAlpha(float x, float y, int force, int type, int alpha, String color) {
        if (canvas == null) {
            return;
        }
        // Same alpha rule as the DrawDot variant: 0 means transparent, and any other value keeps
        // the parsed color.
        int colorInt = alpha == 0 ? Color.TRANSPARENT : BookPointDBRebuildUtil.getColorInt(color);

        switch (type) {
            case 0:
                mPen.onDown(x, y, force, canvas, colorInt);
                break;
            case 1:
                mPen.onMove(x, y, force, canvas, colorInt);

                break;
            case 2:
                mPen.onUp(x, y, 1, canvas, colorInt);
                break;
            default:

        }
        postInvalidate();
    }

    /**
     * Takes effect only for DrawDot calls that follow; strokes already drawn are not rescaled.
     */
    public void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    /**
     * Unlike replaceBackgroundImage, this leaves the paper size and layout unchanged.
     */
    public void setBackgroundBitmap(Drawable drawable) {
        setBackground(drawable);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 绘制部分
        if (bgWrite != null) {
            // View draws the background before onDraw, so strokes sit above it and the eraser icon
            // is drawn last, on top of everything.
            canvas.drawBitmap(bgWrite, 0, 0, null);//自定义保留位图
        }
        // 绘制橡皮擦图标
        drawRushIcon(canvas);
    }



    /**
     * 画橡皮擦
     */
    private void drawRushIcon(Canvas canvas) {
        // 绘制橡皮图像
        if (isEraser && isMove) {
            changeRushMatrix();
            canvas.drawBitmap(mEraserIconBitmap, mEraserMatrix, null);
        }
    }

    /**
     * 重置橡皮擦位置
     */
    private void changeRushMatrix() {
        // Reads the current scale to center the icon on the touch point, then forces the scale to
        // 1. For a 40-pixel icon at scale 1 and a touch at (100, 200), the translation becomes
        // (80, 180).
        float[] f = new float[9];
        mEraserMatrix.getValues(f);

        // 图像的实际宽度
        float offsetX =
                mEraserIconBitmap.getWidth() * f[Matrix.MSCALE_X] / 2f;
        float offsetY =
                mEraserIconBitmap.getHeight() * f[Matrix.MSCALE_X] / 2f;

        // 在控件中的x，y坐标
        float tranX = mCurX - offsetX;
        float tranY = mCurY - offsetY;

        // 设置x，y坐标
        f[Matrix.MTRANS_X] = tranX;
        f[Matrix.MTRANS_Y] = tranY;
        f[Matrix.MSCALE_X] = 1f;
        f[Matrix.MSCALE_Y] = 1f;

        mEraserMatrix.setValues(f);

    }

    private int getBoardHeight(int w) {
        // The width is scaled by the paper ratio and truncated to an int.
        return (int) ((float) w / PAPER_WIDTH * PAPER_HEIGHT);
    }

    private int getBoardWidth(int h) {
        return (int) ((float) h / PAPER_HEIGHT * PAPER_WIDTH);
    }


    /**
     * One Canvas object is reused and rebound to each new bitmap. The draw filter adds
     * anti-aliasing and bitmap filtering to every draw made through it.
     */
    private void initCanvas(Bitmap bitmap) {
        if (canvas == null) {
            canvas = new Canvas();
        }
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint
                .FILTER_BITMAP_FLAG));
        canvas.setBitmap(bitmap);
    }


    /**
     * 更换背景图片并重新计算纸张尺寸
     *
     * @param background 背景
     * @param imageDpi   dpi
     */

    public void replaceBackgroundImage(Bitmap background, int imageDpi) {
        // The new bitmap is recorded only for sizing and for later recycling in initAddBitmap; it
        // is not set as the view background. requestLayout re-runs onMeasure with the new ratio,
        // and if the size changes, onSizeChanged clears the strokes.
        this.imageDpi = imageDpi;
        mBitmap = background;
        Double[] bookSize = DotUtils.calculateBookSize(mBitmap, imageDpi);
        PAPER_WIDTH = (bookSize[0]);
        PAPER_HEIGHT = (bookSize[1]);
        requestLayout();
    }

    public void setNoteParameter(int bookId, int pageId) {
        mLastBookId = mBookId;
        mBookId = bookId;
        mPageId = pageId;
    }

    public void setVcolor(int colorValue) {
        this.blcolor = colorValue;
    }

    /**
     * Order matters: clear() draws into the canvas while bgWrite is still alive, then the bitmaps
     * are recycled, and only afterwards is canvas set to null so later dot calls return early.
     */
    public void drawDestroy() {
        clear();
        if (bgWrite != null && !bgWrite.isRecycled()) {
            bgWrite.recycle();
            bgWrite = null;
        }

        // The background is detached before initAddBitmap recycles mBitmap, so the view never
        // draws a recycled bitmap.
        setBackground(null);
        initAddBitmap();
        canvas = null;
    }


    public void clear() {
        if (canvas != null) {
            // drawPaint with CLEAR zeroes every pixel of bgWrite; unlike reset(), the pen's own
            // state is left alone.
            Paint paint = new Paint();
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            canvas.drawPaint(paint);
            this.invalidate();
        }
    }

    public void initAddBitmap() {
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
            mBitmap = null;
        }
    }


    private int lastPageId;
    private int lastBookId;
    private int mLastBookId;

    public void reset() {
        Log.i(TAG, "clear: ");
        // Skipped before the first layout because Bitmap.createBitmap rejects zero dimensions.
        // Otherwise the old layer is cleared while it is still bound, the pen's state is cleared,
        // and the canvas is rebound to a fresh bitmap.
        if (BG_WIDTH != 0 && BG_HEIGHT != 0) {
            bgWrite = Bitmap.createBitmap(BG_WIDTH, BG_HEIGHT, Bitmap.Config.ARGB_4444);
            if (canvas != null) {
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            }
            mPen.clear();
            initCanvas(bgWrite);
            invalidate();
        }
    }





    /**
     * Returns the live stroke layer, so later strokes keep changing the returned bitmap.
     */
    public Bitmap getBitmap() {
        return bgWrite;
    }


    public double getPAPER_WIDTH() {
        return PAPER_WIDTH;
    }

    public double getPAPER_HEIGHT() {
        return PAPER_HEIGHT;
    }

    public int getBG_WIDTH() {
        return BG_WIDTH;
    }

    public int getBG_HEIGHT() {
        return BG_HEIGHT;
    }

    public void setPenColor(int color) {
    }

    public void setPenColor(String color) {
    }

    public void setPenWidth(float width) {
        Log.i(TAG, "PenWidth:" + width);
        mPenWidth = width;
    }

    public void setEraserTouchEventListener(MoveListener mMoveListener) {
        this.mMoveListener = mMoveListener;
    }

    /**
     * Holds the distinct touch points of the current eraser gesture, as judged by FloatPoint
     * equality. The same list is handed to the listener on touch-up and then cleared on the next
     * touch-down.
     */
    private final ArrayList<FloatPoint> points = new ArrayList<>();
    private final View.OnTouchListener mOnTouchListener = new OnTouchListener() {

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Outside eraser mode it returns false so the touch passes on. In eraser mode the
            // parent is told not to intercept, so it cannot take over the gesture.
            if (isEraser) {
                getParent().requestDisallowInterceptTouchEvent(true);
                float x, y;
                mCurX = x = event.getX();
                mCurY = y = event.getY();

                FloatPoint floatPoint = new FloatPoint(x, y);
                if (!points.contains(floatPoint)) {
                    points.add(floatPoint);
                }


                switch (event.getAction()) {
                    // The path starts and is then extended at the same point, which clears a dot
                    // under the finger. Because the list is cleared after the point was added, the
                    // first stored point comes from the first move.
                    case MotionEvent.ACTION_DOWN:
                        drawQuadTo(mCurX, mCurY, 0);
                        isMove = true;
                        points.clear();
                        drawQuadTo(mCurX, mCurY, 1);
                        isMove = true;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        drawQuadTo(mCurX, mCurY, 1);
                        isMove = true;
                        break;
                    case MotionEvent.ACTION_UP:
                        drawQuadTo(mCurX, mCurY, 2);

                        isMove = false;

                        if (mMoveListener != null) {
                            mMoveListener.onMove(points);
                        }
                        break;
                    // Any other action, such as a cancel, only hides the icon; the listener is not
                    // notified.
                    default:
                        isMove = false;
                        break;
                }
                postInvalidate();
                return true;
            }
            return false;
        }

    };



    /**
     * Lets callers replay erase strokes in pixel coordinates. The width stays on the paint, so
     * later touch erasing uses it too; the canvas must exist, because drawQuadTo does not check
     * it.
     */
    public void drawEraserPath(float x, float y, int type, float eraserWidth) {
        mEraserPaint.setStrokeWidth(eraserWidth);
        drawQuadTo(x, y, type);
    }

    private float preX = 0f, preY = 0f;
    private Path mDrawPath = new Path();
    private ExecutorService mThreadPool = Executors.newFixedThreadPool(1);

    /**
     * Type 0 starts a new path; other types add a curve controlled by the new point and ending
     * midway from the previous point, then a line to the new point. With previous (0, 0) and new
     * (10, 20), the curve ends at (5, 10) and the line reaches (10, 20). The whole path is redrawn
     * each step, which CLEAR mode tolerates.
     */
    private void drawQuadTo(float x, float y, int ntype) {
        if (ntype == 0) {
            mDrawPath.reset();
            mDrawPath.moveTo(x, y);
            mDrawPath.lineTo(x, y);
        } else {
            mDrawPath.quadTo(x, y, (preX + x) / 2, (preY + y) / 2);
            mDrawPath.lineTo(x, y);
        }
        canvas.drawPath(mDrawPath, mEraserPaint);
        // 重置前一个坐标点
        preX = x;
        preY = y;
    }

    /**
     * Only onMove is invoked in this class, on eraser touch-up.
     */
    public interface MoveListener {
        void onMove(ArrayList<FloatPoint> points);
        void onScreen(boolean position);
    }


    /**
     * 获取笔画和背景截图
     */
    public Bitmap getScreenshot() {
        // Expects the background to be a BitmapDrawable, as set by setBgBitmap; after drawDestroy
        // the background is null.
        Bitmap bg = ((BitmapDrawable) getBackground()).getBitmap();
        return BitmapUtils.mergeBitmap(bg, bgWrite);
    }

    public Bitmap getScreenshotWithWhiteBg() {
        // The copy is filled with white and the strokes are drawn over it again, so the result
        // shows the strokes on opaque white without the background image.
        Bitmap tmpBg = bgWrite.copy(Bitmap.Config.ARGB_8888, true);
        Canvas mCanvas = new Canvas(tmpBg);
        mCanvas.drawColor(Color.WHITE);
        mCanvas.drawBitmap(bgWrite, 0, 0, null);
        return tmpBg;
    }

    /**
     * Fired from onSizeChanged with the board's pixel size and the paper size.
     */
    public interface OnSizeChangeListener {
        void onSizeChange(int boardWidth, int boardHeight, double paperWidth, double paperHeight);
    }

}
