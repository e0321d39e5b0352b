package ru.telvolin.books.octopus.tools

import kotlin.coroutines.CoroutineContext

/**
 * Marks a coroutine as the running call for the key given by [key].
 */
class BlockDuplicatesElement(
    override val key: BlockDuplicatesKey
) : CoroutineContext.Element
