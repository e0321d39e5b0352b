/*
 * Renders a screen inside a saveable state scope keyed by its screenKey, and wraps its content in
 * the composition locals returned by its lifecycle owner's hooks. The owner is fetched from a
 * ScreenLifecycleStore held by a ScreensViewModel scoped to the current ViewModelStoreOwner, so
 * the store survives recomposition and configuration changes. Callers must provide
 * LocalSaveableStateHolder above the screen, and LocalContext must be an AppCompatActivity.
 */
package ru.telvolin.books.compose.clew

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.compose.clew.base.Screen

/**
 * The default renderer ignores oldState and newState and only draws the scope's screen.
 */
public val defaultRendererContent: @Composable
(ComposeRendererScope<*>.() -> Unit) =
    {
        screen.SaveableContent()
    }

/**
 * Reading this with no provider above throws rather than returning a fallback.
 */
public val LocalSaveableStateHolder: ProvidableCompositionLocal<SaveableStateHolder> =
    staticCompositionLocalOf { error("No ComposeClew provided") }

public val LocalNavigator: ProvidableCompositionLocal<ComposeClew> =
    staticCompositionLocalOf { error("No ComposeClew provided") }

@Composable
public fun Screen.SaveableContent() {
    // Keying by screenKey keeps each screen's saved state separate, so two screens sharing a key
    // would share state.
    LocalSaveableStateHolder.current.SaveableStateProvider(key = screenKey) {
        val context = LocalContext.current
        val screenLifecycleOwner = getScreenLifecycleOwner()
        // Hooks are rebuilt only when the screen instance changes, not on every recomposition.
        val hooks = remember(this) {
            screenLifecycleOwner.getHooks(context)
        }
        // An empty provider list adds no locals, so Content() still runs.
        CompositionLocalProvider(*hooks.providers.toTypedArray()) {
            Content()
        }
    }
}

@Composable
public fun Screen.getScreenLifecycleOwner(): ScreenLifecycleOwner {
    // The cast throws ClassCastException when the context is not an AppCompatActivity.
    val context = LocalContext.current as AppCompatActivity
    val screenLifecycleStore = getScreenLifecycleStore()
    // The factory lambda receives the store's own savedStates and the raw key value.
    return screenLifecycleStore.getOrPut(screenKey) {
        AndroidScreenLifecycleOwner(
            context,
            screenId,
            screenLifecycleStore.savedStates,
            screenKey.value,
        )
    }
}

@Composable
public fun getScreenLifecycleStore(): ScreenLifecycleStore {
    // The cast requires the context to be a ViewModelStoreOwner, and every screen under that owner
    // shares one ScreensViewModel.
    val context = LocalContext.current as ViewModelStoreOwner
    return viewModel<ScreensViewModel>(
        viewModelStoreOwner = context,
        extras = if (context is HasDefaultViewModelProviderFactory) {
            context.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        },
    ).screenLifecycleStore
}
