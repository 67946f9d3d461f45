/*
 * Final class whose body is empty of fields and methods.
 */
package com.jalletia.residential.tablet;

public final class RoutinesActivityEntryPoint {
}
