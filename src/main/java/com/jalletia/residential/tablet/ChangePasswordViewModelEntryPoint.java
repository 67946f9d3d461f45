/*
 * Final class with an empty body and no members at all.
 */
package com.jalletia.residential.tablet;

public final class ChangePasswordViewModelEntryPoint {
}
