/*
 * Holds a screen stack as a container screen, applies stack actions through StackReducer and
 * renders the top of the stack. Rendering takes the last non-transparent screen and every screen
 * above it, and each rendered screen gets a back handler that calls back() on the current
 * navigator.
 */
package ru.telvolin.books.compose.clew.stack

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import java.io.Serializable
import ru.telvolin.books.compose.clew.ComposeRendererScope
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.compose.clew.base.ComposeScreen
import ru.telvolin.books.compose.clew.base.ContainerScreen
import ru.telvolin.books.compose.clew.base.NavigationReducer
import ru.telvolin.books.compose.clew.base.Screen
import ru.telvolin.books.compose.clew.base.generateScreenKey
import ru.telvolin.books.compose.clew.defaultRendererContent
import ru.telvolin.books.compose.clew.LocalNavigator

/**
 * ContainerScreen based class that store simple screen stack and render the last of it.
 */
open class StackScreen(
    override val screenId: String = "SimpleStack",
    navController: StackScreenController,
) : ContainerScreen<StackState>(navController), Serializable {

    /**
     * Excluded from Java serialization; StackReducer carries no state of its own.
     */
    @Transient
    override val reducer: NavigationReducer<StackState> = StackReducer()

    /**
     * If true use default [BackHandler] that call [back] on hardware key back press or gesture press on phone screen side.
     */
    open val defaultBackHandler = true

    /**
     * Builds its own controller from the state, keyed by a key generated from screenId.
     */
    constructor(screenId: String = "SimpleStack", state: StackState) :
            this(screenId, StackScreenController(state, generateScreenKey(screenId)))

    /**
     * Requires at least one screen, which becomes the bottom of the stack.
     */
    constructor(screenId: String = "SimpleStack", screen: Screen, vararg screens: Screen) :
            this(screenId, StackState(listOf(screen, *screens)))


    @Composable
    override fun Content() {
        TopScreenContent()
    }

    /**
     * Show the last non-transparent screen and the screens above it with [ComposeScreen.isTransparent] = true.
     */
    @Composable
    fun TopScreenContent(content: @Composable ComposeRendererScope<StackState>.() -> Unit = defaultRendererContent) {
        val screensToRender = remember {
            derivedStateOf {
                val stack = navigationState.stack
                // [A,B,T] with only T transparent renders B then T, letting B show through.
                val index = stack.indexOfLast { !isTransparent(it) }

                if (index != -1) {
                    stack.drop(index)
                } else {
                    // An empty or all-transparent stack renders nothing.
                    null
                }
            }
        }.value ?: return

        screensToRender.forEach {
            Content(it, content)
        }
    }

    @Composable
    protected fun Content(screen: Screen, content: @Composable ComposeRendererScope<StackState>.() -> Unit = defaultRendererContent) {
        // Disabled at one child screen, so the system back press is not consumed by this stack.
        val isBackHandlerEnabled = remember {
            derivedStateOf {
                defaultBackHandler && navigationState.childScreens.size > 1
            }
        }

        // The navigator is read during composition because composition locals cannot be read
        // inside the back callback.
        val localNC = LocalNavigator.current
        BackHandler(enabled = isBackHandlerEnabled.value) {
            localNC.back()
        }

        super.InternalContent(
            target = screen,
            content = content,
        )
    }

    /**
     * Only ComposeScreen instances can be transparent; other screens always count as opaque.
     */
    private fun isTransparent(it: Screen): Boolean =
        it is ComposeScreen && it.isTransparent
}
