/*
 * Public contract: delivers an ID token or a failure through a callback.
 */
package ru.telvolin.idtokensdk_api

import kotlin.Result

interface IdTokenValidator {
    fun getIdTokenAsync(callback: (Result<String>) -> Unit)
}
