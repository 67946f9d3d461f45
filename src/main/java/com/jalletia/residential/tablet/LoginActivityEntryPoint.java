/*
 * Declares an empty final class with no fields or methods.
 */
package com.jalletia.residential.tablet;

public final class LoginActivityEntryPoint {
}
