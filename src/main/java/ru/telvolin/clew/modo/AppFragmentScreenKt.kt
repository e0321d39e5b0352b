/*
 * Shortcuts for reading a SplitScreen's selected stack and a MultiScreen's current screen; the
 * second one throws when no screen is current.
 */
@file:JvmName("AppFragmentScreenKt")

package ru.telvolin.clew.modo

val SplitScreen.selectedNavigationState: NavigationState?
    get() = multiScreen.stacks[multiScreen.selectedStack]

val MultiScreen.currentScreenNotNull: Screen
    get() = currentScreen ?: error("$this must have currentScreen")
