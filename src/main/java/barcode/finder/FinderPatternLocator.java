/*
 * Finds four corners of a dark shape in a binary image, starting from a small box around a center
 * point. findCorners first grows the box until none of its edges touches black. It then searches
 * diagonally at each corner of the box for the first black pixel, and adjustCorners shifts each of
 * the four results by one pixel. The starting box is fixed at construction and only local copies
 * change. Running off the image or finding no black pixel throws NotFoundException.
 */
package barcode.finder;

import com.google.zxing.NotFoundException;

import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.detector.MathUtils;

/**
 * <p>Locates the corners of the region around a center point by growing a box until none of
 * its edges touches a black pixel any more.</p>
 */
public final class FinderPatternLocator {

    public final BitMatrix image;
    /**
     * Edges of the starting box, all inclusive. findCorners works on local copies, so a search
     * leaves these unchanged.
     */
    public final int top;
    public final int bottom;
    public final int left;
    public final int right;
    public final int width;
    public final int height;

    public FinderPatternLocator(BitMatrix image) throws NotFoundException {
        // Uses a 10-pixel block centered in the image.
        this(image, 10, image.getWidth() / 2, image.getHeight() / 2);
    }

    /**
     * Each edge is blockSize/2 from the center. For example, blockSize 10 at (50, 40) gives left
     * 45, right 55, top 35 and bottom 45, an 11-pixel box. A box reaching outside the image
     * throws.
     */
    public FinderPatternLocator(BitMatrix image, int blockSize, int centerX, int centerY) throws NotFoundException {
        this.image = image;
        this.height = image.getHeight();
        this.width = image.getWidth();

        int halfDimension = blockSize / 2;
        this.left = centerX - halfDimension;
        this.right = centerX + halfDimension;
        this.top = centerY - halfDimension;
        this.bottom = centerY + halfDimension;
        if (top < 0 || left < 0 || bottom >= height || right >= width) {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    public ResultPoint[] findCorners() throws NotFoundException {
        int left = this.left;
        int right = this.right;
        int top = this.top;
        int bottom = this.bottom;

        boolean movedTopLeft = false;
        boolean movedTopRight = false;
        boolean movedBottom = false;
        boolean movedLeft = false;

        // Set whenever a side grows because its edge touched black. The outer loop repeats all
        // four sweeps until a full pass moves nothing.
        boolean corner = true;

        while (corner) {
            corner = false;

            // 右移
            boolean rightBlackPointFlag = true;
            // Until a side first meets black it keeps moving across white, which carries the box
            // out to the shape. After that it moves only while its edge still contains black. The
            // other three sides follow the same rule.
            while ((rightBlackPointFlag || !movedTopRight) && right < width) {
                rightBlackPointFlag = containsBlack(top, bottom, right, false);
                if (rightBlackPointFlag) {
                    right++;
                    corner = true;
                    movedTopRight = true;
                } else if (!movedTopRight) {
                    right++;
                }
            }

            // Reaching the image border means the shape touches the edge of the image, so no
            // corners can be found.
            if (right >= width) {
                throw NotFoundException.getNotFoundInstance();
            }

            // 下移
            boolean bottomBlackPointFlag = true;
            while ((bottomBlackPointFlag || !movedBottom) && bottom < height) {
                bottomBlackPointFlag = containsBlack(left, right, bottom, true);
                if (bottomBlackPointFlag) {
                    bottom++;
                    corner = true;
                    movedBottom = true;
                } else if (!movedBottom) {
                    bottom++;
                }
            }

            if (bottom >= height) {
                throw NotFoundException.getNotFoundInstance();
            }

            // 左移
            boolean leftBlackPointFlag = true;
            while ((leftBlackPointFlag || !movedLeft) && left >= 0) {
                leftBlackPointFlag = containsBlack(top, bottom, left, false);
                if (leftBlackPointFlag) {
                    left--;
                    corner = true;
                    movedLeft = true;
                } else if (!movedLeft) {
                    left--;
                }
            }

            if (left < 0) {
                throw NotFoundException.getNotFoundInstance();
            }

            // 上移
            boolean topBlackPointFlag = true;
            while ((topBlackPointFlag || !movedTopLeft) && top >= 0) {
                topBlackPointFlag = containsBlack(left, right, top, true);
                if (topBlackPointFlag) {
                    top--;
                    corner = true;
                    movedTopLeft = true;
                } else if (!movedTopLeft) {
                    top--;
                }
            }

            if (top < 0) {
                throw NotFoundException.getNotFoundInstance();
            }
        }

        int maxSize = right - left;

        ResultPoint bottomLeft = null;
        // Tries segments across the bottom-left corner at growing offsets and stops at the first
        // segment holding black. Distance 1 spans (left, bottom-1) to (left+1, bottom), and
        // distance 2 spans (left, bottom-2) to (left+2, bottom). The width of the box bounds the
        // offset.
        for (int distance = 1; bottomLeft == null && distance < maxSize; distance++) {
            // 左下角
            bottomLeft = findCornerPoint(left, bottom - distance,
                    left + distance, bottom);
        }
        if (bottomLeft == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        ResultPoint topLeft = null;
        for (int distance = 1; topLeft == null && distance < maxSize; distance++) {
            // 左上角
            topLeft = findCornerPoint(left, top + distance,
                    left + distance, top);
        }
        if (topLeft == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        ResultPoint topRight = null;
        for (int distance = 1; topRight == null && distance < maxSize; distance++) {
            // 右上角
            topRight = findCornerPoint(right, top + distance,
                    right - distance, top);
        }
        if (topRight == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        ResultPoint bottomRight = null;
        for (int distance = 1; bottomRight == null && distance < maxSize; distance++) {
            // 右下角
            bottomRight = findCornerPoint(right, bottom - distance,
                    right - distance, bottom);
        }
        if (bottomRight == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        return adjustCorners(bottomRight, bottomLeft, topRight, topLeft);
    }

    public final ResultPoint findCornerPoint(float startX, float startY, float endX, float endY) {
        // Takes steps samples, where steps is the rounded segment length, moving from the start
        // toward the end but not reaching it. For example, a diagonal with offset 3 has length
        // 4.24, so 4 samples at offsets 0, 0.75, 1.5 and 2.25 round to 0, 1, 2 and 2. A length
        // that rounds to 0 skips the loop and returns null.
        int steps = MathUtils.round(MathUtils.distance(startX, startY, endX, endY));
        float deltaX = (endX - startX) / steps;
        float deltaY = (endY - startY) / steps;

        for (int distance = 0; distance < steps; distance++) {
            int locateX = MathUtils.round(startX + distance * deltaX);
            int locateY = MathUtils.round(startY + distance * deltaY);
            if (this.image.get(locateX, locateY)) {
                return new ResultPoint(locateX, locateY);
            }
        }

        return null;
    }

    public final ResultPoint[] adjustCorners(ResultPoint bottomRight, ResultPoint bottomLeft, ResultPoint topRight, ResultPoint topLeft) {
        float bottomRightX = bottomRight.getX();
        float bottomRightY = bottomRight.getY();
        float bottomLeftX = bottomLeft.getX();
        float bottomLeftY = bottomLeft.getY();
        float topRightX = topRight.getX();
        float topRightY = topRight.getY();
        float topLeftX = topLeft.getX();
        float topLeftY = topLeft.getY();

        ResultPoint[] newCorners;
        // The offsets depend on whether the bottom-right corner lies left of the image's
        // horizontal middle. In the else branch every corner moves one pixel inward. In this
        // branch the offsets are top-left (-1,+1), bottom-left (+1,+1), top-right (-1,-1) and
        // bottom-right (+1,-1). The array order is top-left, bottom-left, top-right, bottom-right.
        if (bottomRightX < this.width / 2.0f) {
            newCorners = new ResultPoint[]{
                    new ResultPoint(topLeftX - 1, topLeftY + 1),
                    new ResultPoint(bottomLeftX + 1, bottomLeftY + 1),
                    new ResultPoint(topRightX - 1, topRightY - 1),
                    new ResultPoint(bottomRightX + 1, bottomRightY - 1),
            };
        } else {
            newCorners = new ResultPoint[]{
                    new ResultPoint(topLeftX + 1, topLeftY + 1),
                    new ResultPoint(bottomLeftX + 1, bottomLeftY - 1),
                    new ResultPoint(topRightX - 1, topRightY + 1),
                    new ResultPoint(bottomRightX - 1, bottomRightY - 1),
            };
        }

        return newCorners;
    }

    /**
     * Scans min through max inclusive, along row fixed when horizontal and along column fixed
     * otherwise.
     */
    public final boolean containsBlack(int min, int max, int fixed, boolean horizontal) {
        if (horizontal) {
            for (int x = min; x <= max; x++) {
                if (this.image.get(x, fixed)) {
                    return true;
                }
            }
        } else {
            for (int y = min; y <= max; y++) {
                if (this.image.get(fixed, y)) {
                    return true;
                }
            }
        }

        return false;
    }
}
