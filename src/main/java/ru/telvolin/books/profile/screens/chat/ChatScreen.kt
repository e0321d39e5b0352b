/*
 * Hosts the support chat screen. It takes ProfileComponent from a shared view model and builds
 * ChatViewModel through that component's factory, passing isChat. It then renders SupportScreen
 * and intercepts system back. Back first tries to pop the child fragment stack of the last
 * fragment in the activity, and falls back to the navigator only if nothing was popped.
 */
package ru.telvolin.books.profile.screens.chat

import androidx.activity.compose.BackHandler
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.compose.clew.LocalNavigator
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.profile.di.ProfileComponent
import ru.telvolin.books.profile.di.ProfileComponentViewModel
import ru.telvolin.support_chat.publicapi.compose.SupportScreen

class ChatScreen(val isChat: Boolean = false) : ThemeComposeScreen("ChatScreen") {

    @Composable
    override fun ThemeContent() {
        val component: ProfileComponent = viewModel<ProfileComponentViewModel>().component

        // The anonymous factory ignores modelClass and always returns the component-built
        // ChatViewModel, so the unchecked cast holds only while this call asks for ChatViewModel.
        val chatViewModel = viewModel<ChatViewModel>(
            factory = object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return component.chatViewModelFactory.create(isChat) as T
                }
            }
        )

        // If the context is not an AppCompatActivity, activity is null, isPopped becomes false and
        // back goes straight to clew.back(); the keyless remember below keeps the activity and
        // clew captured on first composition.
        val activity = LocalContext.current as? AppCompatActivity
        val clew = LocalNavigator.current

        // Pops the child back stack of the top fragment first, otherwise navigates back.
        val onBack: () -> Unit = remember {
            {
                // Example: with no fragments, takeIf yields null, the elvis gives false and
                // clew.back() runs; an empty child stack also makes popBackStackImmediate return
                // false.
                val isPopped = activity?.supportFragmentManager?.run {
                    fragments.takeIf { it.isNotEmpty() }?.last()?.childFragmentManager?.popBackStackImmediate()
                } ?: false
                if (!isPopped) {
                    clew.back()
                }
            }
        }

        // SideEffect runs after every successful recomposition, so onInit can be called many times
        // on the same view model.
        SideEffect {
            chatViewModel.onInit()
        }

        SupportScreen()

        BackHandler(onBack = onBack)
    }
}
