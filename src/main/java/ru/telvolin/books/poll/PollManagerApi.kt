/*
 * Gives PollManager its startup poll data and a flow of phone-number changes, which may be null.
 */
package ru.telvolin.books.poll

import kotlinx.coroutines.flow.Flow

interface PollManagerApi {
    suspend fun getPollData(): PollData
    fun onMsisdnChanged(): Flow<String?>
}
