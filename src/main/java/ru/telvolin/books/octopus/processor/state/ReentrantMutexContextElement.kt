package ru.telvolin.books.octopus.processor.state

import kotlin.coroutines.CoroutineContext

/**
 * Marks the coroutine context as holding the mutex named by [key].
 */
public class ReentrantMutexContextElement(
    override val key: ReentrantMutexContextKey
) : CoroutineContext.Element
