/*
 * These are the outcomes reported to the listener; the callbacks here send SUCCESS and FAILED.
 */
package app.association;

public enum AssociationResult {
    SUCCESS,
    USER_CANCELLED,
    FAILED
}
