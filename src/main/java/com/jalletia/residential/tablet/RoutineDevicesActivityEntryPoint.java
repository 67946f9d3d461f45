/*
 * Declares a final class that contains no members.
 */
package com.jalletia.residential.tablet;

public final class RoutineDevicesActivityEntryPoint {
}
