/*
 * Empty final class; nothing is declared inside it.
 */
package com.jalletia.residential.tablet;

public final class LandingPageViewModelEntryPoint {
}
