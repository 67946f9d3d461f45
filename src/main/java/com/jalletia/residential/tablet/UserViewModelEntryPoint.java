/*
 * Empty final class; it defines no fields, methods or constructors.
 */
package com.jalletia.residential.tablet;

public final class UserViewModelEntryPoint {
}
