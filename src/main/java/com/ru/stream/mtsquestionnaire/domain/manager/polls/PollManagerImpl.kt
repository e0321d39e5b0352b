/*
 * Schedules polls through the repository's cached list and hands each poll URL to a callback on
 * the main thread. registeredPoll shows a poll right away if it has no delay. Otherwise it stores
 * the poll with absolute display and expiry times. showPoll later picks one due poll, removes it
 * and writes the list back. removeExpiredPolls drops expired entries and restarts every remaining
 * delay from now.
 */
package com.ru.stream.mtsquestionnaire.domain.manager.polls

import android.os.Handler
import android.os.Looper

import com.ru.stream.mtsquestionnaire.data.models.Poll
import com.ru.stream.mtsquestionnaire.data.models.PollToShow
import com.ru.stream.mtsquestionnaire.domain.repository.Repository

import java.util.concurrent.TimeUnit

internal class PollManagerImpl(private val repository: Repository) : PollManager {

    override fun registeredPoll(pollToShow: PollToShow, action: ((String) -> Unit)?) {
        // A zero delay skips caching: the URL is posted at once and every cached poll is cleared.
        if (pollToShow.displayDelay == 0L) {
            postOnUI(pollToShow.url, action)
            repository.removePolls()
            return
        }

        cachePoll(pollToShow)
    }

    override fun showPoll(action: ((String) -> Unit)?) {
        val currentTime = System.currentTimeMillis()
        val polls = repository.getPolls()
        // This takes the first poll in list order whose window holds now, meaning displayAfter <=
        // now < expireAfter.
        val poll = polls.firstOrNull { currentTime >= it.displayAfter && currentTime < it.expireAfter }
        poll?.let {
            postOnUI(it.url, action)
            polls.remove(it)
            repository.cachePolls(polls)
        }
    }

    override fun removeExpiredPolls() {
        val currentTime = System.currentTimeMillis()
        // Each surviving poll gets displayAfter reset to now plus its own delay, so pending delays
        // start counting again from this call.
        repository.getPolls().filter {
            currentTime < it.expireAfter
        }.also {
            it.map { poll ->
                poll.displayAfter = currentTime + TimeUnit.SECONDS.toMillis(poll.displayDelay)
            }
            repository.cachePolls(it)
        }
    }

    private fun cachePoll(pollToShow: PollToShow) {
        // Both times are counted from registration. For example, a delay of 30 and a timeout of
        // 3600 give now+30000 and now+3600000 ms.
        val displayAfter = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(pollToShow.displayDelay)
        val expirationTimeout = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(pollToShow.expirationTimeout)
        val poll = Poll(pollToShow.id, pollToShow.url, pollToShow.displayDelay, displayAfter, expirationTimeout)
        val polls = repository.getPolls()
        polls.add(poll)
        repository.cachePolls(polls)
    }

    private fun postOnUI(url: String, action: ((String) -> Unit)?) {
        // The callback always runs on the main looper, whichever thread calls this.
        Handler(Looper.getMainLooper()).post {
            action?.invoke(url)
        }
    }
}
