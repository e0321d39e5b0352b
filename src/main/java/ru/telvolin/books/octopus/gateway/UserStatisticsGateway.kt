/*
 * Forwards reading-statistics requests to UserStatisticClient and maps each result to
 * BaseResponseKmm with the base toKmm mapper; nothing is converted on the way in, since the
 * parameters are plain values.
 */
package ru.telvolin.books.octopus.gateway

import ru.telvolin.books.octopus.entity.response.base.BaseResponseKmm
import ru.telvolin.books.octopus.entity.response.statistics.ClientStatisticReadingModelKmm
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.mappers.response.statistics.toKmm
import ru.telvolin.books.octopus.network.remote.UserStatisticClient

/**
 * Gateway для получения и установки статистики пользователя
 *
 */
public class UserStatisticsGateway(private val userStatisticClient: UserStatisticClient) {

    /**
     * Установка статистики пользователя
     *
     */
    public suspend fun synchronizeContentConsumptionTime(
        bookId: Int?,
        spentTime: Int,
        timeOffset: Int
    ): BaseResponseKmm<Unit> {
        // A null bookId is passed on unchanged, and the empty lambda maps the payload to Unit.
        return userStatisticClient.synchronizeUserContentConsumptionTime(
            bookId,
            spentTime,
            timeOffset
        ).toKmm {}
    }

    /**
     * Получение статистики пользователя
     *
     */
    public suspend fun getClientStatisticReading(timeOffset: Int): BaseResponseKmm<ClientStatisticReadingModelKmm> {
        return userStatisticClient.getClientStatisticReading(
            timeOffset
        ).toKmm {
            // A null statistics payload stays null; otherwise it is converted to
            // ClientStatisticReadingModelKmm.
            it?.toKmm()
        }
    }
}
