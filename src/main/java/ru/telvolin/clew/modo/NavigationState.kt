/*
 * Holds a chain of navigation screens and a close-app flag. It is serializable and compared by
 * value, so states with equal chains and flags are equal and hash alike.
 */
package ru.telvolin.clew.modo

import java.io.Serializable

class NavigationState(
    val chain: List<Screen> = emptyList(),
    val closeApp: Boolean = false
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NavigationState

        if (chain != other.chain) return false
        return closeApp == other.closeApp
    }

    override fun hashCode(): Int {
        var result = chain.hashCode()
        result = 31 * result + closeApp.hashCode()
        return result
    }
}
