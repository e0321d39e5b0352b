/*
 * Sends the time a user spent on content to the statistics gateway, either for a given content
 * item or with no book id. Both calls read the current time zone offset and run inside
 * octopusErrorToThrowable with the remote logger.
 */
package ru.telvolin.books.interactors.subscriptions.time

import ru.telvolin.books.entity.getTimeZoneOffset
import ru.telvolin.books.interactors.exceptions.octopusErrorToThrowable
import ru.telvolin.books.logger.RemoteLogger
import ru.telvolin.books.octopus.Octopus
import ru.telvolin.books.octopus.entity.response.base.BaseResponseKmm

class StatisticsTimeInteractor(
    private val octopus: Octopus,
    private val logger: RemoteLogger
) {

    /**
     * contentId is sent as bookId, so the seconds are recorded against that item.
     */
    suspend fun synchronizeStatisticUserTime(
        contentId: Int,
        seconds: Int
    ): BaseResponseKmm<Unit> = octopusErrorToThrowable(logger) {
        octopus.userStatisticGateway.synchronizeContentConsumptionTime(
            spentTime = seconds,
            bookId = contentId,
            timeOffset = getTimeZoneOffset()
        )
    }

    /**
     * Passing bookId = null sends the seconds without linking them to any item. The offset is read
     * on each call, not stored.
     */
    suspend fun synchronizeOfflineStatisticUserTime(seconds: Int): BaseResponseKmm<Unit> = octopusErrorToThrowable(logger) {
        octopus.userStatisticGateway.synchronizeContentConsumptionTime(
            spentTime = seconds,
            bookId = null,
            timeOffset = getTimeZoneOffset()
        )
    }

}
