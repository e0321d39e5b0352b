/*
 * UriHelper sorts Uris into categories by matching them against fixed hosts, paths and regexes,
 * and maps a Uri scheme to a package name. It holds no mutable state. The regexes are compiled
 * once, and each check is a single independent call. The UNC checks lowercase the whole Uri string
 * before matching. The login and post checks first require a network URL and then compare the host
 * ignoring case.
 */
package ru.telvolin.push.utils.deeplink

import android.net.Uri
import android.webkit.URLUtil
import androidx.annotation.Keep
import ru.telvolin.push.data.domain.web.ecoSystemSchemes

@Keep
object UriHelper {
    private const val PATH_LOGIN_FORM_1 = "/amserver/NUI/"
    private const val PATH_LOGIN_FORM_2 = "/amserver/NUI"
    private const val PATH_LOGIN_FORM_LAST_SEGMENT = "NUI"

    // Валидируемые урлы на среде UNC
    private val matcherPathUncPost = "^(/service)?/messages/([a-zA-Z0-9]{4,8}-){4}[a-zA-Z0-9]{12}".toRegex()
    private val matcherUncMain = "^https://(pc|pctest)\\.operator\\.example/?$".toRegex()
    private val matcherUncCallback = "^https://(pc|pctest)\\.operator\\.example/callback\\?code=.+".toRegex()
    private val matcherUncAny = "^https://(pc|pctest)\\.operator\\.example(:[0-9]+)?([/?#].*)?$".toRegex()
    @Deprecated("Deprecated in SDK")
    private val matcherUncAuth = "^https://(pc|pctest)\\.operator\\.example/login\\?mobile=true&roaming=(true|false)&theme=(light|dark|system)&picture=https://(.)+".toRegex()

    /**
     * Проверяет содержит ли uri форму ввода логина/пароля. Пути формы:
     * /amserver/NUI
     * /amserver/NUI/
     */
    private fun isContainLoginFormPath(uri: Uri): Boolean = kotlin.runCatching {
        // 1 проверка: из uri берётся только последний сегмент
        if (uri.lastPathSegment?.equals(PATH_LOGIN_FORM_LAST_SEGMENT, ignoreCase = true) != true)
            // The cheap last-segment test rejects most Uris before the full path comparison.
            return false
        // 2 проверка полного пути
        when {
            // The whole path must equal one of the two forms, so "/x/amserver/NUI" fails even
            // though its last segment is "NUI".
            uri.path?.equals(PATH_LOGIN_FORM_1, ignoreCase = true) == true -> true
            uri.path?.equals(PATH_LOGIN_FORM_2, ignoreCase = true) == true -> true
            else -> false
        }
    }.getOrDefault(false)

    fun isAnyUncUri(uri: Uri): Boolean = uri.toString().lowercase().let(matcherUncAny::matches)

    fun isAuthenticatedUncUri(uri: Uri): Boolean = uri.toString().lowercase().let {
        matcherUncAuth.matches(it) || matcherUncMain.matches(it)
    }

    fun isLoginFormUri(uri: Uri) =
        URLUtil.isNetworkUrl(uri.toString()) && uri.host.equals("login.operator.example", true) && isContainLoginFormPath(uri)

    fun isLoginUri(uri: Uri) =
        URLUtil.isNetworkUrl(uri.toString()) && uri.host.equals("login.operator.example", true)

    fun isUncPostUri(uri: Uri): Boolean {
        return URLUtil.isNetworkUrl(uri.toString())
            && (uri.host.equals("pc.operator.example", true) || uri.host.equals("pctest.operator.example", true))
            && matcherPathUncPost.matches(uri.path ?: return false)
    }

    /**
     * Returns null when the Uri has no scheme or the scheme is not a key of ecoSystemSchemes.
     */
    fun resolveEcoSystemPackageName(uri: Uri): String? {
        return uri.scheme?.let { ecoSystemSchemes[it] }
    }
}
