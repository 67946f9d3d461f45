package app.support;

import android.content.pm.ResolveInfo;

import automation.SmartDevice;

import com.jalletia.resi_smart_controls.ui.main.view.ManageScenesFragment;

import java.util.Comparator;

import o1.a_2;

/**
 * Provides static comparators selected by [kind]:
 *
 * [mediaAppOrder]: ranks resolved apps whose package name contains photo, gallery, album or media first.
 * [sceneOrder]: orders [SmartDevice] entries through ManageScenesFragment.
 */
public final class SortComparator implements Comparator {
    /**
     * Kind 0: the comparison looks only at the first argument's package name. It returns -1 on a
     * match and 0 otherwise.
     */
    public static final SortComparator mediaAppOrder = new SortComparator(0);
    /**
     * Kind 1 and any other kind besides 0 take the scene path in compare.
     */
    public static final SortComparator sceneOrder = new SortComparator(1);
    public final int kind;

    public SortComparator(int i) {
        kind = i;
    }

    @Override
    public int compare(Object t0, Object t1) {
        switch (kind) {
            case 0:
                ResolveInfo o1 = (ResolveInfo) t0;
                a_2.h(o1, "o1");
                String packageName = o1.activityInfo.packageName;
                a_2.g(packageName, "packageName");
                // Any one of the four words is enough to return -1.
                return ce.l_2.A(packageName, "photo", false, 2) || ce.l_2.A(packageName, "gallery", false, 2) || ce.l_2.A(packageName, "album", false, 2) || ce.l_2.A(packageName, "media", false, 2) ? -1 : 0;
            default:
                // Both arguments are cast to SmartDevice, so any other element type throws
                // ClassCastException.
                return ManageScenesFragment.invokeCompareByName((SmartDevice) t0, (SmartDevice) t1);
        }
    }
}
