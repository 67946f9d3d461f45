/*
 * Signals missing connectivity as an IOException with no message of its own.
 */
package com.jalletia.resi_common.service

import java.io.IOException

class NoConnectivityException : IOException() {
    override val message: String?
        get() = super.message
}
