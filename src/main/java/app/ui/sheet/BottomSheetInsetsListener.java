/*
 * Applies window insets to a bottom sheet view. The top inset is stored in the behavior's field r.
 * Flags m, n and o on the behavior decide whether the bottom, left and right system insets are
 * added to the view's initial padding, with start and end padding swapped for right-to-left
 * layouts. When fitsToContents is set, the bottom gesture inset is stored in k. M(false) is called
 * when flag m or fitsToContents applied.
 */
package app.ui.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.ui.util.SceneClickListener;
import app.ui.view.WindowInsetsWrapper;

public class BottomSheetInsetsListener implements SceneClickListener.OnApplyWindowInsetsListener {
  public final BottomSheetBehavior sheetBehavior;
  public final boolean fitsToContents;


  public BottomSheetInsetsListener(BottomSheetBehavior bottomSheetBehavior, boolean fitsToContents) {
    sheetBehavior = bottomSheetBehavior;
    this.fitsToContents = fitsToContents;
  }

  @Override
  public WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper windowInsets, SceneClickListener.RelativePadding initialPadding) {
    sheetBehavior.r = windowInsets.getTopInset();
    // Despite its name, this holds whether the layout is right-to-left, which decides whether
    // initial end or start padding belongs on the left side.
    boolean paddingBottomSystemWindowInsets = SceneClickListener.isLayoutRtl(view);
    int bottomPadding = view.getPaddingBottom();
    int leftPadding = view.getPaddingLeft();
    int rightPadding = view.getPaddingRight();
    if (sheetBehavior.m) {
      sheetBehavior.q = windowInsets.getBottomInset();
      bottomPadding = sheetBehavior.q + initialPadding.bottom;
    }
    // For right-to-left with initial start 8, end 16 and left inset 24, the left padding becomes
    // 16 + 24 = 40.
    if (sheetBehavior.n) {
      leftPadding = (paddingBottomSystemWindowInsets ? initialPadding.end : initialPadding.start)
          + windowInsets.getLeftInset();
    }
    if (sheetBehavior.o) {
      rightPadding =
          (paddingBottomSystemWindowInsets ? initialPadding.start : initialPadding.end)
              + windowInsets.getRightInset();
    }
    // Top padding always keeps its current value; a side whose flag is off keeps its current
    // padding.
    view.setPadding(leftPadding, view.getPaddingTop(), rightPadding, bottomPadding);
    if (fitsToContents) {
      sheetBehavior.k = windowInsets.impl.getGestureInsets().bottom;
    }
    if (sheetBehavior.m || fitsToContents) {
      sheetBehavior.M(false);
    }
    // The insets are passed on unchanged rather than consumed.
    return windowInsets;
  }
}
