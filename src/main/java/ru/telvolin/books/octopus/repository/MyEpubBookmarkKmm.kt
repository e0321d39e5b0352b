/*
 * Holds one user EPUB bookmark: its id, book id, text, chapter name and optional tag and root
 * positions. updateTime and modificationState are mutable WishStateModificationKmm overrides, so
 * sync code can change them in place.
 */
package ru.telvolin.books.octopus.repository

import ru.telvolin.books.octopus.entity.request.enum_.ModificationStateKmm
import ru.telvolin.books.octopus.entity.response.position.EpubRootPositionModelKmm
import ru.telvolin.books.octopus.entity.response.position.EpubTagPositionModelKmm
import ru.telvolin.books.octopus.mappers.kmm.wish.WishStateModificationKmm

data class MyEpubBookmarkKmm(
    val id : Int,
    val bookId : Int,
    override var updateTime: Long,
    override var modificationState: ModificationStateKmm,
    val text : String,
    val chapterName : String,
    val tagPosition: EpubTagPositionModelKmm?,
    val rootPosition: EpubRootPositionModelKmm?
) : WishStateModificationKmm
