/*
 * Models whether the emitter is sending, waiting to retry at a stored time, or idle.
 */
package ru.telvolin.analytics.sdk.emitter.model

internal sealed interface EmitterState {

    object Sending : EmitterState

    data class Retrying(val sendRetryTime: Long) : EmitterState

    object Awaiting : EmitterState
}
