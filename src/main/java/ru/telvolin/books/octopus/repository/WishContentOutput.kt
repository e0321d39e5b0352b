/*
 * Pairs a wish record with its content type and catalog id and exposes the record's modification
 * state and update time through WishStateModificationKmm, forwarding each read and write to the
 * wrapped wishContent.
 */
package ru.telvolin.books.octopus.repository

import ru.telvolin.books.octopus.entity.request.enum_.ModificationStateKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentTypeKmm
import ru.telvolin.books.octopus.mappers.kmm.wish.WishStateModificationKmm
import ru.telvolin.books.octopus.mappers.request.favorites.WishContentKmm

data class WishContentOutput(
    val wishContent: WishContentKmm,
    val contentType: ContentTypeKmm,
    val catalogId: Int,
) : WishStateModificationKmm {

    /**
     * The setter mutates the shared wishContent, so any other holder of that object sees the new
     * state; a data-class copy() shares it too.
     */
    override var modificationState: ModificationStateKmm
        get() = wishContent.modificationState
        set(value) {
            wishContent.modificationState = value
        }

    override var updateTime: Long
        get() = wishContent.updateTime
        set(value) {
            wishContent.updateTime = value
        }

    override fun refreshUpdateTime() = wishContent.refreshUpdateTime()
}
