/*
 * Two loader states plus an ordinal lookup for XML attributes; any unknown integer, such as 3,
 * maps to DISABLED.
 */
package ru.telvolin.design

/**
 * Checking two loader options: On and Off
 */
enum class ButtonLoaderState{
    DISABLED,
    ENABLED;

    companion object {
        fun valueOf(value: Int): ButtonLoaderState {
            return when(value) {
                DISABLED.ordinal -> DISABLED
                ENABLED.ordinal  -> ENABLED

                else -> DISABLED
            }
        }
    }
}
