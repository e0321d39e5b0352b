/*
 * Card background variants; valueOf maps an ordinal back and uses WHITE for unknown values.
 */
package ru.telvolin.design

enum class CardBackgroundState {
    WHITE,
    WHITE_NO_SHADOW,
    GREY,
    INVERTED,
    BLURRED;

    companion object {
        fun valueOf(value: Int): CardBackgroundState = values().find { it.ordinal == value } ?: WHITE
    }
}
