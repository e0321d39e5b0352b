package ru.telvolin.books.octopus.storage

import ru.telvolin.books.octopus.entity.response.common.settings.ApiSettingsModelKmm
import ru.telvolin.books.octopus.entity.response.common.settings.ApplicationServerModelKmm
import ru.telvolin.books.octopus.entity.response.common.settings.ApplicationSettingsModelKmm
import ru.telvolin.books.octopus.entity.response.common.settings.ClientSettingsModelKmm
import ru.telvolin.books.octopus.entity.response.common.settings.EndpointModelKmm
import ru.telvolin.books.octopus.entity.response.common.settings.LinkSettingKeyKmm
import ru.telvolin.books.octopus.entity.response.common.settings.SSOSettingsModelKmm
import ru.telvolin.books.octopus.entity.response.common.settings.StoreInfoKmm
import ru.telvolin.books.octopus.mappers.response.common.settings.toKmm
import ru.telvolin.books.octopus.storage.dao.SettingsDao

/**
 * Thin layer over SettingsDao that maps stored rows to Kmm models. A missing row comes back as
 * null rather than an error.
 */
class SettingsStorage(
    private val dao: SettingsDao,
) {

    /**
     * Fetch global settings from database
     * @return global settings
     */
    @Deprecated("Remove it in future")
    fun getSettings(): ClientSettingsModelKmm? = dao.getSettings()?.toKmm()

    /**
     * Check global settings exist in database
     * @return true if global settings exist in database and false otherwise
     */
    fun isSettingsExist(): Boolean = dao.isSettingsExist()

    /**
     * Fetch endpoint by name from database
     * @param name name of endpoint
     * @return endpoint settings
     */
    fun findEndpoint(name: String): EndpointModelKmm? = dao.findEndpoint(name)?.toKmm()

    /**
     * Returns null when the DAO has no server under this name.
     */
    fun findServer(name: String): ApplicationServerModelKmm? = dao.findServer(name)?.toKmm()

    /**
     * Returns null when no store matches storeKey.
     */
    fun getStoreByKey(storeKey: String): StoreInfoKmm? = dao.getStoreByKey(storeKey)?.toKmm()

    /**
     * Fetch native link by name from database
     * @param keyName key of native link
     * @return native link
     */
    fun getLinkByKey(keyName: LinkSettingKeyKmm): String = dao.getLinkByKey(keyName.key)

    @Deprecated("Make internal in future versions")
    fun getApi(): ApiSettingsModelKmm? = dao.getApi()?.toKmm()

    fun getAppSettings(): ApplicationSettingsModelKmm? = dao.getAppSettings()?.toKmm()

    fun getSsoData(): SSOSettingsModelKmm? = dao.getSsoData()?.toKmm()

    /**
     * This is the only suspending member. Every read above runs synchronously on the caller's
     * thread.
     */
    suspend fun clearSettings() {
        dao.clearSettings()
    }
}
