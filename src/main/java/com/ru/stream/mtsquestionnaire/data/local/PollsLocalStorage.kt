/*
 * Contract for saving, loading and clearing a cached list of polls.
 */
package com.ru.stream.mtsquestionnaire.data.local

import com.ru.stream.mtsquestionnaire.data.models.Poll

interface PollsLocalStorage {

    fun cachePolls(polls: List<Poll>)

    fun getPolls(): MutableList<Poll>

    fun removePolls()
}
