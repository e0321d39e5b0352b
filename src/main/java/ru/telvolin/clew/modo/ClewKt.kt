@file:JvmName("ClewKt")

package ru.telvolin.clew.modo

/**
 * Defaults to the screen currently on top of the chain.
 */
fun Clew.setResult(result: Any, screen: Screen? = state.lastScreen()) =
    setResult(result, screen?.key)

/**
 * Called by a render for every screen it drops from the state.
 */
typealias OnDestroyScreen = (Screen) -> Unit
