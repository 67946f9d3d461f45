/*
 * Grows a rectangle outward from a starting window until all four of its border lines are white,
 * then finds one black pixel near each corner of that rectangle and returns the four, each moved
 * by one pixel. The constructor fixes the starting window and the image size. locateCorners widens
 * copies of that window, testing each candidate border with hasBlackAlongLine and probing
 * diagonals near each corner with findBlackPointOnLine. It throws NotFoundException if the window
 * reaches an image edge or if a corner probe finds nothing.
 */
package detector;

import com.google.zxing.NotFoundException;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.common.detector.MathUtils;

import com.google.zxing.ResultPoint;

/**
 * Finds the four outer corners of a black region in a BitMatrix, starting from a square window
 * around a given point.
 */
public final class CornerDetector {

  public final BitMatrix image;
  /**
   * Inclusive bounds of the starting window; locateCorners only reads these and widens local
   * copies, so each call starts again from this window.
   */
  public final int top;
  public final int bottom;
  public final int left;
  public final int right;
  public final int width;
  public final int height;

  /**
   * The window reaches initSize/2 pixels on each side of (x, y), so an initSize of 10 or 11 both
   * give an 11-pixel square; if any side falls outside the image, no detector is built.
   */
  public CornerDetector(BitMatrix image, int initSize, int x, int y) throws NotFoundException {
    this.image = image;
    final int halfSize = initSize / 2;
    this.left = x - halfSize;
    this.right = x + halfSize;
    this.top = y - halfSize;
    this.bottom = y + halfSize;
    this.height = image.getHeight();
    this.width = image.getWidth();
    if (top < 0 || left < 0 || bottom >= height || right >= width) {
      throw NotFoundException.getNotFoundInstance();
    }
  }

  /**
   * With horizontal set, fixedCoord is the row y; otherwise it is the column x. Both ends are
   * included, and the scan stops at the first black pixel; if from is greater than to, the result
   * is false.
   */
  public final boolean hasBlackAlongLine(int from, int to, int fixedCoord, boolean horizontal) {
    if (horizontal) {
      for (int x = from; x <= to; x++) {
        if (this.image.get(x, fixedCoord)) {
          return true;
        }
      }
    } else {
      for (int y = from; y <= to; y++) {
        if (this.image.get(fixedCoord, y)) {
          return true;
        }
      }
    }
    return false;
  }

  public ResultPoint[] locateCorners() throws NotFoundException {
    int searchLeft = left;
    int searchRight = right;
    int searchTop = top;
    int searchBottom = bottom;

    // foundAny is reset on every pass, but the four *Seen flags persist across passes and change
    // how each side moves.
    boolean foundAny = false;
    boolean atLeastOneFound = false;
    boolean sizeExceeded = false;
    boolean rightSeen = false;
    boolean bottomSeen = false;
    boolean leftSeen = false;
    boolean topSeen = false;

    // Grow the search window while any of its borders still touches a black point.
    boolean pad = true;
    while (pad) {
      foundAny = false;
      // Pad on the right side.
      boolean right = true;
      // Until this side has met a black column, it moves right past white ones; after that it
      // moves only while the column is black and halts on the first white one. The other three
      // sides follow the same rule. The booleans right, bottom, left and top shadow the fields of
      // the same name in this loop.
      while ((right || !rightSeen) && searchRight < width) {
        right = hasBlackAlongLine(searchTop, searchBottom, searchRight, false);
        if (right) {
          searchRight++;
          rightSeen = true;
          foundAny = true;
        } else if (!rightSeen) {
          searchRight++;
        }
      }

      // Hitting the image edge means the black area could not be enclosed, so the whole search
      // fails.
      if (searchRight >= width) {
        sizeExceeded = true;
        break;
      }

      // Pad on the bottom side.
      boolean bottom = true;
      while ((bottom || !bottomSeen) && searchBottom < height) {
        bottom = hasBlackAlongLine(searchLeft, searchRight, searchBottom, true);
        if (bottom) {
          searchBottom++;
          bottomSeen = true;
          foundAny = true;
        } else if (!bottomSeen) {
          searchBottom++;
        }
      }

      if (searchBottom >= height) {
        sizeExceeded = true;
        break;
      }

      // Pad on the left side.
      boolean left = true;
      while ((left || !leftSeen) && searchLeft >= 0) {
        left = hasBlackAlongLine(searchTop, searchBottom, searchLeft, false);
        if (left) {
          searchLeft--;
          leftSeen = true;
          foundAny = true;
        } else if (!leftSeen) {
          searchLeft--;
        }
      }

      if (searchLeft < 0) {
        sizeExceeded = true;
        break;
      }

      // Pad on the top side.
      boolean top = true;
      while ((top || !topSeen) && searchTop >= 0) {
        top = hasBlackAlongLine(searchLeft, searchRight, searchTop, true);
        if (top) {
          searchTop--;
          topSeen = true;
          foundAny = true;
        } else if (!topSeen) {
          searchTop--;
        }
      }

      if (searchTop < 0) {
        sizeExceeded = true;
        break;
      }
      if (foundAny) {
        atLeastOneFound = true;
      }
      // Any move over black lengthens the lines the other sides were tested against, so another
      // pass is run. The last pass moves nothing, which leaves every border line white.
      pad = foundAny;
    }

    if (sizeExceeded || !atLeastOneFound) {
      throw NotFoundException.getNotFoundInstance();
    }

    // Window width; it caps the diagonal offset i for all four corners, including the vertical
    // ones.
    int diameter = searchRight - searchLeft;

    ResultPoint start = null;  // Bottom-left corner.
    ResultPoint middle = null; // Top-left corner.
    ResultPoint end = null;    // Top-right corner.
    ResultPoint pivot = null;  // Bottom-right corner.

    // Look for each corner along ever longer diagonals cutting off that corner.
    for (int i = 1; start == null && i < diameter; i++) {
      // The probe runs from (searchLeft, searchBottom - i) toward (searchLeft + i, searchBottom),
      // so the hit lies on the shortest such diagonal that touches black. The next three loops
      // differ only in which pair of borders the diagonal joins.
      start = this.findBlackPointOnLine(searchLeft, searchBottom - i, searchLeft + i, searchBottom);
    }
    if (start == null) {
      throw NotFoundException.getNotFoundInstance();
    }

    for (int i = 1; middle == null && i < diameter; i++) {
      middle = this.findBlackPointOnLine(searchLeft, searchTop + i, searchLeft + i, searchTop);
    }
    if (middle == null) {
      throw NotFoundException.getNotFoundInstance();
    }

    for (int i = 1; end == null && i < diameter; i++) {
      end = this.findBlackPointOnLine(searchRight, searchTop + i, searchRight - i, searchTop);
    }
    if (end == null) {
      throw NotFoundException.getNotFoundInstance();
    }

    for (int i = 1; pivot == null && i < diameter; i++) {
      pivot = this.findBlackPointOnLine(searchRight, searchBottom - i, searchRight - i, searchBottom);
    }
    if (pivot == null) {
      throw NotFoundException.getNotFoundInstance();
    }

    float bx = pivot.getX(); // Bottom-right corner.
    float by = pivot.getY();
    float cx = start.getX(); // Bottom-left corner.
    float cy = start.getY();
    float bx2 = end.getX(); // Top-right corner.
    float by2 = end.getY();
    float cx2 = middle.getX(); // Top-left corner.
    float cy2 = middle.getY();

    // Shift each corner by one pixel; the direction depends on the half the bottom-right corner lies in.
    ResultPoint[] corners;
    // Example: in an image 100 wide, a bottom-right corner at x = 40 takes this branch and one at
    // x = 50 takes the other. Both branches return top-left, bottom-left, top-right, bottom-right
    // in that order.
    if (bx < width / 2.0f) {
      corners = new ResultPoint[]{
        new ResultPoint(cx2 - 1.0F, cy2 + 1.0F),
        new ResultPoint(cx + 1.0F, cy + 1.0F),
        new ResultPoint(bx2 - 1.0F, by2 - 1.0F),
        new ResultPoint(bx + 1.0F, by - 1.0F),
      };
    } else {
      corners = new ResultPoint[]{
        new ResultPoint(cx2 + 1.0F, cy2 + 1.0F),
        new ResultPoint(cx + 1.0F, cy - 1.0F),
        new ResultPoint(bx2 - 1.0F, by2 + 1.0F),
        new ResultPoint(bx - 1.0F, by - 1.0F),
      };
    }

    return corners;
  }

  // Scans from point (fromX, fromY) to point (toX, toY) for the first black pixel.
  public final ResultPoint findBlackPointOnLine(float fromX, float fromY, float toX, float toY) {
    // The sample count is the rounded distance, and the loop stops before index length, so the end
    // point is never tested. Example: (0,0) to (3,3) is about 4.24 long, which gives 4 samples
    // with steps of 0.75, rounding to (0,0), (1,1), (2,2) and (2,2). Equal points give length 0,
    // and null is returned.
    int length = MathUtils.round(MathUtils.distance(fromX, fromY, toX, toY));
    float stepX = (toX - fromX) / length;
    float stepY = (toY - fromY) / length;

    for (int i = 0; i < length; ++i) {
      int px = MathUtils.round((float) i * stepX + fromX);
      int py = MathUtils.round((float) i * stepY + fromY);
      if (this.image.get(px, py)) {
        return new ResultPoint(px, py);
      }
    }

    return null;
  }
}
