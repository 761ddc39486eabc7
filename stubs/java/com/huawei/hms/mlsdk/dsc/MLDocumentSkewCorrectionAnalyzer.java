/*
 * Stand-in for HMS ML Kit's MLDocumentSkewCorrectionAnalyzer. No document detector is available:
 * detection reports the frame's own four corners, and correction crops the image to the bounding
 * box of the given corners (a copy of the whole image when fewer than four are given); nothing is
 * straightened. Both tasks are complete when returned.
 */
package com.huawei.hms.mlsdk.dsc;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.common.MLFrame;

import java.io.IOException;
import java.util.List;

public class MLDocumentSkewCorrectionAnalyzer {

    private final MLDocumentSkewCorrectionAnalyzerSetting setting;

    MLDocumentSkewCorrectionAnalyzer(MLDocumentSkewCorrectionAnalyzerSetting setting) {
        this.setting = setting;
    }

    public Task<MLDocumentSkewDetectResult> asyncDocumentSkewDetect(MLFrame frame) {
        if (frame == null || frame.getPreviewBitmap() == null) {
            return Task.forException(new IllegalArgumentException("frame has no image"));
        }
        int w = frame.getPreviewBitmap().getWidth();
        int h = frame.getPreviewBitmap().getHeight();
        // Always gives the frame's own corners, e.g. (0,0) to (800,600) for an 800 x 600 bitmap,
        // where ML Kit locates the document.
        return Task.forResult(new MLDocumentSkewDetectResult(0,
                new Point(0, 0), new Point(w, 0), new Point(w, h), new Point(0, h)));
    }

    public Task<MLDocumentSkewCorrectionResult> asyncDocumentSkewCorrect(MLFrame frame, MLDocumentSkewCorrectionCoordinateInput input) {
        if (frame == null || frame.getPreviewBitmap() == null) {
            return Task.forException(new IllegalArgumentException("frame has no image"));
        }
        // The result is always a new bitmap, as the caller may recycle it apart from the frame's.
        Bitmap src = frame.getPreviewBitmap();
        Rect box = new Rect(0, 0, src.getWidth(), src.getHeight());
        List<Point> points = input == null ? null : input.getPoints();
        if (points != null && points.size() >= 4) {
            // For corners (100,50), (700,60), (690,550) and (110,540), the crop is the box from
            // 100,50 to 700,550, which is 600 x 500 pixels.
            Rect corners = new Rect(points.get(0).x, points.get(0).y, points.get(0).x, points.get(0).y);
            for (Point p : points) {
                corners.union(p.x, p.y);
            }
            if (corners.intersect(box) && !corners.isEmpty()) {
                box = corners;
            }
        }
        Bitmap corrected = box.width() == src.getWidth() && box.height() == src.getHeight()
                ? src.copy(src.getConfig() != null ? src.getConfig() : Bitmap.Config.ARGB_8888, false)
                : Bitmap.createBitmap(src, box.left, box.top, box.width(), box.height());
        return Task.forResult(new MLDocumentSkewCorrectionResult(0, corrected));
    }

    /**
     * Empty in this stub, while ML Kit's stop releases the analyzer's resources.
     */
    public void stop() throws IOException {
    }
}
