/*
 * Contract for fetching the poll to show. The app data, recorded events and extra params go in,
 * and one of the two callbacks gets either the poll or a TnpsError.
 */
package com.ru.stream.mtsquestionnaire.data.network.services

import com.ru.stream.mtsquestionnaire.data.models.AppData
import com.ru.stream.mtsquestionnaire.data.models.PollToShow
import com.ru.stream.mtsquestionnaire.domain.entity.TnpsError

interface PollService
{
    fun getPoll(
        appData: AppData,
        events: List<String>,
        params: Map<String, Any?>,
        requestTimeout: Long,
        doOnSuccess: (PollToShow) -> Unit,
        doOnError: (TnpsError) -> Unit)
}
