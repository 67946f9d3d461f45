/*
 * Empty final class holding no state and no behaviour of its own.
 */
package com.jalletia.residential.tablet;

public final class ForgotPasswordActivityEntryPoint {
}
