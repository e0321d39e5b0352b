/*
 * Declares read access to stored application settings: endpoints and servers by name, store info
 * by key, link URLs, and the whole settings and SSO models. Every lookup but getLinkUrl returns a
 * nullable model.
 */
package ru.telvolin.books.core.manager.settings.provider

import ru.telvolin.books.entity.pojo.SettingsLink
import ru.telvolin.books.entity.pojo.settings.ApplicationServerModel
import ru.telvolin.books.entity.pojo.settings.ApplicationSettingsModel
import ru.telvolin.books.entity.pojo.settings.EndpointModel
import ru.telvolin.books.entity.pojo.settings.SSOSettingsModel
import ru.telvolin.books.entity.pojo.settings.StoreInfo

interface SettingsDataProvider {

    fun getEndpointByName(name: String): EndpointModel?
    fun getServerByName(name: String): ApplicationServerModel?
    fun getLinkUrl(link: SettingsLink): String
    fun getStoreInfoByKey(key: String): StoreInfo?
    fun getApplicationSettingsModel(): ApplicationSettingsModel?
    fun getSsoData(): SSOSettingsModel?
    suspend fun isSettingsExist(): Boolean
    suspend fun clearSettings()
}
