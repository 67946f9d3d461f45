/*
 * An authentication outcome that is limited to success or cancellation by the user.
 */
package app.association;

public enum AuthResult {
    SUCCESS,
    USER_CANCELLED,
}
