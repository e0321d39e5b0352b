/*
 * Stores the EPUB reading position of a user book by file name; the tag and root positions are
 * nullable, so either may be absent.
 */
package ru.telvolin.books.octopus.storage.entity.userBook

import ru.telvolin.books.octopus.storage.entity.position.EpubRootPositionModelEntity
import ru.telvolin.books.octopus.storage.entity.position.EpubTagPositionModelEntity

data class UserBookEpubPositionEntity(
    val fileName: String,
    val tagPosition: EpubTagPositionModelEntity?,
    val rootPosition: EpubRootPositionModelEntity?,
)
