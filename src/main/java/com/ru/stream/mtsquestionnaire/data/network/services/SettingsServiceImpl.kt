/*
 * Sends the app data as a config POST and parses the reply into a ConfigResponse. Transport errors
 * are passed to doOnError as NetworkService maps them.
 */
package com.ru.stream.mtsquestionnaire.data.network.services

import com.ru.stream.mtsquestionnaire.common.TnpsLogger
import com.ru.stream.mtsquestionnaire.data.models.AppData
import com.ru.stream.mtsquestionnaire.data.models.Config
import com.ru.stream.mtsquestionnaire.data.network.common.ResponseParser
import com.ru.stream.mtsquestionnaire.data.network.requests.ConfigRequest
import com.ru.stream.mtsquestionnaire.data.network.responses.ConfigResponse
import com.ru.stream.mtsquestionnaire.domain.entity.TnpsError

internal class SettingsServiceImpl(logger: TnpsLogger?): SettingsService
{
    override fun getConfig(appData: AppData, doOnSuccess: (Config) -> Unit, doOnError: (TnpsError) -> Unit)
    {
        // No timeout is passed, so the default of 0 leaves this call with no OkHttp call timeout.
        ConfigRequest(appData).makePostRequest().let { request ->
            NetworkService(null).execute(request, onResponse = { response ->
                ResponseParser().parseResponse(response, ConfigResponse::class.java)
                    .also { configResponse ->
                        val config = configResponse?.config
                        // Null when parsing failed or the "config" key was absent; both cases
                        // become ParserError.
                        if (config == null)
                            doOnError(TnpsError.ParserError())
                        else
                            doOnSuccess(config)
                    }
            }, onFailure = doOnError)
        }
    }
}
