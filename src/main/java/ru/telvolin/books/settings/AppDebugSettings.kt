/*
 * Holds debug overrides in a Prefs store under the "DEBUG_SETTINGS" namespace. These are a server
 * host serialized through ServerHostMapper, a premium flag and a seasonal animation flag, with
 * both flags defaulting to false.
 */
package ru.telvolin.books.settings

import ru.telvolin.books.entity.pojo.server.ServerHost
import ru.telvolin.books.settings.mappers.ServerHostMapper

class AppDebugSettings(private val prefs: Prefs) {

    fun hasServerSetting(): Boolean {
        // A missing host, or a host whose url is null or empty, gives false.
        return getServerHost()?.url?.isNotEmpty() ?: false
    }

    fun getServerHost(): ServerHost? = prefs.getGson(SERVER_HOST, ServerHostMapper)

    fun setServerHost(value: ServerHost) {
        prefs.saveGson(SERVER_HOST, value, ServerHostMapper)
    }

    fun clearServerSetting() {
        // Removal happens only when the key exists.
        if (prefs.contains(SERVER_HOST)) {
            prefs.remove(SERVER_HOST)
        }
    }

    fun setIsPremium(isPremium: Boolean) {
        prefs.save(PREF_IS_PREMIUM, isPremium)
    }

    fun getIsPremium(): Boolean = prefs.getBoolean(PREF_IS_PREMIUM, false)

    fun setIsShowNewYearAnimation(isActive: Boolean) {
        prefs.save(PREF_IS_SHOW_NEW_YEAR_ANIMATION, isActive)
    }

    fun getIsShowNewYearAnimation(): Boolean = prefs.getBoolean(PREF_IS_SHOW_NEW_YEAR_ANIMATION, false)

    init {
        prefs.init("DEBUG_SETTINGS")
    }

    companion object {
        private const val SERVER_HOST = "SERVER_HOST"
        private const val PREF_IS_PREMIUM = "IS_PREMIUM"
        private const val PREF_IS_SHOW_NEW_YEAR_ANIMATION = "IS_SHOW_NEW_YEAR_ANIMATION"
    }
}
