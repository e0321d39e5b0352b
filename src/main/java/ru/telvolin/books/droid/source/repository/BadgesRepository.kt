/*
 * Fetches the badge list from BadgesInteractor through toResult. The result is cast to a Response
 * in which both the server data and the list may be null, so callers must check each level.
 */
package ru.telvolin.books.droid.source.repository

import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.book.BaseBadgeModel
import ru.telvolin.books.interactors.BadgesInteractor
import ru.telvolin.books.response.Response
import ru.telvolin.books.response.toResult

class BadgesRepository(private val badgesInteractor: BadgesInteractor) {

    suspend fun getBadges(): Response<ServerData<List<BaseBadgeModel>?>?> {
        return toResult { badgesInteractor.getBadges() } as Response<ServerData<List<BaseBadgeModel>?>?>
    }
}
