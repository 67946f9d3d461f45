/*
 * Empty final class; its body declares nothing.
 */
package com.jalletia.residential.tablet;

public final class MainActivityEntryPoint {
}
