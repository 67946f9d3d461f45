/*
 * Declares a final class whose body is empty: no fields or methods.
 */
package com.jalletia.residential.tablet;

public final class ForgotPasswordViewModelEntryPoint {
}
