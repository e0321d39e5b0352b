/*
 * Picks a storage category for media content, or null when none matches.
 */
@file:JvmName("StorageTypeKt")

package ru.telvolin.books.droid.source.mediastorage

import ru.telvolin.books.entity.pojo.book.BaseSchoolBook
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.common.MediaContent

fun MediaContent.toStorageType(): StorageType? {
    return when {
        // Checked first, so a school book maps to School whatever its content type says.
        this is BaseSchoolBook -> StorageType.School
        this.contentType is ContentType.BOOK -> StorageType.Books
        this.contentType is ContentType.PRESS -> StorageType.Press
        this.contentType is ContentType.SUMMARY -> StorageType.Summary
        this.contentType is ContentType.COMICS -> StorageType.Comics
        else -> null
    }
}
