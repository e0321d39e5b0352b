/*
 * Top-level container screen that shows exactly one stack screen. Its controller starts from the
 * given stack and a key generated from screenId, and RootReducer swaps in a new stack on NewStack
 * actions. Content provides a saveable state holder to its descendants and then draws the current
 * stack.
 */
package ru.telvolin.books.compose.clew.root

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import java.io.Serializable
import ru.telvolin.books.compose.clew.LocalSaveableStateHolder
import ru.telvolin.books.compose.clew.base.ContainerScreen
import ru.telvolin.books.compose.clew.base.NavigationReducer
import ru.telvolin.books.compose.clew.base.generateScreenKey
import ru.telvolin.books.compose.clew.stack.StackScreen

class RootScreen(initialState: StackScreen, override val screenId: String = "RootScreen") :
    ContainerScreen<RootState>(
        RootScreenController(
            initialState = RootState(initialState),
            screenKey = screenId.generateScreenKey()
        )
    ), Serializable {

    @Transient
    override val reducer: NavigationReducer<RootState> = RootReducer()

    @Composable
    override fun Content() {
        val saveableStateHolder = rememberSaveableStateHolder()
        // providesDefault supplies this holder only when no outer provider has already set one.
        CompositionLocalProvider(LocalSaveableStateHolder providesDefault saveableStateHolder) {
            InternalContent(navigationState.currentStack)
        }
    }
}
