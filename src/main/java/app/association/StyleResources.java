/*
 * Gives the device-trust dialogs their theme ids as static int fields, each taken from R.style.
 */
package app.association;

/** The themes of the device-trust dialogs. */
public final class StyleResources {
    public static final int AppTheme_Dialog_NoTitle = R.style.AppTheme_Dialog_NoTitle;
    public static final int AppTheme_Dialog_NoTitle_Transparent_FullScreen = R.style.AppTheme_Dialog_NoTitle_Transparent_FullScreen;
    public static final int Theme_MyDialog = R.style.Theme_MyDialog;
}
