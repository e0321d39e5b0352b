/*
 * Holds one user PDF bookmark located by page and offset, with mutable updateTime and
 * modificationState from WishStateModificationKmm.
 */
package ru.telvolin.books.octopus.repository

import ru.telvolin.books.octopus.entity.request.enum_.ModificationStateKmm
import ru.telvolin.books.octopus.mappers.kmm.wish.WishStateModificationKmm

data class MyPdfBookmarkKmm(
    val id: Int,
    val bookId : Int,
    override var updateTime: Long,
    override var modificationState: ModificationStateKmm,
    val page: Int,
    val offset : Int
): WishStateModificationKmm
