/*
 * Empty final class without any members of its own.
 */
package com.jalletia.residential.tablet;

public final class ResetPasswordViewModelEntryPoint {
}
