/*
 * Pairs a read-status record with its content type and exposes that record's status and update
 * time through ReadStatusModificationKmm, forwarding every read and write straight to the wrapped
 * readStatusContent.
 */
package ru.telvolin.books.octopus.repository

import ru.telvolin.books.octopus.entity.kmm.wish.ReadStatusKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentTypeKmm
import ru.telvolin.books.octopus.mappers.kmm.wish.ReadStatusModificationKmm
import ru.telvolin.books.octopus.mappers.request.favorites.ReadStatusContentKmm

/**
 * As a data class, copy() shares the same readStatusContent reference, so setting readStatus on a
 * copy also changes the original record.
 */
data class ReadStatusOutput(
    val readStatusContent: ReadStatusContentKmm,
    val contentType: ContentTypeKmm,
) : ReadStatusModificationKmm {

    override var readStatus: ReadStatusKmm
        get() = readStatusContent.readStatus
        set(value) {
            readStatusContent.readStatus = value
        }

    override var updateTime: Long
        get() = readStatusContent.updateTime
        set(value) {
            readStatusContent.updateTime = value
        }

    override fun refreshUpdateTime() = readStatusContent.refreshUpdateTime()
}
