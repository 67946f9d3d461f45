package dialog;

/**
 * Result of a dialog: the button ("cancel", or none for a picked item), the position and the
 * picked item.
 */
public interface DialogResultListener {
    void onResult(String buttonType, int position, Object extra);
}
