package ru.telvolin.push.data.domain

import android.content.Intent
import android.os.Bundle
import androidx.annotation.Keep
import ru.telvolin.push.data.model.Command

/** Reads pushes and reports their delivery and opening to the push server. */
@Keep
interface NotificationInteractor {
    fun extractCommand(actionIntent: Intent): Command?

    suspend fun parsePush(bundle: Bundle): ParsedPush

    suspend fun sendCallbackPushDelivered(clientAppName: String, informId: String)

    suspend fun sendCallbackPushOpened(clientAppName: String, informId: String)
}
