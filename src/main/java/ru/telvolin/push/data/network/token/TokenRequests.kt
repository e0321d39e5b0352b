package ru.telvolin.push.data.network.token

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ru.telvolin.push.data.model.Platform
import ru.telvolin.push.data.model.TokensBundle
import ru.telvolin.push.repository.uid.InstallationData

/** Asks the server to link a platform push token to the signed-in user (id token). */
@Keep
data class TokenSaveRequest(
    @SerializedName("client_app_name") val clientAppName: String,
    @SerializedName("platform") val platform: String,
    @SerializedName("push_token") val pushToken: String,
    @SerializedName("id_token") val idToken: String,
    @SerializedName("uid") val uid: InstallationData,
) {
    companion object {
        val errors: Map<Int, String> = mapOf(
            400 to "Bad request: the token bundle is malformed",
            401 to "The id token is invalid or expired",
            403 to "The application is not allowed to save tokens",
            404 to "Unknown client application",
            500 to "Push server error",
        )

        /** Null unless the bundle has an id token and a token of the platform. */
        fun fromTokensBundle(
            tokensBundle: TokensBundle,
            platform: Platform,
            installationData: InstallationData,
        ): TokenSaveRequest? {
            val idToken = tokensBundle.idToken?.data ?: return null
            val pushToken = when (platform) {
                Platform.FCM -> tokensBundle.fcmToken?.data
                Platform.MPS -> tokensBundle.mpsToken?.data
                Platform.HSM -> null
            } ?: return null
            return TokenSaveRequest(tokensBundle.clientAppName, platform.name, pushToken, idToken, installationData)
        }
    }
}

/** Asks the server to unlink this install's push tokens from the user (on logout). */
@Keep
data class DeleteTokenRequest(
    @SerializedName("client_app_name") val clientAppName: String,
    @SerializedName("push_tokens") val pushTokens: List<String>,
    @SerializedName("uid") val uid: InstallationData,
) {
    companion object {
        /** Null when the bundle has no push token to unlink. */
        fun fromTokenBundle(tokensBundle: TokensBundle, installationData: InstallationData): DeleteTokenRequest? {
            val tokens = listOfNotNull(tokensBundle.fcmToken?.data, tokensBundle.mpsToken?.data)
            if (tokens.isEmpty()) return null
            return DeleteTokenRequest(tokensBundle.clientAppName, tokens, installationData)
        }
    }
}
