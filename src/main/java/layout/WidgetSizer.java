/*
 * Pins widgets whose dimension behaviour is 4 to fixed positions inside a root container before
 * solving, taking each edge from the margins and the root's size. On each axis where the root's
 * behaviour is not 2, it creates solver variables for both edges and adds equalities for them. It
 * then stores the resulting position and size back on the widget.
 */
package layout;

import solver.LinearSystem;

public class WidgetSizer {
    public static boolean[] flags = new boolean[3];

    public static void applyFixedSizes(ConstraintWidgetContainer root, LinearSystem system, ConstraintWidget widget) {
        // Both resolutions reset to -1 first, so an axis left untouched reads -1 and a pinned axis
        // reads 2.
        widget.mHorizontalResolution = -1;
        widget.mVerticalResolution = -1;
        if (root.mListDimensionBehaviors[0] != 2) {
            if (widget.mListDimensionBehaviors[0] == 4) {
                // For example, root width 500 with a left margin of 10 and a right margin of 20
                // gives left 10, right 480 and width 470. A larger mMinWidth raises mWidth, but
                // the equalities stay at 10 and 480.
                final int left = widget.mLeft.mMargin;
                final int right = root.getWidth() - widget.mRight.mMargin;
                widget.mLeft.mSolverVariable = system.createObjectVariable(widget.mLeft);
                widget.mRight.mSolverVariable = system.createObjectVariable(widget.mRight);
                system.addEquality(widget.mLeft.mSolverVariable, left);
                system.addEquality(widget.mRight.mSolverVariable, right);
                widget.mHorizontalResolution = 2;
                widget.mX = left;
                widget.mWidth = right - left;
                if (widget.mWidth < widget.mMinWidth) {
                    widget.mWidth = widget.mMinWidth;
                }
            }
        }
        if (root.mListDimensionBehaviors[1] != 2) {
            if (widget.mListDimensionBehaviors[1] == 4) {
                final int top = widget.mTop.mMargin;
                final int bottom = root.getHeight() - widget.mBottom.mMargin;
                widget.mTop.mSolverVariable = system.createObjectVariable(widget.mTop);
                widget.mBottom.mSolverVariable = system.createObjectVariable(widget.mBottom);
                system.addEquality(widget.mTop.mSolverVariable, top);
                system.addEquality(widget.mBottom.mSolverVariable, bottom);
                // The baseline is pinned only when its distance is positive or visibility is 8; it
                // then sits at top plus that distance.
                if (widget.mBaselineDistance > 0 || widget.mVisibility == 8) {
                    widget.mBaseline.mSolverVariable = system.createObjectVariable(widget.mBaseline);
                    system.addEquality(widget.mBaseline.mSolverVariable, top + widget.mBaselineDistance);
                }
                widget.mVerticalResolution = 2;
                widget.mY = top;
                widget.mHeight = bottom - top;
                if (widget.mHeight < widget.mMinHeight) {
                    widget.mHeight = widget.mMinHeight;
                }
            }
        }
    }

    /**
     * True only when every bit of flag is set in flags: flags 6 with flag 2 gives true, flags 6
     * with flag 3 gives false, and flag 0 always gives true.
     */
    public static final boolean hasFlag(int flags, int flag) {
        return (flags & flag) == flag;
    }
}
