/*
 * Converts reading metadata between the network and Kmm models in both directions. Inbound nulls
 * become zero, so a round trip turns missing progress, index or time into explicit zeros.
 */
package ru.telvolin.books.octopus.mappers.response.school

import ru.telvolin.books.octopus.entity.response.school.SchoolMetadataModelKmm
import ru.telvolin.books.octopus.network.entity.response.school.SchoolMetadataModelNet

internal fun SchoolMetadataModelNet.toKmm(): SchoolMetadataModelKmm {
    return SchoolMetadataModelKmm(
        readProgress = readProgress ?: 0f,
        rootIndex = rootIndex ?: 0,
        updatedDateTime = updatedDateTime ?: 0,
    )
}

/**
 * The outbound direction copies the three fields as they are, with no defaults needed because the
 * Kmm side already holds non-null values.
 */
internal fun SchoolMetadataModelKmm.toNet(): SchoolMetadataModelNet =
    SchoolMetadataModelNet(
        readProgress = readProgress,
        rootIndex = rootIndex,
        updatedDateTime = updatedDateTime
    )
