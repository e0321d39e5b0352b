/*
 * Shows a password entry screen whose layout depends on the device. A PasswordViewModel is built
 * through the child DI component and keeps its phone number, entered password and fullness flag as
 * observable states. The screen collects those states and passes them to either a tablet or a
 * phone window together with the back, password-change and accept callbacks. User input goes to
 * the view model, and each new state value recomposes the chosen window.
 */
package ru.telvolin.books.childmode.screens.settings.password

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.childmode.di.ChildComponentViewModel
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.ui.compose.common.ByDeviceOrientation

class ChildPasswordScreen : ThemeComposeScreen("ChildPasswordScreen") {
    @Composable
    override fun ThemeContent() {

        val component = viewModel<ChildComponentViewModel>().component

        // The factory runs only when the current ViewModel store has no PasswordViewModel yet, so
        // later recompositions reuse the same instance.
        val viewModel: PasswordViewModel = viewModel(
            factory = object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // The factory ignores modelClass, so this cast holds only because
                    // PasswordViewModel is the type requested.
                    @Suppress("UNCHECKED_CAST")
                    return component.passwordViewModel.create() as T
                }
            }
        )

        val phoneNumber by viewModel.phoneState.collectAsState()
        val password by viewModel.passwordState.collectAsState()
        val isFull by viewModel.isFullState.collectAsState()

        // Both branches receive identical state and callbacks, so tablet and phone differ only in
        // presentation.
        ByDeviceOrientation(
            tablet = {
                ChildPasswordTabletWindow(
                    phoneNumber = phoneNumber,
                    password = password,
                    isFull = isFull,
                    onBackClick = viewModel::back,
                    setPassword = viewModel::setPassword,
                    onAcceptClick = viewModel::onAcceptClick,
                )
            },
            phone = {
                ChildPasswordWindow(
                    phoneNumber = phoneNumber,
                    password = password,
                    isFull = isFull,
                    onBackClick = viewModel::back,
                    setPassword = viewModel::setPassword,
                    onAcceptClick = viewModel::onAcceptClick,
                )
            },
        )
    }
}
