@file:JvmName("ScreenExtKt")

package ru.telvolin.clew.modo

/**
 * This screen with the screens of all its nested stacks, leaves only.
 */
val Screen.flattenStack: List<Screen>
    get() = getFlattenStack()

/**
 * Top screen of the selected stack; throws IllegalStateException when that stack is missing or
 * empty.
 */
fun MultiScreen.getCurrentScreenNotNull(): Screen =
    currentScreen ?: error("No current screen in stack $selectedStack of $id")
