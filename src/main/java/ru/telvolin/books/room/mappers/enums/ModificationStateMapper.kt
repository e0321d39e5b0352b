/*
 * Translates a stored favorites modification state into the app's ModificationState, one
 * same-named constant for each entity constant.
 */
package ru.telvolin.books.room.mappers.enums

import ru.telvolin.books.entity.pojo.book.ModificationState
import ru.telvolin.books.room.entities.favorites.ModificationStateEntity
import ru.telvolin.books.room.mappers.RoomMapper

object ModificationStateMapper : RoomMapper<ModificationState, ModificationStateEntity>() {
  override fun map(value: ModificationStateEntity): ModificationState {
    // This is exhaustive without an else branch, so a new entity state needs a branch here before
    // the code compiles.
    return when (value) {
      ModificationStateEntity.NONE -> ModificationState.NONE
      ModificationStateEntity.ADDED -> ModificationState.ADDED
      ModificationStateEntity.EDITED -> ModificationState.EDITED
      ModificationStateEntity.REMOVED -> ModificationState.REMOVED
    }
  }
}
