/*
 * Player settings, currently holding only the chosen playback speed.
 */
package ru.telvolin.books.entity.pojo

data class PlayerSettings(
    val speed: PlayerSpeed
)
