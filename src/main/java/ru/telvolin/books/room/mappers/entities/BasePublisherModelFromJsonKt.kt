/*
 * Turns decoded publisher records, singly or as an ordered list, into app publisher models,
 * replacing a null image with an empty image model.
 */
@file:JvmName("BasePublisherModelFromJsonKt")

package ru.telvolin.books.room.mappers.entities

import ru.telvolin.books.entity.pojo.ImageUrlModel
import ru.telvolin.books.entity.pojo.book.BasePublisherModel

fun BasePublisherModelFromJson.toAppData() = BasePublisherModel(id, name, imageUrl ?: ImageUrlModel())

fun List<BasePublisherModelFromJson>.toAppDataList() = map(BasePublisherModelFromJson::toAppData)
