package ru.telvolin.books.series.di.api

import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.multicard.SequenceContentModel
import ru.telvolin.books.entity.pojo.search.SearchOutputModel
import ru.telvolin.books.response.Response

/**
 * Data source for the series screen. getSeries returns one page of the series; without count a
 * page holds up to 200 books.
 */
interface InputSeriesApi {
    /**
     * Вернуть контент серии
     *
     * @param id id серии
     * @param count количество книг начиная с [page]
     * @param isFilter признак того, что контент запрашивается при включенном фильтре
     */
    suspend fun getSeries(
        id: Int,
        count: Int = 200,
        page: Int,
        isFilter: Boolean,
    ): Response<ServerData<SearchOutputModel<SequenceContentModel>>>

    suspend fun sendNotification(notification: Notification)
}
