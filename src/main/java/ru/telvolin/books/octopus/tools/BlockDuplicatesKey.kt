/*
 * Defines the coroutine context key that tags deduplicated work by string.
 */
package ru.telvolin.books.octopus.tools

import kotlin.coroutines.CoroutineContext

/**
 * Data-class equality lets equal strings match as the same context key.
 */
data class BlockDuplicatesKey(val key: String): CoroutineContext.Key<BlockDuplicatesElement>
