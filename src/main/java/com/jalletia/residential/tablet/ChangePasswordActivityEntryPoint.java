/*
 * Empty final class; it declares no fields, methods or constructors.
 */
package com.jalletia.residential.tablet;

public final class ChangePasswordActivityEntryPoint {
}
