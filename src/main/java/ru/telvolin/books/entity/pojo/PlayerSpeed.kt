/*
 * Fixed playback speed steps, ordered from SPEED_0_5 up to SPEED_2_5.
 */
package ru.telvolin.books.entity.pojo

enum class PlayerSpeed {
    SPEED_0_5,
    SPEED_0_75,
    SPEED_1_0,
    SPEED_1_25,
    SPEED_1_5,
    SPEED_1_75,
    SPEED_2_0,
    SPEED_2_5
}
