package app.module;

/**
 * Colour ids of the call screens.
 */
public final class ColorRes {
    private ColorRes() {
    }

    public static final int red_floating = R.color.red_floating;
    public static final int green_floating = R.color.green_floating;
}
