/*
 * Converts decoded person records, singly or as a list, into app person models, using an empty
 * image model when the image is null.
 */
@file:JvmName("BasePersonModelFromJsonKt")

package ru.telvolin.books.room.mappers.entities

import ru.telvolin.books.entity.pojo.ImageUrlModel
import ru.telvolin.books.entity.pojo.author.BasePersonModel

fun BasePersonModelFromJson.toAppData() = BasePersonModel(id, name, imageUrl ?: ImageUrlModel())

fun List<BasePersonModelFromJson>.toAppDataList() = map(BasePersonModelFromJson::toAppData)
