/*
 * Reads counters from the interactor's getMyCounter call and unwraps them into a plain
 * FavoriteCounters value.
 */
package ru.telvolin.books.droid.source.repository

import ru.telvolin.books.entity.pojo.FavoriteCounters
import ru.telvolin.books.interactors.UserCountersInteractor
import ru.telvolin.books.response.toResult

class UserCountersRepository(private val interactor: UserCountersInteractor) {

    /**
     * If toResult yields no data, a default FavoriteCounters() is returned, so callers never get
     * null.
     */
    suspend fun getCounters(): FavoriteCounters = toResult { interactor.getMyCounter().data }.data() ?: FavoriteCounters()
}
