/*
 * Commands sent to the player; PlayPause is the only one declared.
 */
package ru.telvolin.books.entity.pojo.player

sealed interface PlayerExternalCommand {
    object PlayPause : PlayerExternalCommand
}
