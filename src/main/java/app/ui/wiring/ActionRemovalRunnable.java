/*
 * Removes one action from a fragment's action list and redraws that list. Which constructor was
 * used decides which fragment is involved. For a scene fragment, run first hands the list to the
 * view model's updateFormState. It then removes the item, redraws the adapter and rewrites the
 * caption. For a routine fragment, run removes the item and redraws the adapter. It then sets the
 * top-right navigation from the form state and writes the list back into the routine the view
 * model holds.
 */
package app.ui.wiring;

import androidx.recyclerview.widget.RecyclerView;

import app.resources2.R;

import automation.SmartDeviceSchedule;

import com.jalletia.resi_smart_controls.ui.main.view.ManageScenesFragment;
import com.jalletia.resi_smart_controls.ui.main.view.RoutineDetailsFragment;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.RoutineDetailsViewModel;

import kotlin.jvm.internal.Intrinsics;

import ui.ProfileFormBinding;

/**
 * Removes the action at {@code position} from a scene's or a routine's action list and refreshes the list.
 */
public final class ActionRemovalRunnable implements Runnable {
	/**
	 * Set to 0 by the scene constructor and to 1 by the routine constructor; run uses it to decide
	 * how to cast fragment, so the two fields always match.
	 */
	public final int type;
	public final Object fragment;
	public final int position;
	
	public ActionRemovalRunnable(final ManageScenesFragment fragment, final int position) {
		this.type = 0;
		this.fragment = fragment;
		this.position = position;
	}

	public ActionRemovalRunnable(final RoutineDetailsFragment fragment, final int position) {
		this.type = 1;
		this.fragment = fragment;
		this.position = position;
	}
	
	@Override
	public final void run() {
		final int c = this.type;
		boolean b2 = false;
		switch (c) {
			case 0: {
				final ManageScenesFragment f = (ManageScenesFragment) this.fragment;
				final int n = this.position;
				Intrinsics.checkNotNullParameter(f, "this$0");
				// Runs before the removal, so updateFormState receives the list while it still
				// holds the action being removed.
				f.getViewModel().updateFormState(true, f.sceneActionList);
				// Removes by index; a position outside 0..size-1 throws IndexOutOfBoundsException
				// before anything is redrawn.
				f.sceneActionList.remove(n);
				final RecyclerView.Adapter sceneActionAdapter = f.sceneActionAdapter;
				if (sceneActionAdapter != null) {
					sceneActionAdapter.notifyDataSetChanged();
					final ProfileFormBinding viewBinding = f.viewBinding;
					if (viewBinding != null) {
						// The caption shows the count after removal; for example, 3 actions minus
						// one gives the count text for 2.
						viewBinding.caption.setText(f.getString(R.string.controls_action_count, Integer.valueOf(f.sceneActionList.size())));
						// When exactly one action is left, the singular text replaces the count
						// text; with 0 left the count text stays.
						if (f.sceneActionList.size() == 1) {
							final ProfileFormBinding viewBinding2 = f.viewBinding;
							if (viewBinding2 != null) {
								viewBinding2.caption.setText(f.getString(R.string.controls_action_single));
								break;
							}
							Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
							throw null;
						}
						break;
					}
					else {
						Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
					}
					throw null;
				}
				// A null adapter or binding throws an uninitialized-property exception instead of
				// silently skipping the refresh.
				Intrinsics.throwUninitializedPropertyAccessException("sceneActionAdapter");
				throw null;
			}
			default: {
				final RoutineDetailsFragment f2 = (RoutineDetailsFragment) this.fragment;
				final int n2 = this.position;
				Intrinsics.checkNotNullParameter(f2, "this$0");
				f2.routineActionList.remove(n2);
				final RecyclerView.Adapter routineActionAdapter = f2.routineActionAdapter;
				if (routineActionAdapter != null) {
					routineActionAdapter.notifyDataSetChanged();
					final RoutineDetailsViewModel.FormState s = f2.getViewModel().getFormStateLive().getValue();
					// A null form state counts as unmodified, so the top-right navigation is then
					// disabled.
					if (s != null && s.isDataModified()) {
						b2 = true;
					}
					f2.enableTopNavRight(b2);
					final Object d = f2.getViewModel().getRoutine().getValue();
					// Throws if the view model holds no routine yet.
					Intrinsics.checkNotNull(d);
					final SmartDeviceSchedule schedule = (SmartDeviceSchedule) d;
					schedule.setSmartDeviceScheduleConfigs(f2.routineActionList);
					// Setting the same schedule object again makes LiveData re-dispatch it, so
					// observers see the shortened action list.
					f2.getViewModel().getRoutine().setValue(schedule);
					break;
				}
				Intrinsics.throwUninitializedPropertyAccessException("routineActionAdapter");
				throw null;
			}
		}
	}
}
