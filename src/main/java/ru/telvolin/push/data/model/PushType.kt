package ru.telvolin.push.data.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The kind of a push, from what it carries: a video, a picture, a payment request or text. */
@Keep
@Serializable
sealed class PushType {

    @Keep
    @Serializable
    @SerialName("text")
    data object Text : PushType()

    @Keep
    @Serializable
    @SerialName("banner")
    data class Banner(val imageUri: String) : PushType()

    @Keep
    @Serializable
    @SerialName("video")
    data class Video(val videoUri: String, val imageUri: String = "") : PushType()

    @Keep
    @Serializable
    @SerialName("payment")
    data class Payment(val url: String) : PushType()

    val analyticsName: String
        get() = when (this) {
            Text -> "text"
            is Banner -> "banner"
            is Video -> "video"
            is Payment -> "payment"
        }
}
