/*
 * Deferred action for the manage scenes fragment. Type 0 navigates back after an update, 1 runs
 * the click action, and 2 adds an action if required. Any other value goes back.
 */
package app.ui.wiring;

import com.jalletia.resi_smart_controls.ui.main.view.ManageScenesFragment;

public final class ManageScenesRunnable
implements Runnable
{
	public final int type;
	public final ManageScenesFragment fragment;
	
	public ManageScenesRunnable(final ManageScenesFragment fragment, final int type) {
		this.type = type;
		this.fragment = fragment;
	}
	
	@Override
	public final void run() {
		// Any type above 2, or below 0, falls to invokeGoBack.
		switch (type) {
			case 0:
				ManageScenesFragment.invokeNavigateBackAfterUpdate(fragment);
				break;

			case 1:
				ManageScenesFragment.invokeOnClickAction(fragment);
				break;

			case 2:
				ManageScenesFragment.invokeAddActionIfRequired(fragment);
				break;
			
			default:
				ManageScenesFragment.invokeGoBack(fragment);
				break;
		}
	}
}
