/*
 * Watches the lifecycle state flow, keeps only ON_CREATED events and calls stopAndClosePlayer once
 * for each, so a repeated ON_CREATED closes the player again. create() suspends while this
 * collection runs.
 */
package ru.telvolin.books.reader.service.ppc.controllers

import kotlinx.coroutines.flow.filter
import ru.telvolin.books.reader.di.api.ComicsReaderInputApi
import ru.telvolin.books.reader.service.ppc.providers.LifecycleEvent
import ru.telvolin.books.reader.service.ppc.providers.LifecycleObserveProvider

/**
 * Контролер закрывает плеер при создании ридера.
 */
internal class StopAndClosePlayerController(
    private val lifecycleObserveProvider: LifecycleObserveProvider,
    private val comicsReaderInputApi: ComicsReaderInputApi
) : ComicsController {

    override suspend fun create() {
        lifecycleObserveProvider.state.filter {
            it == LifecycleEvent.ON_CREATED
        }.collect {
            comicsReaderInputApi.stopAndClosePlayer()
        }
    }
}
