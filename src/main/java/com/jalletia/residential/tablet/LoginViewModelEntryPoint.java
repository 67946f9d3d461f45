/*
 * Final class containing no members, state or behaviour.
 */
package com.jalletia.residential.tablet;

public final class LoginViewModelEntryPoint {
}
