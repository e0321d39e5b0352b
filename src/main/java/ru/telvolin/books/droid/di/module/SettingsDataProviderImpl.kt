/*
 * Answers the app's settings queries from the Octopus settings storage, converting between the
 * storage's KMM models and the app's own types. Lookups by name or key return null when storage
 * finds nothing, and the safe call skips the mapper in that case.
 */
package ru.telvolin.books.droid.di.module

import ru.telvolin.books.core.manager.settings.provider.SettingsDataProvider
import ru.telvolin.books.entity.pojo.SettingsLink
import ru.telvolin.books.entity.pojo.settings.ApplicationServerModel
import ru.telvolin.books.entity.pojo.settings.ApplicationSettingsModel
import ru.telvolin.books.entity.pojo.settings.EndpointModel
import ru.telvolin.books.entity.pojo.settings.SSOSettingsModel
import ru.telvolin.books.entity.pojo.settings.StoreInfo
import ru.telvolin.books.interactors.mapper.toAppData
import ru.telvolin.books.interactors.mapper.toKmm
import ru.telvolin.books.octopus.Octopus

internal class SettingsDataProviderImpl(
    private val octopus: Octopus
) : SettingsDataProvider {
    override fun getLinkUrl(link: SettingsLink): String {
        // Здесь нам из мобилы передали локальный линк для настроек,
        // переобразуем его в КММ линк с которым уже умеет работать линкс стораж
        return octopus.settingsStorage.getLinkByKey(link.toKmm())
    }

    /**
     * A null from storage stays null; toAppData runs only on a found value.
     */
    override fun getApplicationSettingsModel(): ApplicationSettingsModel? =
        octopus.settingsStorage.getAppSettings()?.toAppData()

    override fun getEndpointByName(name: String): EndpointModel? =
        octopus.settingsStorage.findEndpoint(name)?.toAppData()

    override fun getStoreInfoByKey(key: String): StoreInfo? =
        octopus.settingsStorage.getStoreByKey(key)?.toAppData()

    override fun getServerByName(name: String): ApplicationServerModel? =
        octopus.settingsStorage.findServer(name)?.toAppData()

    override fun getSsoData(): SSOSettingsModel? =
        octopus.settingsStorage.getSsoData()?.toAppData()

    /**
     * Both suspend members forward straight to storage with no mapping step, unlike the getters
     * above.
     */
    override suspend fun clearSettings() = octopus.settingsStorage.clearSettings()

    /**
     * Lets callers tell whether any settings are stored before relying on a getter's null result.
     */
    override suspend fun isSettingsExist(): Boolean = octopus.settingsStorage.isSettingsExist()
}
