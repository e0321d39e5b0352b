package ru.telvolin.push.unc.utils

import android.webkit.CookieManager
import androidx.annotation.Keep

@Keep
object CookieHelper {

    private const val COOKIE_MTS_WEB_SSO = "MTSWebSSO"
    private const val COOKIE_K = "k"

    private const val COOKIE_KEY_VALUE_DELIMITER = "="
    private const val COOKIES_DELIMITER = "; "

    private const val DOMAIN_SSO = SSO_SDK_BE
    private const val DOMAIN_UNC = UNC_BE
    private const val DOMAIN_UNC_TEST = UNC_BE_STAGE
    private const val DOMAIN_MTS = "operator.example"

    private const val TAG = "CookieHelper"

    /**
     * Проверяет наличие сессионной куки SSO
     * @return true, если куки MTSWebSSO существует и не пустая
     */
    fun checkSsoCookieExists(): Boolean {

         // The session cookie counts if it is found either on the parent domain or on the SSO
         // host.
         return checkCookieExists(DOMAIN_MTS, COOKIE_MTS_WEB_SSO) ||
                 checkCookieExists(DOMAIN_SSO, COOKIE_MTS_WEB_SSO)
    }

    /**
     * Проверяет наличие куки в домене пользовательского профиля
     * @return true, если кука k существует и не пустая
     */
    fun checkUncCookieExists(): Boolean {

        // Both the production and stage hosts are checked, so either environment's cookie counts.
        return checkCookieExists(DOMAIN_UNC, COOKIE_K) ||
                checkCookieExists(DOMAIN_UNC_TEST, COOKIE_K)
    }

    /**
     * Общий метод для проверки cookie по имени и домену
     * @param domain домен для поиска
     * @param cookieName имя cookie
     * @return true если cookie существует и не пустая
     */
    private fun checkCookieExists(domain: String, cookieName: String): Boolean {

        // getCookie returns null when the domain has no cookies, and otherwise "a=1; b=2".
        val cookies = CookieManager.getInstance().getCookie(domain) ?: return false

        // The name must be followed by "=" and a non-empty value. For example, "k=; x=1" gives
        // false and "k=abc" gives true. Only the first "=" splits, so values may contain "=".
        return cookies.split(COOKIES_DELIMITER)
            .any { cookie ->
                // Проверяем, что кука начинается с нужного имени
                cookie.trim().startsWith("$cookieName$COOKIE_KEY_VALUE_DELIMITER") &&
                        // Извлекаем значение после '=' и проверяем что оно не пустое
                        cookie.substringAfter(COOKIE_KEY_VALUE_DELIMITER).isNotEmpty()
            }
    }

    /**
     * Очистка всех cookie
     * @param withSessionCookies - очищать сессионные куки?
     */
    fun clearAllCookies(withSessionCookies: Boolean = true) {

        // Both removals run asynchronously with no callback; flush then persists the cookie store.
        val cookieManager = CookieManager.getInstance()
        // Обратный вызов не нужен.
        cookieManager.removeAllCookies(null)

        if (withSessionCookies) {
            //Удаляем сессионные куки, но в коллбэке не нужно ничего делать.
            cookieManager.removeSessionCookies(null)
        }

        //Записываем изменения в cookie на диск.
        cookieManager.flush()
    }

    /**
     * Очистка всех cookie для конкретного домена
     * @param excludedKeys список keys, которые нужно исключить для удаления
     */
    private fun clearDomainCookies(
        domain: String,
        excludedKeys: List<String> = emptyList()) {

        val cookieManager = CookieManager.getInstance()
        val cookies = cookieManager.getCookie(domain) ?: return
        cookies.split(COOKIES_DELIMITER)
            .filter { it.isNotBlank() }
            .forEach { cookie ->
                val key = cookie.substringBefore(COOKIE_KEY_VALUE_DELIMITER)
                // Exclusions match case-insensitively, so "K" also protects "k".
                if (key.lowercase() !in excludedKeys.map { it.lowercase() }) {
                    // Overwrites the cookie with an empty value and a negative Max-Age, which
                    // expires it at once.
                    cookieManager.setCookie(
                        domain,
                        "$key=; Max-Age=-1"
                    )
                }
            }
        //Записываем изменения в cookie на диск.
        cookieManager.flush()
    }

    /**
     * Clears every cookie on the production and stage hosts, with no exclusions.
     */
    fun clearUncCookies() {

        clearDomainCookies(DOMAIN_UNC)
        clearDomainCookies(DOMAIN_UNC_TEST)
    }
}
