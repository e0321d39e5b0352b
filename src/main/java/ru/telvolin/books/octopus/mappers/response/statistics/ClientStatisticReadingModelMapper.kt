/*
 * Converts the network reading-statistics model into the shared model, turning each missing time
 * or book count into zero so callers never see nulls.
 */
package ru.telvolin.books.octopus.mappers.response.statistics

import ru.telvolin.books.octopus.entity.response.statistics.ClientStatisticReadingModelKmm
import ru.telvolin.books.octopus.network.entity.response.statistics.ClientStatisticReadingModelNet

fun ClientStatisticReadingModelNet.toKmm() : ClientStatisticReadingModelKmm {
    return ClientStatisticReadingModelKmm(
        monthSpentTime = monthSpentTime ?: 0,
        monthDoneBooksCount = monthDoneBooksCount ?: 0,
        yearDoneBooksCount = yearDoneBooksCount ?: 0
    )
}
