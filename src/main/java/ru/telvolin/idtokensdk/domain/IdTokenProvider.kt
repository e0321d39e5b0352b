/*
 * Supplies the current ID token string as a Result, blocking and possibly interrupted.
 */
package ru.telvolin.idtokensdk.domain

import kotlin.Result

interface IdTokenProvider {
    @Throws(InterruptedException::class)
    fun get(): Result<String>
}
