/*
 * Poll request that posts app metadata, event names and extra parameters as three JSON fields to
 * the polls endpoint.
 */
package com.ru.stream.mtsquestionnaire.data.network.requests

import com.ru.stream.mtsquestionnaire.data.models.AppData

import okhttp3.HttpUrl

internal class PollRequest(appData: AppData, events: List<String>, params: Map<String, Any?>) : SDKRequest() {


    init {
        addProperty("metadata", appData)
        addProperty("events", events)
        addProperty("params", params)
    }
    override val url: HttpUrl.Builder = RequestUrl.GET_POLL.getUrl()

}
