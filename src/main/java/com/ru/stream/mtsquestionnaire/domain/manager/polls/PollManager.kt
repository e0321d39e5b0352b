/*
 * Declares the poll operations: registering a poll to show, clearing expired polls, and showing a
 * cached poll.
 */
package com.ru.stream.mtsquestionnaire.domain.manager.polls

import com.ru.stream.mtsquestionnaire.data.models.PollToShow

internal interface PollManager {

    fun registeredPoll(pollToShow: PollToShow, action: ((String) -> Unit)?)

    fun removeExpiredPolls()

    fun showPoll(action: ((String) -> Unit)?)
}
