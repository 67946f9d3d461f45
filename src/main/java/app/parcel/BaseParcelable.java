package app.parcel;

import base.AbstractBase;

/**
 * Declares nothing of its own. All behavior comes from AbstractBase.
 */
public abstract class BaseParcelable extends AbstractBase {
}
