/*
 * Validation outcomes, separating success and not-required from failure kinds such as missing
 * permission, association or authentication.
 */
package app.association;

public enum ValidationStatus {
    SUCCESS,
    ERROR,
    NOT_REQUIRED,
    PERMISSION_ERROR,
    NOT_ASSOCIATED,
    NOT_AUTHENTICATE
}
