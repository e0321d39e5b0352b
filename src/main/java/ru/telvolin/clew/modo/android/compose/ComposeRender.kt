/*
 * Renders a navigation state with Compose and ties each shown screen to its own lifecycle, view
 * model store and saved state. Each new NavigationState goes into a snapshot-backed field, so
 * Content recomposes and draws the top screen, plus the one beneath when the top is transparent.
 * Each drawn screen gets its lifecycle owner from a store held in an activity-scoped view model.
 * It is started when its effect starts and stopped when the effect ends, and it is torn down once
 * its key is gone from the chain. Two effects watch the top screen and pass the activity to
 * orientation and brightness callbacks.
 */
package ru.telvolin.clew.modo.android.compose

import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.clew.modo.Screen
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapNotNull
import ru.telvolin.books.ui.ext.getContext
import ru.telvolin.books.ui.ext.isTablet
import ru.telvolin.clew.modo.getCurrentScreenNotNull
import ru.telvolin.clew.modo.MultiScreenCompose
import ru.telvolin.clew.modo.NavigationState

@Composable
fun MultiScreenHolder(
    selectedTab: String,
    tabList: List<String>,
    content: @Composable () -> Unit
) {
    // Walk the wrapped contexts until one of them is a MultiScreenHolder
    var context: Context? = LocalContext.current
    // The walk ends at the first wrapper that implements MultiScreenHolder; reaching a context
    // that is not a ContextWrapper yields null.
    while (true) {
        if (context !is ContextWrapper) {
            context = null
            break
        }
        if (context is MultiScreenHolder) {
            break
        }
        context = context.baseContext
    }
    // With no holder found, the content lambda is never invoked, so nothing of the multi screen is
    // drawn.
    val holder = context as MultiScreenHolder?
    if (holder != null) {
        holder.CreateMultiScreen(selectedTab, tabList, content)
    }
}

/**
 * Requires the composition's context to be an AppCompatActivity, or the cast throws; the factory
 * lambda binds the new owner to the store's SavedStateHandle and this screen's key.
 */
@Composable
fun Screen.getScreenLifecycleOwner(): ScreenLifecycleOwner {
    val activity = LocalContext.current as AppCompatActivity
    val store = getScreenLifecycleStore()
    return store.get(key) {
        AndroidScreenLifecycleOwner(activity, store.savedStates, key)
    }
}

/**
 * Requires the context to be a ViewModelStoreOwner; the activity's default creation extras are
 * passed when it offers them, and every call with the same owner resolves to the same
 * ScreensViewModel, so all screens share one store.
 */
@Composable
fun getScreenLifecycleStore(): ScreenLifecycleStore {
    val viewModelStoreOwner = LocalContext.current as ViewModelStoreOwner
    val creationExtras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) viewModelStoreOwner.defaultViewModelCreationExtras
    else CreationExtras.Empty
    val viewModel =
        viewModel<ScreensViewModel>(
            viewModelStoreOwner = viewModelStoreOwner,
            extras = creationExtras
        )
    return viewModel.screenLifecycleStore
}

class ComposeRender(
    private val exitAction: () -> Unit,
    private val closeKeyBoard: () -> Unit
) : (NavigationState, (Screen) -> Unit) -> Unit {

    /**
     * Replaced on every invoke and read later from dispose callbacks to report screens that left
     * the chain.
     */
    private var onDestroyScreen: ((Screen) -> Unit)? = null
    /**
     * Snapshot state, so assigning a new value recomposes Content and restarts the lifecycle
     * effects keyed on it.
     */
    private var state by mutableStateOf(NavigationState())

    override fun invoke(state: NavigationState, onDestroyScreen: (Screen) -> Unit) {
        this.onDestroyScreen = onDestroyScreen
        // The top screens are compared by equality; pushing B onto [A] closes the keyboard, while
        // a new state whose top is still A does not.
        if (state.chain.lastOrNull() != this.state.chain.lastOrNull()) {
            closeKeyBoard()
        }
        this.state = state
        // The empty state is stored first, so Content draws nothing while exitAction runs.
        if (state.chain.isEmpty()) {
            exitAction()
        }
    }

    @Composable
    fun Content(holder: SaveableStateHolder = rememberSaveableStateHolder()) {
        val context = getContext()
        val isTablet = isTablet()
        // Keyed on Unit, so context and isTablet are those captured when the effect first starts.
        // Going from A, whose orientation is Control, to a B without control emits A.onBack; going
        // to another controlling screen emits nothing.
        LaunchedEffect(Unit) {
            flow<(AppCompatActivity, Boolean) -> Unit> {
                // Starts null, so the first top screen never triggers a callback.
                var previousScreen: Screen? = null
                snapshotFlow { state.chain }
                    .mapNotNull { it.lastOrNull() }
                    .collect { newScreen ->
                        // Если предыдущий экран управлял ориентацией, а новый нет, вызываем onBack предыдущего
                        val orientationControl =
                            (previousScreen as? AppComposeScreen)?.getOrientationControl() as? OrientationControl.Control
                        if (orientationControl != null && !newScreen.isControlOrientation()) {
                            emit(orientationControl.onBack)
                        }
                        previousScreen = newScreen
                    }
            }.collect { onBack ->
                val activity = context as? AppCompatActivity ?: return@collect
                onBack(activity, isTablet)
            }
        }

        LaunchedEffect(Unit) {
            flow<(AppCompatActivity) -> Unit> {
                var previousScreen: Screen? = null
                snapshotFlow { state.chain }
                    .mapNotNull { it.lastOrNull() }
                    .collect { newScreen ->
                        // Если предыдущий экран управлял яркостью, вызываем его onBack
                        val brightnessControll =
                            (previousScreen as? AppComposeScreen)?.getBrightnessControl() as? BrightnessControl.Control
                        // For example, [A] to [A, B] with A controlling brightness emits A.onBack
                        // even if B controls it too; a new chain that keeps A on top emits
                        // nothing.
                        if (brightnessControll != null && previousScreen?.key != newScreen.key) {
                            // Unlike orientation, brightness is reset whenever the previous screen
                            // controlled it, whatever the new screen is, unless it is still on top.
                            emit(brightnessControll.onBack)
                        }
                        previousScreen = newScreen
                    }
            }.collect { onBack ->
                val activity = context as? AppCompatActivity ?: return@collect
                onBack(activity)
            }
        }

        // An empty chain draws nothing.
        state.chain.lastOrNull()?.let { screen ->
            val containsScreen: (Screen) -> Boolean = { state.chain.containsScreen(it) }
            Box {
                val isTransparent = screen.isTransparent()
                // With chain [A, B] and B transparent, A (index 0) is drawn and then B over it in
                // the Box; with a single transparent screen the index is -1, getOrNull gives null,
                // and only the top is drawn.
                val prevScreenIndex = if (isTransparent) state.chain.lastIndex - 1 else state.chain.lastIndex
                Content<Screen>(holder, { state.chain.getOrNull(prevScreenIndex) }, containsScreen)
                if (isTransparent) {
                    Content<Screen>(holder, { state.chain.lastOrNull() }, containsScreen)
                }
            }
        }
    }

    @Composable
    private fun <T : Screen> Content(
        holder: SaveableStateHolder = rememberSaveableStateHolder(),
        onScreen: () -> T?,
        existScreen: (T) -> Boolean
    ) {
        // For a multi screen, only its current inner screen is composed, and that screen counts as
        // existing while any stack of the current multi screen still holds its key; the
        // existScreen passed in is not used there.
        when (val screen = onScreen()) {
            is MultiScreenCompose -> {
                MultiScreenHolder(screen.selectedStack, screen.stacks.entries.map { it.key }) {
                    ComposeScreenContent(
                        screen.getCurrentScreenNotNull(),
                        holder
                    ) {
                        (onScreen() as? MultiScreenCompose)?.getScreensFromAllStacks()?.containsScreen(it) ?: false
                    }
                }
            }

            null -> {}
            else -> ComposeScreenContent(screen, holder, existScreen)
        }
    }

    /**
     * Собирает экраны из всех стеков мульти скрина
     */
    private fun MultiScreenCompose.getScreensFromAllStacks(): List<Screen> {
        // Screens are gathered in the stacks' iteration order, and duplicates across stacks are
        // kept.
        val allScreens = mutableListOf<Screen>()
        this.stacks.forEach { (_, value) -> allScreens.addAll(value.chain) }
        return allScreens
    }

    @Composable
    private fun <T : Screen> ComposeScreenContent(
        screen: T,
        holder: SaveableStateHolder,
        containsScreen: (T) -> Boolean
    ) {
        // Throws IllegalStateException for any screen that is not a ComposeScreen, including a
        // multi screen's current screen of another type.
        check(screen is ComposeScreen) { "ComposeRender works with ComposeScreen only! Received $screen" }

        ProvideSavableState(screen, holder, containsScreen) {
            screen.Content()
        }
    }

    @Composable
    private fun <T : Screen> ProvideSavableState(
        screen: T,
        holder: SaveableStateHolder,
        containsScreen: (T) -> Boolean,
        content: @Composable (T) -> Unit,
    ) {
        // Keying by screen.key keeps each screen's saveable state separate until removeState below
        // drops it.
        holder.SaveableStateProvider(screen.key) {
            val store = getScreenLifecycleStore()
            val lifecycleComposeScreen = screen.getScreenLifecycleOwner()
            val lifecycleHooks = lifecycleComposeScreen.getHooks()
            CompositionLocalProvider(*lifecycleHooks.providers.toTypedArray()) {

                // Keyed on the whole state, so every new navigation state ends and restarts the
                // effect: a screen still drawn gets onStop then onStart, and a screen no longer
                // drawn gets only onStop.
                DisposableEffect(state) {
                    lifecycleComposeScreen.onStart()
                    onDispose {
                        lifecycleComposeScreen.onStop()
                        // A screen that is merely covered keeps its owner, view models and saved
                        // state. Only one whose key is absent from the newest chain is torn down:
                        // store entry removed, hooks disposed, saveable state removed, then the
                        // listener called.
                        if (!containsScreen(screen)) {
                            store.remove(screen.key)
                            lifecycleHooks.onDispose()
                            holder.removeState(screen.key)
                            onDestroyScreen?.invoke(screen)
                        }
                    }
                }

                content(screen)
            }
        }
    }

    private fun List<Screen>.containsScreen(screen: Screen): Boolean {
        // Matches by key only, so different instances sharing a key count as the same screen.
        return this.any { it.key == screen.key }
    }

    @Composable
    private fun Screen.isTransparent(): Boolean {
        // Only an exact Color.Transparent counts; a partly transparent color does not cause the
        // screen below to be drawn.
        return this is AppComposeScreen && backgroundColor == Color.Transparent
    }

    private fun Screen.isControlOrientation(): Boolean {
        return this is AppComposeScreen && getOrientationControl() is OrientationControl.Control
    }
}
