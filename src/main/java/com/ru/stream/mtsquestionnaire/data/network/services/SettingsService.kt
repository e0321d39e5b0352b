/*
 * Contract for fetching the config for an app; the Config or a TnpsError arrives through a
 * callback.
 */
package com.ru.stream.mtsquestionnaire.data.network.services

import com.ru.stream.mtsquestionnaire.data.models.AppData
import com.ru.stream.mtsquestionnaire.data.models.Config
import com.ru.stream.mtsquestionnaire.domain.entity.TnpsError

interface SettingsService
{
    fun getConfig(appData: AppData, doOnSuccess: (Config) -> Unit, doOnError: (TnpsError) -> Unit)
}
