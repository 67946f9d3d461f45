/*
 * Final class with no members; its body is left empty.
 */
package com.jalletia.residential.tablet;

public final class LandingPageActivityEntryPoint {
}
