/*
 * A guideline widget with a single anchor, top or left depending on orientation. It is placed at a
 * fixed final position, at a fixed offset from the parent's start or end, or at a fraction of the
 * parent's end. addToSolver turns whichever setting applies into solver equations, and
 * updateFromSolver reads the result back as a zero-thickness line spanning the parent.
 * setGuidePosition marks the widget dirty, and the next addToSolver pins that position and clears
 * the flag.
 */
package layout;

import androidx.constraintlayout.core.ArrayRow;
import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.SolverVariable;
import androidx.constraintlayout.core.widgets.ConstraintAnchor;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;

public class Guideline2 extends ConstraintWidget {

    /**
     * -1 marks percent, beginOffset and endOffset as unset; addToSolver uses the first one that is
     * set, in the order beginOffset, endOffset, percent.
     */
    public float       percent     = -1f;
	// 0: horizontal guideline anchored on top, 1: vertical guideline anchored on left
	public int         orientation = 0;
	public int         beginOffset = -1;
	public int         endOffset   = -1;
	/**
	 * The one anchor used in every direction; it replaces every entry in mAnchors and
	 * mListAnchors.
	 */
	public ConstraintAnchor mAnchor     = mTop;

	public boolean mDirty = false;

	public Guideline2() {
		mAnchors.clear();
		mAnchors.add(mAnchor);
		final int count = mListAnchors.length;
		for (int i = 0; i < count; i++) {
            mListAnchors[i] = mAnchor;
        }
	}

	/**
	 * Reports resolved only while a set position is waiting for addToSolver.
	 */
	@Override
	public boolean isResolvedHorizontally() {
		return mDirty;
	}

	@Override
	public boolean isResolvedVertically() {
		return mDirty;
	}

    @Override
	public void updateFromSolver(LinearSystem system, boolean optimize) {
		if (mParent == null) {
            return;
        }

		// For orientation 1 the solved value is the x position, and the line takes the parent's
		// full height with zero width. Otherwise the value is y, with full width and zero height.
		int figure = system.getObjectVariableValue(mAnchor);
		if (orientation == 1) {
			mX = figure;
			mY = 0;
            setHeight(mParent.getHeight());
			setWidth(0);
		} else {
			mX = 0;
			mY = figure;
            setWidth(mParent.getWidth());
			setHeight(0);
		}
	}

	public void setGuidePosition(int position) {
		mAnchor.setFinalValue(position);
        mDirty = true;
	}

	/**
	 * Changing orientation swaps the anchor to left or top and rebuilds both anchor lists, so only
	 * that anchor is exposed. Passing the current orientation returns early.
	 */
	public void setOrientation(int o) {
        if (orientation == o) {
            return;
        }
        orientation = o;
		mAnchors.clear();
		if (orientation == 1) {
			mAnchor = mLeft;
		} else {
			mAnchor = mTop;
		}
		mAnchors.add(mAnchor);
		final int count = mListAnchors.length;
		for (int i = 0; i < count; i++) {
            mListAnchors[i] = mAnchor;
        }
	}

	@Override
	public void addToSolver(LinearSystem system, boolean optimize) {
		ConstraintWidgetContainer container = (ConstraintWidgetContainer) mParent;
		if (container == null) {
            return;
        }
		ConstraintAnchor begin = container.getAnchor(ConstraintAnchor.Type.LEFT);
		ConstraintAnchor end = container.getAnchor(ConstraintAnchor.Type.RIGHT);
		// Despite its name, this flag checks the axis the guideline measures: index 0 for vertical
		// guidelines, and index 1 for horizontal ones after the swap below.
		boolean widthWrapContent = mParent != null && mParent.mListDimensionBehaviors[0] == DimensionBehaviour.WRAP_CONTENT;
		if (orientation == 0) {
			begin = container.getAnchor(ConstraintAnchor.Type.TOP);
			end = container.getAnchor(ConstraintAnchor.Type.BOTTOM);
            widthWrapContent = mParent != null && mParent.mListDimensionBehaviors[1] == DimensionBehaviour.WRAP_CONTENT;
		}
		// A fixed position from setGuidePosition takes priority. When the parent wraps content,
		// extra inequalities keep the parent's end at or beyond the guideline. mDirty is then
		// cleared, so the next pass falls back to offsets or percent.
		if (mDirty && mAnchor.hasFinalValue()) {
			final SolverVariable position = system.createObjectVariable(mAnchor);
			system.addEquality(position, mAnchor.getFinalValue());
			if (beginOffset != -1) {
				if (widthWrapContent) {
					system.addGreaterThan(system.createObjectVariable(end), position, 0, SolverVariable.STRENGTH_EQUALITY);
				}
			} else if (endOffset != -1) {
				if (widthWrapContent) {
					final SolverVariable right = system.createObjectVariable(end);
					system.addGreaterThan(position, system.createObjectVariable(begin), 0, SolverVariable.STRENGTH_EQUALITY);
					system.addGreaterThan(right, position, 0, SolverVariable.STRENGTH_EQUALITY);
				}
			}
			mDirty = false;
			return;
		}
		if (beginOffset != -1) {
			final SolverVariable position = system.createObjectVariable(mAnchor);
			system.addEquality(position, system.createObjectVariable(begin), beginOffset, SolverVariable.STRENGTH_FIXED);
			if (widthWrapContent) {
				system.addGreaterThan(system.createObjectVariable(end), position, 0, SolverVariable.STRENGTH_EQUALITY);
			}
		} else if (endOffset != -1) {
			final SolverVariable position = system.createObjectVariable(mAnchor);
			final SolverVariable right = system.createObjectVariable(end);
			// Offset from the end: with an endOffset of 40 and the parent's end at 600, the
			// guideline sits at 560.
			system.addEquality(position, right, -endOffset, SolverVariable.STRENGTH_FIXED);
			if (widthWrapContent) {
				system.addGreaterThan(position, system.createObjectVariable(begin), 0, SolverVariable.STRENGTH_EQUALITY);
				system.addGreaterThan(right, position, 0, SolverVariable.STRENGTH_EQUALITY);
			}
		} else if (percent != -1) {
			final SolverVariable begin2 = system.createObjectVariable(mAnchor);
			final SolverVariable end2 = system.createObjectVariable(end);
			final float relative = percent;
			// The row pairs the anchor at coefficient -1 with the parent's end at coefficient
			// percent, which places the anchor at percent times the end. For example, 0.25 with an
			// end of 800 puts it at 200.
			final ArrayRow row = system.createRow();
			row.variables.put(begin2, -1.0F);
			row.variables.put(end2, relative);
			system.addConstraint(row);
		}
	}

	@Override
	public boolean allowedInBarrier() {
		return true;
	}

	@Override
	public ConstraintAnchor getAnchor(ConstraintAnchor.Type type) {
        // Only anchors on the guideline's own axis are returned; a request for the other axis, or
        // any other type, gives null.
        switch (type) {
        case LEFT:
        case RIGHT:
            if (orientation == 1) {
                return mAnchor;
            }
            return null;
        case TOP:
        case BOTTOM:
            if (orientation == 0) {
                return mAnchor;
            }
            return null;
        }
        return null;
    }
}
