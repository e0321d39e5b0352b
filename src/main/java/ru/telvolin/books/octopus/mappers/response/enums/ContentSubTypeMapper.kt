/*
 * Converts the comic sub type among network, Kmm and storage forms. The network and Kmm forms map
 * one to one, and Kmm maps one to one into storage. Reading from storage can lose detail, because
 * COMICS is reached through an else branch.
 */
package ru.telvolin.books.octopus.mappers.response.enums

import ru.telvolin.books.octopus.entity.response.enums.ContentSubTypeKmm
import ru.telvolin.books.octopus.network.entity.response.enums.ContentSubTypeNet
import ru.telvolin.books.octopus.storage.entity.base.ComicsSubTypeEntity

internal fun ContentSubTypeNet.toKmm(): ContentSubTypeKmm = when (this) {
    ContentSubTypeNet.WEBTOON -> ContentSubTypeKmm.WEBTOON
    ContentSubTypeNet.MANGA -> ContentSubTypeKmm.MANGA
    ContentSubTypeNet.COMICS -> ContentSubTypeKmm.COMICS
}

/**
 * Any storage value other than WEBTOON or MANGA, COMICS included, becomes COMICS, so a new storage
 * constant never breaks this when.
 */
internal fun ComicsSubTypeEntity.toKmm(): ContentSubTypeKmm = when (this) {
    ComicsSubTypeEntity.WEBTOON -> ContentSubTypeKmm.WEBTOON
    ComicsSubTypeEntity.MANGA -> ContentSubTypeKmm.MANGA
    else -> ContentSubTypeKmm.COMICS
}

internal fun ContentSubTypeKmm.toNet() = when (this) {
    ContentSubTypeKmm.WEBTOON -> ContentSubTypeNet.WEBTOON
    ContentSubTypeKmm.MANGA -> ContentSubTypeNet.MANGA
    ContentSubTypeKmm.COMICS -> ContentSubTypeNet.COMICS
}

fun ContentSubTypeKmm.toEntity() = when (this) {
    ContentSubTypeKmm.WEBTOON -> ComicsSubTypeEntity.WEBTOON
    ContentSubTypeKmm.MANGA -> ComicsSubTypeEntity.MANGA
    ContentSubTypeKmm.COMICS -> ComicsSubTypeEntity.COMICS
}
