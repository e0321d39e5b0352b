package ru.telvolin.books.childmode.screens.settings.logout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel

import ru.telvolin.books.childmode.di.ChildComponentViewModel
import ru.telvolin.books.core.navigation.ThemeComposeScreen

class ChildLogoutScreen : ThemeComposeScreen("ChildLogoutScreen") {

    @Composable
    override fun ThemeContent() {
        // Fetched through viewModel() so the DI component is kept by the same owner as
        // LogoutViewModel and reused on every recomposition.
        val component = viewModel<ChildComponentViewModel>().component
        // LogoutViewModel is built by the child DI component's assisted factory
        val viewModel = viewModel<LogoutViewModel>(
            factory = object : ViewModelProvider.Factory {
                // The factory ignores modelClass and always returns a LogoutViewModel, so the cast
                // holds only while this factory is used just for LogoutViewModel.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.logoutViewModel.create() as T
            }
        )
        // Each state change recomposes LogoutScreen with the new value.
        val password by viewModel.passwordState.collectAsState()
        val errorState by viewModel.errorState.collectAsState()
        val dialogState by viewModel.dialogState.collectAsState()
        LogoutScreen(
            password = password,
            error = errorState,
            onPasswordChanged = viewModel::setPassword,
            onBackPress = viewModel::back,
            onForgotPasswordPress = viewModel::showDialog,
            dialogState = dialogState,
            onDismissRequest = viewModel::onDismissDialog
        )
    }
}
