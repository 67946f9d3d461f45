package app.ui.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.ui.accessibility.ViewCommand;

/**
 * Applies the fixed state given at construction to the sheet behavior through D.
 */
public class BottomSheetTouchListener implements ViewCommand {
  public final BottomSheetBehavior sheetBehavior;
  public final int state;


  public BottomSheetTouchListener(BottomSheetBehavior bottomSheetBehavior, int state) {
    sheetBehavior = bottomSheetBehavior;
    this.state = state;
  }

  @Override
  public boolean perform(View view, ViewCommand.Arguments touchViewState) {
    sheetBehavior.D(state);
    // Always reports the command as handled, whatever state was passed.
    return true;
  }
}
