/*
 * Final class with an empty body: no fields, no methods.
 */
package com.jalletia.residential.tablet;

public final class ResetPasswordActivityEntryPoint {
}
