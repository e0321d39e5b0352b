/*
 * Reports whether a wish state counts as present: false for null or DELETED, and true otherwise.
 */
@file:JvmName("WishStateModificationKmmKt")

package ru.telvolin.books.octopus.mappers.kmm.wish

import ru.telvolin.books.octopus.entity.request.enum_.ModificationStateKmm

internal fun WishStateModificationKmm?.isWish(): Boolean {
    return this?.takeIf { it.modificationState != ModificationStateKmm.DELETED } != null
}
