/*
 * Starts a content-timer session for a UserBook by pairing the book with the session start time,
 * launching the base create() on the reader scope and then initialising the timer.
 */
package ru.telvolin.books.epub.ppc.controller

import kotlinx.coroutines.launch
import ru.telvolin.books.core.manager.timer.OwnContentTimer
import ru.telvolin.books.core.manager.timer.UserContentTimerData
import ru.telvolin.books.entity.pojo.book.UserBook
import ru.telvolin.books.epub.ppc.provider.LifecycleObserveProvider
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope

class UserContentTimerController(
    private val userBook: UserBook,
    private val scope: EpubCoroutineScope,
    timerFactory: OwnContentTimer.Factory,
    lifecycleObserveProvider: LifecycleObserveProvider
) : BaseTimerController<UserContentTimerData>(timerFactory, lifecycleObserveProvider), Controller {
    override fun create(startSessionTime: Long) {
        val data = UserContentTimerData(userBook, startSessionTime)
        // launch does not wait, so the no-argument create() may run after initTimer below.
        scope.launch { create() }
        initTimer(data)
    }
}
