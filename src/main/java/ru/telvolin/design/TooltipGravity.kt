/*
 * Lists tooltip placements; valueOf(Int) maps ordinals 0–4 to NO, LEFT, RIGHT, TOP and BOTTOM, and
 * any other int, such as 5, to NO.
 */
package ru.telvolin.design

enum class TooltipGravity {

    NO, LEFT, RIGHT, TOP, BOTTOM;

    companion object {
        fun valueOf(value: Int): TooltipGravity {
            return when (value) {
                NO.ordinal -> NO
                LEFT.ordinal -> LEFT
                RIGHT.ordinal -> RIGHT
                TOP.ordinal -> TOP
                BOTTOM.ordinal -> BOTTOM
                else -> NO
            }
        }
    }
}
