package ru.telvolin.books.octopus.entity.kmm.userbook

import ru.telvolin.books.octopus.entity.response.position.EpubRootPositionModelKmm
import ru.telvolin.books.octopus.entity.response.position.EpubTagPositionModelKmm

/**
 * Model that represents last epub reading position in user book
 * @property fileName name of epub file
 * @property tagPosition position using html element, that is used in .epub file
 * @property rootPosition position on base of whole .epub file
 * */
data class UserBookEpubPositionKmm(
    val fileName: String,
    val tagPosition: EpubTagPositionModelKmm?,
    val rootPosition: EpubRootPositionModelKmm?
)
