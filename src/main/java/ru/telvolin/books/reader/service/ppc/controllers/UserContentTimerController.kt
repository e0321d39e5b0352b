/*
 * Starts the session timer for a user's own content: create packs the content and the session
 * start time into timer data, then relies on the base controller to create and set up the timer.
 */
package ru.telvolin.books.reader.service.ppc.controllers

import kotlinx.coroutines.launch
import ru.telvolin.books.core.manager.timer.OwnContentTimer
import ru.telvolin.books.core.manager.timer.UserContentTimerData
import ru.telvolin.books.reader.di.UserPdfReaderData
import ru.telvolin.books.reader.service.ppc.providers.LifecycleObserveProvider
import ru.telvolin.books.reader.utils.ComicsCoroutineScope

class UserContentTimerController(
    private val readerData: UserPdfReaderData,
    private val scope: ComicsCoroutineScope,
    timerFactory: OwnContentTimer.Factory,
    lifecycleEventObserveProvider: LifecycleObserveProvider
) : BaseTimerController<UserContentTimerData>(
    timerFactory = timerFactory,
    lifecycleEventObserveProvider = lifecycleEventObserveProvider
), ComicsController {

    override suspend fun create() {
        val timerData = UserContentTimerData(readerData.content, readerData.startSessionTime)
        // createTimer runs in its own coroutine, so initTimer below is called without waiting for
        // it to finish.
        scope.launch { createTimer() }
        initTimer(timerData)
    }
}
