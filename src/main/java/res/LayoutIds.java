package res;

/**
 * Layout ids of the intercom dialogs.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int dialog_intercom_list = com.jalletia.residential.othctablet.R.layout.dialog_intercom_list;
}
