package ru.telvolin.books.compose.clew.multiscreen

import androidx.compose.runtime.Composable
import java.io.Serializable
import ru.telvolin.books.compose.clew.base.ContainerScreen
import ru.telvolin.books.compose.clew.base.NavigationReducer

/**
 * A container of several stacks (tabs); only the selected one is shown and receives actions.
 */
open class MultiScreen(
    override val screenId: String,
    navController: MultiScreenController,
) : ContainerScreen<MultiScreenState>(navController), Serializable {

    @Transient
    override val reducer: NavigationReducer<MultiScreenState> = MultiReducer()

    @Composable
    override fun Content() {
        InternalContent(navigationState.containers[navigationState.selected])
    }
}
