/*
 * Sealed event type: Next wraps an Intent, and Destroy is a singleton with no payload.
 */
package ru.telvolin.push.data.domain.event

import android.content.Intent

import androidx.annotation.Keep

@Keep
sealed class SdkEvent {
    @Keep
    data class Next(val intent: Intent) : SdkEvent()
    @Keep
    data object Destroy : SdkEvent()
}
