/*
 * Converts decoded relation records, singly or as a list, into app relation models by translating
 * the stored content type enum into the app content type.
 */
@file:JvmName("BaseRelationModelFromJsonKt")

package ru.telvolin.books.room.mappers.entities

import ru.telvolin.books.entity.pojo.book.BaseRelationModel
import ru.telvolin.books.entity.pojo.book.ContentType

fun BaseRelationModelJson.toAppData(): BaseRelationModel {

    // A null stored type gives a null app type. COMICS becomes a COMICS built without arguments,
    // so a relation never carries a comics subtype.
    val contentType: ContentType? = when (contentTypeEntity) {
        ContentTypeJson.BOOK -> ContentType.BOOK
        ContentTypeJson.AUDIO -> ContentType.AUDIO
        ContentTypeJson.PRESS -> ContentType.PRESS
        ContentTypeJson.SUMMARY -> ContentType.SUMMARY
        ContentTypeJson.PODCAST -> ContentType.PODCAST
        ContentTypeJson.COMICS -> ContentType.COMICS()
        else -> null
    }

    return BaseRelationModel(id, contentType)
}

fun List<BaseRelationModelJson>.toAppDataList() = map(BaseRelationModelJson::toAppData)
