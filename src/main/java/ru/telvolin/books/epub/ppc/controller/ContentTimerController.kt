/*
 * Ties a content reading timer to loader state: the timer is started when content finishes loading
 * and destroyed when a new load begins.
 */
package ru.telvolin.books.epub.ppc.controller

import kotlinx.coroutines.launch
import ru.telvolin.books.core.manager.timer.ContentTimer
import ru.telvolin.books.core.manager.timer.ContentTimerData
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.epub.ppc.provider.LifecycleObserveProvider
import ru.telvolin.books.epub.ppc.provider.LoaderState
import ru.telvolin.books.epub.ppc.provider.LoaderStateObserveProvider
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope

/**
 * Контроллер таймера контента: запускает таймер, когда контент загружен, и останавливает его при начале новой загрузки
 */
class ContentTimerController(
    private val scope: EpubCoroutineScope,
    private val content: MediaContentWithAuthors,
    private val loaderObserveProvider: LoaderStateObserveProvider,
    timerFactory: ContentTimer.Factory,
    lifecycleObserveProvider: LifecycleObserveProvider
) : BaseTimerController<ContentTimerData>(timerFactory, lifecycleObserveProvider) {

    override fun create(startSessionTime: Long) {
        // The data is built once per create call, so every later initTimer reuses this session
        // start time.
        val data = ContentTimerData(content, startSessionTime)

        // Runs the no-argument create from BaseTimerController in its own coroutine, independent
        // of the loader collector below.
        scope.launch { create() }
        scope.launch {
            loaderObserveProvider.loaderState.collect {
                // Both Done and AlreadyDone start the timer, Started destroys it, and any other
                // state leaves the timer unchanged.
                when(it) {
                    is LoaderState.AlreadyDone -> { initTimer(data) }
                    is LoaderState.Done -> { initTimer(data) }
                    is LoaderState.Started -> { destroyTimer() }
                    else -> {}
                }
            }
        }
    }
}
