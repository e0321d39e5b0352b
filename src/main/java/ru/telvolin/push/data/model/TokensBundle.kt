package ru.telvolin.push.data.model

import androidx.annotation.Keep

/**
 * The push tokens the SDK keeps for the server: the Firebase and MPS tokens of this device and the
 * id token of the user; each tells whether the server already has it.
 */
@Keep
data class TokensBundle(
    val clientAppName: String = "",
    val fcmToken: Token? = null,
    val mpsToken: Token? = null,
    val idToken: Token? = null,
) {
    @Keep
    data class Token(
        val data: String,
        val isUploaded: Boolean = false,
    )
}
