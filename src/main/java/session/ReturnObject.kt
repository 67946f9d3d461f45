package session

/**
 * entity shares T with entities, so it is non-null unless T is nullable.
 */
data class ReturnObject<T>(val entities: List<T>, val entity: T, val page: SceneClickListener)
