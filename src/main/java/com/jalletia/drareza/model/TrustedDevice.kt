package com.jalletia.drareza.model

/** A device registered as trusted for a resident (the "entity" of the trusted-device calls). */
class TrustedDevice(
    var id: Long = 0,
    var installationId: String? = null,
    var displayName: String? = null,
    var authMethod: String? = null
)
