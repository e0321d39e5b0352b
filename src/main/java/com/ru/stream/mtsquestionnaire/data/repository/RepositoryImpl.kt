package com.ru.stream.mtsquestionnaire.data.repository

import com.ru.stream.mtsquestionnaire.data.local.PollsLocalStorage
import com.ru.stream.mtsquestionnaire.data.models.Poll
import com.ru.stream.mtsquestionnaire.data.models.PollToShow
import com.ru.stream.mtsquestionnaire.data.models.mapper.toData
import com.ru.stream.mtsquestionnaire.data.models.mapper.toDomain
import com.ru.stream.mtsquestionnaire.data.network.services.PollService
import com.ru.stream.mtsquestionnaire.data.network.services.SettingsService
import com.ru.stream.mtsquestionnaire.data_models.AppData
import com.ru.stream.mtsquestionnaire.domain.entity.ConfigEntity
import com.ru.stream.mtsquestionnaire.domain.entity.TnpsError
import com.ru.stream.mtsquestionnaire.domain.repository.Repository

class RepositoryImpl(
    private val cacheManager: PollsLocalStorage,
    private val settingsService: SettingsService,
    private val pollService: PollService
) : Repository {

    /**
     * Stays null until setAppData is called. While it is null, both network methods report
     * EmptyAppData and never call a service.
     */
    private var appData: AppData? = null

    override fun getAppData(): AppData? = appData

    override fun setAppData(appData: AppData?) {
        this.appData = appData
    }

    override fun getConfig(doOnSuccess: (ConfigEntity) -> Unit, doOnError: (TnpsError) -> Unit) {
        if (appData != null) {
            // Only the success callback is wrapped, to map the service result to a ConfigEntity.
            // Errors reach the caller unchanged.
            settingsService.getConfig(appData!!.toData(), { doOnSuccess(it.toDomain()) }, doOnError)
        } else {
            doOnError(TnpsError.EmptyAppData())
        }
    }

    override fun getReadyToShowPoll(
        events: List<String>,
        params: Map<String, Any?>,
        requestTimeout: Long,
        doOnSuccess: (PollToShow) -> Unit,
        doOnError: (TnpsError) -> Unit
    ) {
        if (appData != null) {
            // Unlike getConfig, both callbacks are passed through as they are, since the service
            // already reports a PollToShow.
            pollService.getPoll(
                appData = appData!!.toData(),
                events = events,
                params = params,
                requestTimeout = requestTimeout,
                doOnSuccess = doOnSuccess,
                doOnError = doOnError
            )
        } else {
            doOnError(TnpsError.EmptyAppData())
        }
    }

    override fun getPolls(): MutableList<Poll> {
        return cacheManager.getPolls()
    }

    override fun cachePolls(polls: List<Poll>) {
        cacheManager.cachePolls(polls)
    }

    override fun removePolls() {
        cacheManager.removePolls()
    }

}
