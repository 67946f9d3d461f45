/*
 * A builder subclass. Both constructors give the superclass the same starting message from
 * y_2.v(), so either form starts building from the same state.
 */
package flags.proto;

import app.NetmaskConverter;

public final class MeasurementConfigBuilder extends com.google.android.gms.internal.measurement.d1_2<com.google.android.gms.internal.measurement.y_2, MeasurementConfigBuilder> {
    public MeasurementConfigBuilder() {
        super(com.google.android.gms.internal.measurement.y_2.v());
    }

    public MeasurementConfigBuilder(NetmaskConverter converter) {
        super(com.google.android.gms.internal.measurement.y_2.v());
    }
}
