package ru.telvolin.clew.modo.android

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.fragment.app.FragmentManager
import ru.telvolin.clew.modo.FragmentScreen
import ru.telvolin.clew.modo.NavigationState
import ru.telvolin.clew.modo.Screen
import ru.telvolin.clew.modo.android.compose.ComposeRender
import ru.telvolin.clew.modo.android.compose.ComposeScreen

/**
 * Renders a chain that mixes fragment and Compose screens: fragment screens go to
 * [fragmentManager] in [containerId], Compose screens are drawn by [Content].
 *
 * @param onBackHome called when the chain becomes empty; returns whether it was handled.
 * @param keyBoardChanged called when the top screen changes, to close the keyboard.
 */
class AndroidRender(
    fragmentManager: FragmentManager,
    containerId: Int,
    private val onBackHome: () -> Boolean,
    keyBoardChanged: () -> Unit,
) : (NavigationState, (Screen) -> Unit) -> Unit {

    private val fragmentRender = FragmentRender(fragmentManager, containerId)

    private val composeRender = ComposeRender(
        exitAction = {},
        closeKeyBoard = keyBoardChanged,
    )

    override fun invoke(state: NavigationState, onDestroyScreen: (Screen) -> Unit) {
        fragmentRender.render(NavigationState(state.chain.filterIsInstance<FragmentScreen>()), onDestroyScreen)
        composeRender(
            NavigationState(state.chain.filterIsInstance<ComposeScreen>(), state.closeApp),
            onDestroyScreen,
        )
        if (state.chain.isEmpty()) {
            onBackHome()
        }
    }

    @Composable
    fun Content(stateHolder: SaveableStateHolder = rememberSaveableStateHolder()) {
        composeRender.Content(stateHolder)
    }
}
