/*
 * Sealed set of handling results: an error carrying its throwable, an unknown case, an SDK case,
 * or an app command.
 */
package ru.telvolin.push.data.model

import androidx.annotation.Keep

@Keep
sealed class PushHandler {

    @Keep
    data class Error(val throwable: Throwable) : PushHandler()

    @Keep
    object Unknown : PushHandler()

    @Keep
    object Sdk : PushHandler()

    @Keep
    data class App(val command: PushCommand) : PushHandler()

}
