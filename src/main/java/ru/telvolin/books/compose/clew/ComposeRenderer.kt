/*
 * Renders navigation states in Compose. render stores each incoming state in an observable holder,
 * keeps the previous state and collects the screens that dropped out of the child list. Content
 * reads that state and starts the screen's lifecycle owner. When the effect is disposed, it stops
 * the owner and purges saved state and lifecycle owners for the collected screens, recursing into
 * nested Compose renderers. ObserveControls watches the top flattened screen and has the previous
 * top screen give back orientation and brightness.
 */
package ru.telvolin.books.compose.clew

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import ru.telvolin.books.compose.clew.base.BrightnessControl
import ru.telvolin.books.compose.clew.base.ComposeScreen
import ru.telvolin.books.compose.clew.base.ContainerScreen
import ru.telvolin.books.compose.clew.base.NavigationRenderer
import ru.telvolin.books.compose.clew.base.NavigationState
import ru.telvolin.books.compose.clew.base.OrientationControl
import ru.telvolin.books.compose.clew.base.Screen
import ru.telvolin.books.compose.clew.base.lastFlattenScreen
import ru.telvolin.books.ui.ext.getContext
import ru.telvolin.books.ui.ext.isTablet

class ComposeRenderer<State : NavigationState> : NavigationRenderer<State> {

    /**
     * The never-equal policy treats every assignment as a change, so readers are invalidated even
     * when the same state instance is set again.
     */
    private val currentState = mutableStateOf<State?>(null, neverEqualPolicy())
    /**
     * Holds the state from before the latest render; Content passes it into the scope and
     * ObserveControls reads the previous top screen from it.
     */
    private var lastState: State? = null
    /**
     * A linked set keeps removal order and ignores duplicates, so a screen removed in two renders
     * before the next disposal is handled once.
     */
    private val removedScreens = linkedSetOf<Screen>()

    @Composable
    fun Content(
        screen: Screen,
        content: @Composable ComposeRendererScope<State>.() -> Unit = defaultRendererContent,
    ) {
        val clew = LocalNavigator.current
        val context = LocalContext.current
        val holder = LocalSaveableStateHolder.current
        val screenLifecycleStore = getScreenLifecycleStore()
        val screenLifecycleOwner = screen.getScreenLifecycleOwner()
        // Keyed on the current state, so each new state disposes the previous effect, which stops
        // the owner and clears removed screens, and then starts the owner again.
        DisposableEffect(state) {
            screenLifecycleOwner.onStart()
            onDispose {
                screenLifecycleOwner.onStop()
                // cond stays false here, so onDestroyScreen is called for each collected removed
                // screen.
                clearScreens(context, clew, holder, screenLifecycleStore)
            }
        }
        ObserveControls()
        content(ComposeRendererScope(lastState, state, screen))
    }

    val state: State? get() = currentState.value

    override fun render(state: State, onDestroyScreen: (Screen) -> Unit) {
        // On the first render the current state is null and nothing is collected; for example,
        // children [A, B, C] followed by [A, C] adds B.
        state.let { this.state?.calculateRemovedScreens(it) }?.let { removedScreens += it }
        // Must run before setState, otherwise lastState would already be the new state.
        lastState = this.state
        setState(state)
    }

    private fun setState(state: State) {
        currentState.value = state
    }

    /**
     * Drops saved state and lifecycle owners of removed screens; with [cond] set,
     * all child screens of the current state are cleared as well.
     */
    private fun clearScreens(
        context: Context,
        clew: ComposeClew,
        holder: SaveableStateHolder,
        store: ScreenLifecycleStore,
        cond: Boolean = false,
    ) {
        // cond is true only when a parent renderer clears this container, so all of its children
        // go, but without onDestroyScreen callbacks.
        if (cond) {
            state?.childScreens?.let { screens -> clearStates(screens, context, clew, holder, store) }
        }
        if (removedScreens.isNotEmpty() && !cond) {
            removedScreens.forEach { clew.onDestroyScreen(it) }
        }
        clearStates(removedScreens, context, clew, holder, store)
        if (removedScreens.isNotEmpty()) {
            removedScreens.clear()
        }
    }

    private fun clearStates(
        screens: Collection<Screen>,
        context: Context,
        clew: ComposeClew,
        holder: SaveableStateHolder,
        store: ScreenLifecycleStore,
    ) {
        screens.forEach { screen ->
            val screenLifecycleOwner = store[screen.screenKey]
            // The dispose hook runs before the owner is removed from the store, because the owner
            // is found by screenKey.
            screenLifecycleOwner?.getHooks(context)?.onDispose?.invoke()
            holder.removeState(screen.screenKey)
            store.remove(screen.screenKey)
            (screen as? ContainerScreen<*>)?.renderer?.let {
                if (it is ComposeRenderer<*>) {
                    it.clearScreens(context, clew, holder, store, cond = true)
                }
            }
        }
    }

    /**
     * Returns the receiver's children that are missing from the argument's children, matched by
     * equality.
     */
    private fun NavigationState.calculateRemovedScreens(state: NavigationState) =
        childScreens.filter { !state.childScreens.contains(it) }

    /**
     * When the top screen changes, lets the previous screen restore the orientation
     * and brightness it had taken control of.
     */
    @Composable
    private fun ObserveControls() {
        val context = getContext()
        val isTablet = isTablet()
        // The Unit key starts the collector once, and it lives as long as this Content stays in
        // composition.
        LaunchedEffect(Unit) {
            snapshotFlow { state }
                .mapNotNull { it?.lastFlattenScreen() }
                .map { currentScreen ->

                    val previousControl =
                        ((lastState?.lastFlattenScreen() as? ComposeScreen)?.orientationControl) as? OrientationControl.Control
                    // If the new top screen controls orientation itself, the previous screen is
                    // not asked to restore, so it cannot override the new setting.
                    val previousOrientationControl = if (isControlOrientation(currentScreen)) {
                        null
                    } else {
                        previousControl
                    }
                    // Brightness is handed back only when the top screen key changed; the same key
                    // gives null.
                    val previousBrightnessControl = (
                        (lastState?.lastFlattenScreen()?.takeIf { it.screenKey != currentScreen.screenKey } as? ComposeScreen)
                            ?.brightnessControl
                        ) as? BrightnessControl.Control

                    Pair(previousOrientationControl, previousBrightnessControl)
                }
                .collect { (previousOrientationControl, previousBrightnessControl) ->
                    (context as? AppCompatActivity)?.run {
                        previousOrientationControl?.onBack?.invoke(context, isTablet)
                        previousBrightnessControl?.onBack?.invoke(this)
                    }
                }
        }
    }

    /**
     * True only for a ComposeScreen whose orientationControl is the Control variant.
     */
    private fun isControlOrientation(currentScreen: Screen): Boolean {
        return (
            (currentScreen is ComposeScreen) &&
                (currentScreen.orientationControl is OrientationControl.Control)
            )
    }
}
