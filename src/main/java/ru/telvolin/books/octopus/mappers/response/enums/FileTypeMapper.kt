/*
 * Converts file types among network, Kmm and storage forms. Kmm is the hub: network and storage
 * values each map into it and back out, always to the constant of the same name.
 */
package ru.telvolin.books.octopus.mappers.response.enums

import ru.telvolin.books.octopus.entity.response.enums.FileTypeKmm
import ru.telvolin.books.octopus.network.entity.response.enums.FileTypeNet
import ru.telvolin.books.octopus.storage.entity.base.FileTypeEntity

fun FileTypeNet.toKmm(): FileTypeKmm = when (this) {
    FileTypeNet.EPUB -> FileTypeKmm.EPUB
    FileTypeNet.MP3 -> FileTypeKmm.MP3
    FileTypeNet.PDF -> FileTypeKmm.PDF
}

/**
 * None of the four when expressions has an else branch, so a constant added to any of the three
 * enums fails compilation until it is mapped in each.
 */
fun FileTypeEntity.toKmm(): FileTypeKmm = when (this) {
    FileTypeEntity.EPUB -> FileTypeKmm.EPUB
    FileTypeEntity.MP3 -> FileTypeKmm.MP3
    FileTypeEntity.PDF -> FileTypeKmm.PDF
}

fun FileTypeKmm.toNet(): FileTypeNet = when (this) {
    FileTypeKmm.EPUB -> FileTypeNet.EPUB
    FileTypeKmm.MP3 -> FileTypeNet.MP3
    FileTypeKmm.PDF -> FileTypeNet.PDF
}

fun FileTypeKmm.toEntity(): FileTypeEntity = when (this) {
    FileTypeKmm.EPUB -> FileTypeEntity.EPUB
    FileTypeKmm.MP3 -> FileTypeEntity.MP3
    FileTypeKmm.PDF -> FileTypeEntity.PDF
}
