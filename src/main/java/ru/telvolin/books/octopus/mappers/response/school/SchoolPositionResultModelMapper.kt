/*
 * Maps a position result from network to Kmm, replacing a missing info message with an empty
 * string and passing the result through unchanged.
 */
package ru.telvolin.books.octopus.mappers.response.school

import ru.telvolin.books.octopus.entity.response.school.SchoolPositionResultModelKmm
import ru.telvolin.books.octopus.network.entity.response.school.SchoolPositionResultModelNet

internal fun SchoolPositionResultModelNet.toKmm(): SchoolPositionResultModelKmm {
    return SchoolPositionResultModelKmm(infoMessage ?: "", result)
}
