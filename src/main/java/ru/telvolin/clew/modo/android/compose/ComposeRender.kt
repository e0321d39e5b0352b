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

/**
 * Renders through the nearest MultiScreenHolder in the context chain. If there is none, nothing is
 * shown, content included.
 */
@Composable
fun MultiScreenHolder(
    selectedTab: String,
    tabList: List<String>,
    content: @Composable () -> Unit
) {
    // Walk the wrapped contexts until one of them is a MultiScreenHolder
    var context: Context? = LocalContext.current
    while (true) {
        // A context that is not a ContextWrapper ends the walk with no holder.
        if (context !is ContextWrapper) {
            context = null
            break
        }
        if (context is MultiScreenHolder) {
            break
        }
        context = context.baseContext
    }
    val holder = context as MultiScreenHolder?
    if (holder != null) {
        holder.CreateMultiScreen(selectedTab, tabList, content)
    }
}

@Composable
fun Screen.getScreenLifecycleOwner(): ScreenLifecycleOwner {
    // Throws ClassCastException unless the context is an AppCompatActivity.
    val activity = LocalContext.current as AppCompatActivity
    // One owner per screen key. It is created on the first call and reused after that.
    return getScreenLifecycleStore().get(key) {
        AndroidScreenLifecycleOwner(activity)
    }
}

@Composable
fun getScreenLifecycleStore(): ScreenLifecycleStore {
    // The store is kept in the activity's ScreensViewModel, so it outlives configuration changes.
    // The cast throws if the context is not a ViewModelStoreOwner.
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
