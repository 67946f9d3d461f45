package app.module;

/**
 * Layout ids of the call screens.
 */
public final class LayoutRes {
    private LayoutRes() {
    }

    public static final int activity_call = R.layout.activity_call;
    public static final int activity_cfp = R.layout.activity_cfp;
}
