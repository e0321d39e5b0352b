package ru.telvolin.push.utils

import android.net.Uri
import androidx.annotation.Keep

/**
 * Builds the seamless (already signed-in) variants of a target url: first through the id token
 * hint, then through the access token, and last the url itself.
 */
@Keep
object SeamlessUrlHelper {

    private const val LOGIN_HOST = "login.operator.example"
    private const val SSO_PATH = "/amserver/oauth2/sso"

    fun createWithIdToken(url: String, idToken: String): String =
        Uri.Builder().scheme("https").authority(LOGIN_HOST).path(SSO_PATH)
            .appendQueryParameter("id_token_hint", idToken)
            .appendQueryParameter("goto", url)
            .build().toString()

    fun createWithAccessToken(url: String, accessToken: String): String =
        Uri.Builder().scheme("https").authority(LOGIN_HOST).path(SSO_PATH)
            .appendQueryParameter("at", accessToken)
            .appendQueryParameter("goto", url)
            .build().toString()

    fun create(url: String, idToken: String?, accessToken: String?): List<String> = buildList {
        idToken?.takeIf { it.isNotEmpty() }?.let { add(createWithIdToken(url, it)) }
        accessToken?.takeIf { it.isNotEmpty() }?.let { add(createWithAccessToken(url, it)) }
        add(url)
    }

    /** Only https pages of ecosystem hosts may get the user's token. */
    fun isEnrichable(url: String): Boolean {
        val uri = Uri.parse(url)
        return uri.scheme.equals("https", ignoreCase = true) &&
            ru.telvolin.push.data.domain.web.ecoSystemAuthorities.containsKey(uri.host?.lowercase())
    }

    fun enrichWebUrlWithAccessToken(url: String, accessToken: String): String = createWithAccessToken(url, accessToken)
}
