package ru.telvolin.books.reader.service.ppc.controllers

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.launch
import ru.telvolin.books.core.manager.timer.ContentTimer
import ru.telvolin.books.core.manager.timer.ContentTimerData
import ru.telvolin.books.reader.di.AppComicsReaderData
import ru.telvolin.books.reader.service.ppc.producers.ReaderState
import ru.telvolin.books.reader.service.ppc.providers.LifecycleObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.ReaderStateObserveProvider
import ru.telvolin.books.reader.utils.ComicsCoroutineScope

/**
 * Контроллер для таймера основной сессии чтения.
 *
 * Наследуется от [BaseTimerController]
 *
 * @see [BaseTimerController] общий класс
 * @see [ComicsController] интерфейс управляющих классов
 *
 * @param scope корутин скоуп обработки операций чтения
 * @param readerData данные возвращаемые активити
 * @param readerStateObserveProvider провайдер отслеживающий состояние компонента чтения
 * @param timerFactory класс для создания таймера
 * @param lifecycleEventObserveProvider провайдер отслеживающий состояние activity
 *
 */
@StabilityInferred(parameters = 0)
internal class ContentTimerController(
    private val scope: ComicsCoroutineScope,
    private val readerData: AppComicsReaderData,
    private val readerStateObserveProvider: ReaderStateObserveProvider,
    timerFactory: ContentTimer.Factory,
    lifecycleEventObserveProvider: LifecycleObserveProvider,
) : BaseTimerController<ContentTimerData>(
    timerFactory,
    lifecycleEventObserveProvider
), ComicsController {

    override suspend fun create() {
        // Built once per create(), so every ShowPdf reuses the same content and session start
        // time.
        val timerData = ContentTimerData(readerData.content, readerData.startSessionTime)

        // Both launches return immediately, so create() itself does not wait for the timer or the
        // state collection.
        scope.launch {
            createTimer()
        }

        scope.launch {
            // Only ShowPdf reacts. Each ShowPdf emission initialises and starts the timer again;
            // other states leave it as it is.
            readerStateObserveProvider.state.collect { state ->
                if (state is ReaderState.ShowPdf) {
                    initTimer(timerData)
                    startTimer()
                }
            }
        }
    }
}
