/*
 * Gives the device-trust dialogs their layout ids as static int fields, each taken from R.layout.
 */
package app.association;

/** The layouts of the device-trust dialogs. */
public final class LayoutResources {
    public static final int dialog_request_drareza_key = R.layout.dialog_request_drareza_key;
    public static final int dialog_drareza_process = R.layout.dialog_drareza_process;
    public static final int my_dialog_layout = R.layout.my_dialog_layout;
}
