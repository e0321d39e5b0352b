/*
 * When invoked, suspends to read and return the owner's cache value.
 */
package ru.telvolin.support_chat

internal class ValueGetterLambda(private val owner: CacheFileProcessor) {

    suspend operator fun invoke(): Any? = owner.cache.get()
}
