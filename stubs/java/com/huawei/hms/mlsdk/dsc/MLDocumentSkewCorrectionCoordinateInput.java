/* Stand-in for HMS ML Kit's MLDocumentSkewCorrectionCoordinateInput: the corners to correct an image to. */
package com.huawei.hms.mlsdk.dsc;

import android.graphics.Point;

import java.util.List;

public class MLDocumentSkewCorrectionCoordinateInput {

    private final List<Point> points;

    public MLDocumentSkewCorrectionCoordinateInput(List<Point> points) {
        this.points = points;
    }

    public List<Point> getPoints() {
        return points;
    }
}
