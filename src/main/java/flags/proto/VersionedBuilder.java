/*
 * A builder whose starting message is chosen by i. The values 1, 2 and 3 each pick their own s()
 * source, and any other value, such as 0 or 4, falls back to z_2.t().
 */
package flags.proto;

public final class VersionedBuilder extends com.google.android.gms.internal.measurement.d1_2<com.google.android.gms.internal.measurement.z_2, VersionedBuilder> {
    public VersionedBuilder(int i) {
        super(i == 1 ? com.google.android.gms.internal.measurement.c0_2.s()
                : i == 2 ? com.google.android.gms.internal.measurement.j0_2.s()
                : i == 3 ? com.google.android.gms.internal.measurement.r0_2.s()
                : com.google.android.gms.internal.measurement.z_2.t());
    }
}
