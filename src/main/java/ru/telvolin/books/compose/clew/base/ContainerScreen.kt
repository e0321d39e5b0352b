package ru.telvolin.books.compose.clew.base

import androidx.compose.runtime.Composable
import ru.telvolin.books.compose.clew.ComposeRenderer
import ru.telvolin.books.compose.clew.ComposeRendererScope
import ru.telvolin.books.compose.clew.action.NavigationAction
import ru.telvolin.books.compose.clew.defaultRendererContent
import ru.telvolin.books.compose.clew.multiscreen.MultiReducer
import ru.telvolin.books.compose.clew.multiscreen.MultiScreenState
import ru.telvolin.books.compose.clew.root.RootReducer
import ru.telvolin.books.compose.clew.root.RootState
import ru.telvolin.books.compose.clew.stack.StackReducer
import ru.telvolin.books.compose.clew.stack.StackState

/**
 * A screen that holds its own navigation state (a stack, the root, several tabs) and draws its
 * child screens through a [ComposeRenderer].
 */
abstract class ContainerScreen<State : NavigationState>(
    private val navController: NavController<State>,
) : Screen, NavigationContainer<State> {

    /**
     * Reducer applied to this container's state. Subclasses keep it transient.
     */
    abstract val reducer: NavigationReducer<State>

    @Transient
    private var composeRenderer: ComposeRenderer<State>? = null

    override val screenKey: ScreenKey
        get() = navController.screenKey

    override val navigationState: State
        get() = navController.navigationState

    /**
     * Renderer of the child screens, created on first use with the current state.
     */
    val renderer: NavigationRenderer<State>
        get() = obtainRenderer()

    override fun dispatch(action: NavigationAction): DispatchData {
        navController.attachReducer(currentReducer())
        navController.onStateChanged = { state -> obtainRenderer().render(state) { } }
        return navController.dispatch(action)
    }

    @Composable
    fun InternalContent(
        target: Screen,
        content: @Composable ComposeRendererScope<State>.() -> Unit = defaultRendererContent,
    ) {
        obtainRenderer().Content(target, content)
    }

    /**
     * A restored container has no transient reducer, so one is picked by the state kind.
     */
    @Suppress("UNCHECKED_CAST", "SENSELESS_COMPARISON")
    private fun currentReducer(): NavigationReducer<State> {
        val own: NavigationReducer<State>? = reducer
        if (own != null) return own
        return when (navigationState) {
            is StackState -> StackReducer()
            is RootState -> RootReducer()
            is MultiScreenState -> MultiReducer()
            else -> error("No reducer for $this")
        } as NavigationReducer<State>
    }

    private fun obtainRenderer(): ComposeRenderer<State> =
        composeRenderer ?: ComposeRenderer<State>().also {
            composeRenderer = it
            it.render(navigationState) { }
        }
}
