package app.parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Declares nothing of its own. All behavior comes from AbstractSafeParcelable.
 */
public abstract class BaseParcelable extends AbstractSafeParcelable {
}
