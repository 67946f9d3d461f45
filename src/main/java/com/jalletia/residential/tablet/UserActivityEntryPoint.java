/*
 * Final class declared with no members in its body.
 */
package com.jalletia.residential.tablet;

public final class UserActivityEntryPoint {
}
