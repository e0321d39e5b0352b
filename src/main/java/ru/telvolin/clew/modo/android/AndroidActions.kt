@file:JvmName("AndroidActionsKt")

package ru.telvolin.clew.modo.android

import ru.telvolin.clew.modo.Clew
import ru.telvolin.clew.modo.NavigationState

/**
 * Starts the external [screen]; the navigation state stays as it is.
 */
fun Clew.launch(screen: ExternalScreen) = dispatch(Launch(screen))

@JvmName("launchOn")
fun launch(clew: Clew, screen: ExternalScreen) = clew.launch(screen)

/**
 * Replaces the whole state with a saved one.
 */
fun Clew.restore(state: NavigationState) = dispatch(Restore(state))
