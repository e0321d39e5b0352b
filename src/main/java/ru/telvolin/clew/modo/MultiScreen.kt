/*
 * Screen holding named navigation stacks; currentScreen is the last screen of the selected stack,
 * or null if that key is missing or its chain is empty.
 */
package ru.telvolin.clew.modo

interface MultiScreen : InnerScreen {
    val selectedStack: String
    val stacks: Map<String, NavigationState>

    val selectedNavigationState: NavigationState?
        get() = stacks[selectedStack]

    val currentScreen: Screen?
        get() = selectedNavigationState?.chain?.lastOrNull()

    fun copy(selectedStack: String): MultiScreen
    fun copy(stacks: Map<String, NavigationState>): MultiScreen
}
