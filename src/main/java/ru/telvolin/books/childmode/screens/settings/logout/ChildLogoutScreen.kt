/*
 * Shows the child-mode logout screen, where a four-digit code is typed to leave child mode, with a
 * link that opens a forgot-password info dialog. ChildLogoutScreen gets the LogoutViewModel from
 * the child DI component, collects its password, error and dialog state, and passes them with the
 * view model's handlers into the stateless LogoutScreen. Each keystroke goes to setPassword, and
 * the screen redraws from the new passwordState it collects. No other state is shared between the
 * two composables.
 */
package ru.telvolin.books.childmode.screens.settings.logout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel

import ru.telvolin.books.childmode.di.ChildComponentViewModel
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.telvolin.books.childmode.R
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.noRippleClickable

class ChildLogoutScreen : ThemeComposeScreen("ChildLogoutScreen") {

    @Composable
    override fun ThemeContent() {
        // ChildComponentViewModel comes from the current ViewModelStoreOwner, so this screen uses
        // the same DI component as other screens under that owner.
        val component = viewModel<ChildComponentViewModel>().component
        // LogoutViewModel is built by the child DI component's assisted factory
        val viewModel = viewModel<LogoutViewModel>(
            factory = object : ViewModelProvider.Factory {
                // The factory ignores modelClass and always returns a LogoutViewModel, so the
                // unchecked cast holds only because this factory is passed to a single
                // viewModel<LogoutViewModel> call. The store calls it only when no LogoutViewModel
                // exists yet and reuses the stored one after that.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.logoutViewModel.create() as T
            }
        )
        // collectAsState recomposes the screen each time one of these flows emits, so LogoutScreen
        // always draws the view model's current values.
        val password by viewModel.passwordState.collectAsState()
        val errorState by viewModel.errorState.collectAsState()
        val dialogState by viewModel.dialogState.collectAsState()
        LogoutScreen(
            passwordTextValue = password,
            isError = errorState,
            setPassword = viewModel::setPassword,
            onBackClick = viewModel::back,
            onForgotClick = viewModel::showDialog,
            dialogState = dialogState,
            onDismissDialog = viewModel::onDismissDialog
        )
    }
}

/**
 * Stateless. All input and dismiss events go out through the lambdas, and the field shows only
 * what passwordTextValue holds, so typing has no effect until the caller feeds the new value back.
 */
@Composable
internal fun LogoutScreen(
    passwordTextValue: TextFieldValue,
    isError: Boolean,
    setPassword: (TextFieldValue) -> Unit,
    onBackClick: () -> Unit,
    onForgotClick: () -> Unit,
    dialogState: InfoForgotPasswordDialogState,
    onDismissDialog: () -> Unit,
) {
    val codeFocusRequester = remember { FocusRequester() }

    // Фикс для открытия клавиатуры: запрос фокуса откладывается через Handler главного потока
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) runs once when the screen enters composition, not on recomposition.
        // Posting to the main looper moves requestFocus to a later message, after the current
        // frame's work.
        val handler = Handler(Looper.getMainLooper())
        handler.post {
            codeFocusRequester.requestFocus()
        }
    }

    // The dialog stays up only while dialogState is Visible. Both of its close paths call
    // onDismissDialog, and it closes only when the caller changes that state.
    if (dialogState is InfoForgotPasswordDialogState.Visible) {
        InfoForgotPasswordDialog(onDismissDialog)
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Toolbar(
            title = stringResource(R.string.child_mode_logout_title),
            onBackPress = onBackClick,
        )

        // weight(1f) gives this column all the height the toolbar and link leave over, which
        // pushes the forgot-password link to the bottom.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.child_mode_logout_description),
                color = LibraryTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = LibraryTheme.typography.p3RegularComp
            )

            Spacer(modifier = Modifier.height(24.dp))

            BasicTextField(
                value = passwordTextValue,
                onValueChange = setPassword,
                modifier = Modifier
                    .noRippleClickable {
                        codeFocusRequester.requestFocus()
                    }
                    .focusRequester(codeFocusRequester),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Go
                ),
                keyboardActions = KeyboardActions(onGo = {}),
                singleLine = true,
                cursorBrush = SolidColor(Color.Transparent),
                decorationBox = {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(24.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Always draws four circles, whatever the text length. For text "12", idx
                        // 0 and 1 show "1" and "2", and idx 2 and 3 show "". Characters after the
                        // fourth are kept in the value but never drawn.
                        repeat(4) { idx ->
                            val char = when {
                                idx >= passwordTextValue.text.length -> ""
                                else -> passwordTextValue.text[idx].toString()
                            }

                            Box(
                                modifier = Modifier
                                    .size(44.dp)
                                    .background(LibraryTheme.colors.backgroundSecondary, CircleShape),
                                contentAlignment = Alignment.Center
                            ) {
                                Text(
                                    text = char,
                                    color = LibraryTheme.colors.textHeadline,
                                    style = LibraryTheme.typography.h3Wide
                                )
                            }
                        }
                    }
                },
                readOnly = false,
            )

            // The spacer and message exist only while isError is true, so the layout shifts down
            // by their height when an error appears.
            if (isError) {
                Spacer(modifier = Modifier.height(12.dp))

                Text(
                    text = stringResource(R.string.child_mode_logout_wrong_password),
                    color = LibraryTheme.colors.textNegative,
                    style = LibraryTheme.typography.p4RegularComp
                )
            }
        }

        Text(
            modifier = Modifier
                .clickable(onClick = onForgotClick)
                .align(Alignment.CenterHorizontally),
            text = stringResource(R.string.child_mode_logout_forgot_password),
            color = LibraryTheme.colors.textPrimaryLink,
            style = LibraryTheme.typography.p4RegularComp
        )

        Spacer(modifier = Modifier.height(12.dp))
    }
}
