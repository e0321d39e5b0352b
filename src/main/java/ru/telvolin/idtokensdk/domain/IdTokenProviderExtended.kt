/*
 * Adds refresh(), which the cache validator calls to replace expired or rejected tokens.
 */
package ru.telvolin.idtokensdk.domain

import kotlin.Result

interface IdTokenProviderExtended: IdTokenProvider {
    @Throws(InterruptedException::class)
    fun refresh(): Result<String>
}
