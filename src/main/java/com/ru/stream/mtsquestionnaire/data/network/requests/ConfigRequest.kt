/*
 * Config request whose JSON body holds only the app metadata, posted to the configuration
 * endpoint.
 */
package com.ru.stream.mtsquestionnaire.data.network.requests

import com.ru.stream.mtsquestionnaire.data.models.AppData

import okhttp3.HttpUrl

internal class ConfigRequest(appData: AppData) : SDKRequest() {

  init {
    addProperty("metadata", appData)
  }

  override val url: HttpUrl.Builder = RequestUrl.GET_CONFIG.getUrl()
}
