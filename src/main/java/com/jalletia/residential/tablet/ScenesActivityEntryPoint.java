/*
 * Empty final class; it carries no state or methods.
 */
package com.jalletia.residential.tablet;

public final class ScenesActivityEntryPoint {
}
