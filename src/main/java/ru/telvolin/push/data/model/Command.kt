package ru.telvolin.push.data.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * A command a push hands to the host app ("ums-app-command" with its "ums-data").
 */
@Keep
@Serializable
data class Command(
    val name: String,
    val data: String = "",
) {
    fun toPushCommand(): PushCommand = PushCommand(name, data)
}
