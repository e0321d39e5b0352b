/*
 * Builds an app BasePersonModel from a stored wish-quote author by copying only its id and name;
 * no other entity fields are read.
 */
package ru.telvolin.books.room.mappers.favorite

import ru.telvolin.books.entity.pojo.author.BasePersonModel
import ru.telvolin.books.room.entities.favorites.WishQuoteAuthorEntity
import ru.telvolin.books.room.mappers.RoomMapper

object WishPersonMapper : RoomMapper<BasePersonModel, WishQuoteAuthorEntity>() {
  override fun map(value: WishQuoteAuthorEntity): BasePersonModel {
    return BasePersonModel(id = value.id, name = value.name)
  }
}
