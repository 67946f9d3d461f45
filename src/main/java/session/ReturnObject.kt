package session

/**
 * entity shares T with entities, so it is non-null unless T is nullable.
 */
data class PagedEntities<T>(val entities: List<T>, val entity: T, val page: Any?)

/** A reply that carries one entity reads through the same envelope. */
typealias Entity<T> = PagedEntities<T>

/** The envelope as the unit check reads it, whatever its entity. */
typealias MapToObject = PagedEntities<*>
