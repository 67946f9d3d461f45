/*
 * A constraint widget that owns a list of child widgets and passes solver-variable resets on to
 * them.
 */
package layout;

import java.util.ArrayList;

import androidx.constraintlayout.core.Cache;
import androidx.constraintlayout.core.widgets.ConstraintWidget;

public class ContainerWidget extends ConstraintWidget {

    public ArrayList<ConstraintWidget> children = new ArrayList<ConstraintWidget>();

	@Override
	public void reset() {
		// Children are dropped before the base reset, so the container is left empty.
		children.clear();
		super.reset();
	}

	@Override
	public void resetSolverVariables(Cache cache) {
		super.resetSolverVariables(cache);
		// Each direct child resets its own variables with the same cache, and nested containers
		// recurse through this override.
		final int count = children.size();
		for (int i = 0; i < count; i++) {
			final ConstraintWidget widget = children.get(i);
			widget.resetSolverVariables(cache);
		}
	}

	public void resetAllChildren() {
        if (children == null) {
            return;
        }
		final int count = children.size();
		for (int i = 0; i < count; i++) {
			final ConstraintWidget widget = children.get(i);
			if (widget instanceof ContainerWidget) {
				((ContainerWidget) widget).resetAllChildren();
			}
		}
	}
}
