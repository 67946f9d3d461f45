package app.support;

import android.content.pm.ResolveInfo;

import automation.SmartDevice;

import com.jalletia.resi_smart_controls.ui.main.view.ManageScenesFragment;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Provides static comparators selected by [kind]:
 *
 * [mediaAppOrder]: ranks resolved apps whose package name contains photo, gallery, album or media first.
 * [sceneOrder]: orders [SmartDevice] entries through ManageScenesFragment.
 */
public final class SortComparator implements Comparator {
    /**
     * Kind 0: the comparison looks at both arguments' package names. It returns -1 when only the
     * first matches, 1 when only the second matches and 0 otherwise.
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
                ResolveInfo o2 = (ResolveInfo) t1;
                Intrinsics.checkNotNullParameter(o1, "o1");
                Intrinsics.checkNotNullParameter(o2, "o2");
                String packageName = o1.activityInfo.packageName;
                Intrinsics.checkNotNullExpressionValue(packageName, "packageName");
                String packageName2 = o2.activityInfo.packageName;
                Intrinsics.checkNotNullExpressionValue(packageName2, "packageName");
                // Any one of the four words is enough to mark a media app.
                boolean m1 = isMediaPackage(packageName);
                boolean m2 = isMediaPackage(packageName2);
                return m1 == m2 ? 0 : (m1 ? -1 : 1);
            default:
                // Both arguments are cast to SmartDevice, so any other element type throws
                // ClassCastException.
                return ManageScenesFragment.invokeCompareByName((SmartDevice) t0, (SmartDevice) t1);
        }
    }

    private static boolean isMediaPackage(String packageName) {
        return StringsKt.contains(packageName, "photo", false) || StringsKt.contains(packageName, "gallery", false) || StringsKt.contains(packageName, "album", false) || StringsKt.contains(packageName, "media", false);
    }
}
