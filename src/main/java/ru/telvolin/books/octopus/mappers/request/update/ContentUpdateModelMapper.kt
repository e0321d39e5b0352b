/*
 * Converts content update models both ways: toNet copies every field to the network model, passing
 * the type fields through the shared enum mappers, while toKmm rebuilds the domain model from a
 * network one.
 */
package ru.telvolin.books.octopus.mappers.request.update

import ru.telvolin.books.octopus.entity.request.update.ContentUpdateModelKmm
import ru.telvolin.books.octopus.mappers.response.enums.toKmm
import ru.telvolin.books.octopus.mappers.response.enums.toNet
import ru.telvolin.books.octopus.network.entity.response.updates.ContentUpdatesModelNet

public fun ContentUpdateModelKmm.toNet(): ContentUpdatesModelNet =
    ContentUpdatesModelNet(
        id = id,
        contentTypeId = contentTypeId.toNet(),
        subTypeId = subTypeId?.toNet(),
        fileTypeId = fileTypeId.toNet(),
        catalogId = catalogId
    )

/**
 * Returns null as soon as id, contentTypeId, fileTypeId or catalogId is null; only subTypeId may
 * be absent and then stays null.
 */
public fun ContentUpdatesModelNet.toKmm(): ContentUpdateModelKmm? {
    return ContentUpdateModelKmm(
        id = id ?: return null,
        contentTypeId = (contentTypeId ?: return null).toKmm(),
        subTypeId = subTypeId?.toKmm(),
        fileTypeId = (fileTypeId ?: return null).toKmm(),
        catalogId = catalogId ?: return null
    )
}
