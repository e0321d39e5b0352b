/*
 * Defines data access for app data, config, polls fetched with a timeout, and the local poll
 * cache. PollManagerImpl edits the list that getPolls returns and writes it back with cachePolls.
 */
package com.ru.stream.mtsquestionnaire.domain.repository

import com.ru.stream.mtsquestionnaire.data.models.Poll
import com.ru.stream.mtsquestionnaire.data.models.PollToShow
import com.ru.stream.mtsquestionnaire.data_models.AppData
import com.ru.stream.mtsquestionnaire.domain.entity.ConfigEntity
import com.ru.stream.mtsquestionnaire.domain.entity.TnpsError

interface Repository {

    fun getAppData(): AppData?

    fun setAppData(appData: AppData?)

    fun getConfig(
        doOnSuccess: (ConfigEntity) -> Unit,
        doOnError: (TnpsError) -> Unit
    )

    /**
     * Results come back through doOnSuccess or doOnError rather than a return value.
     */
    fun getReadyToShowPoll(
        events: List<String>,
        params: Map<String, Any?>,
        requestTimeout: Long,
        doOnSuccess: (PollToShow) -> Unit,
        doOnError: (TnpsError) -> Unit
    )

    fun cachePolls(polls: List<Poll>)

    fun getPolls(): MutableList<Poll>

    fun removePolls()
}
