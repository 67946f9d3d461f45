package com.jalletia.drareza.model

/** The answer of the device-session renewal: {"entity": {"drarezaSessionId": ...}}. */
class DrarezaDto(var entity: DrarezaInfo? = null)

class DrarezaInfo(var drarezaSessionId: String? = null)
