/*
 * Acts as an accessibility command that moves a bottom sheet to a preset state.
 */
package app.ui.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * Applies the fixed state given at construction to the sheet behavior through setState.
 */
public class BottomSheetTouchListener implements AccessibilityViewCommand {
  public final BottomSheetBehavior sheetBehavior;
  public final int state;


  public BottomSheetTouchListener(BottomSheetBehavior bottomSheetBehavior, int state) {
    sheetBehavior = bottomSheetBehavior;
    this.state = state;
  }

  @Override
  public boolean perform(View view, AccessibilityViewCommand.CommandArguments touchViewState) {
    sheetBehavior.setState(state);
    return true;
  }
}
