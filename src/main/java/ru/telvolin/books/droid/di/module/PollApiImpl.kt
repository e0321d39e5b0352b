/*
 * Connects the poll SDK to app state. Pause and resume go straight to PollManager. A show request
 * runs on the app coroutine scope and skips the poll while the player is playing; otherwise it
 * picks one of two event identifiers, depending on whether the current auth reports a logged-in
 * user.
 */
package ru.telvolin.books.droid.di.module

import kotlinx.coroutines.launch
import ru.telvolin.books.core.utils.AppCoroutineScope
import ru.telvolin.books.droid.source.proxy.AuthProxy
import ru.telvolin.books.entity.pojo.isUserLoggedIn
import ru.telvolin.books.player.service.PlayerServiceStateManager
import ru.telvolin.books.poll.PollManager
import ru.telvolin.books.poll.di.PollApi

class PollApiImpl(
    private val authProxy: AuthProxy,
    private val pollManager: PollManager,
    private val appScope: AppCoroutineScope,
    private val playerServiceStateManager: PlayerServiceStateManager,
) : PollApi {

    override fun pauseSDK() {
        pollManager.onPause()
    }

    override fun resumeSDK() {
        pollManager.onResume()
    }

    /**
     * Returns at once; the playback check and the show run later on appScope, so the player state
     * is the one at the time the coroutine runs.
     */
    override fun tryShowPull() {
        // показываем опрос только если нет воспроизведения
        appScope.launch {
            if (!playerServiceStateManager.isPlaying()) {
                pollManager.tryShowPoll(pollEvent())
            }
        }
    }

    private suspend fun pollEvent(): String {
        return isLoggedIn().toPollEvent()
    }

    private suspend fun isLoggedIn(): Boolean {
        return authProxy.getAuth().isUserLoggedIn()
    }

    /**
     * A logged-out user maps to the first event and a logged-in user to the second; both Boolean
     * values are covered, so no else is needed.
     */
    private fun Boolean.toPollEvent(): String {
        return when (this) {
            false -> "event_5e321b05-44a0-497a-8454-11983acf5055"
            true -> "event_e5136c72-14a6-4029-be63-85bef0a958c3"
        }
    }
}
