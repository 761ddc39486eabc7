/* Stand-in for HMS ML Kit's MLDocumentSkewDetectResult: the four corners found for a document; code 0 is success. */
package com.huawei.hms.mlsdk.dsc;

import android.graphics.Point;

public class MLDocumentSkewDetectResult {

    private final int resultCode;
    private final Point leftTop;
    private final Point rightTop;
    private final Point rightBottom;
    private final Point leftBottom;

    public MLDocumentSkewDetectResult(int resultCode, Point leftTop, Point rightTop, Point rightBottom, Point leftBottom) {
        this.resultCode = resultCode;
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.rightBottom = rightBottom;
        this.leftBottom = leftBottom;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Point getLeftTopPosition() {
        return leftTop;
    }

    public Point getRightTopPosition() {
        return rightTop;
    }

    public Point getRightBottomPosition() {
        return rightBottom;
    }

    public Point getLeftBottomPosition() {
        return leftBottom;
    }
}
