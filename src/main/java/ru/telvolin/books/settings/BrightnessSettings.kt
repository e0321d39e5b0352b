/*
 * Holds whether the system brightness is used plus a brightness level, with equality and hashing
 * over both fields.
 */
package ru.telvolin.books.settings

class BrightnessSettings(val isSystemBrightnessEnabled: Boolean, val brightness: Float) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrightnessSettings) return false

        if (isSystemBrightnessEnabled != other.isSystemBrightnessEnabled) return false
        // compareTo treats NaN as equal to itself and 0.0 as distinct from -0.0, consistent with
        // Float.hashCode.
        return brightness.compareTo(other.brightness) == 0
    }

    override fun hashCode(): Int {
        var result = isSystemBrightnessEnabled.hashCode()
        result = 31 * result + brightness.hashCode()
        return result
    }

    override fun toString(): String {
        return "BrightnessSettings(isSystemBrightnessEnabled=$isSystemBrightnessEnabled, brightness=$brightness)"
    }
}
