/*
 * Backs a child-mode exit screen: digits typed via setPassword flow into passwordState, and
 * errorState checks each value against the stored password, leaving child mode on a match. A
 * separate flow shows or hides the forgot-password info dialog, and back navigation is delegated
 * to clew.
 */
package ru.telvolin.books.childmode.screens.settings.logout

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import ru.telvolin.books.childmode.di.api.ChildInputApi
import ru.telvolin.books.childmode.di.api.ChildOutputApi
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.entity.pojo.kids.ChildModeSettingsKey

private const val PASSWORD_LENGTH = 4

class LogoutViewModel(
    private val clew: ComposeClew,
    internal val inputApi: ChildInputApi,
    private val outputApi: ChildOutputApi,
) : ViewModel() {

    private val passwordMutableState: MutableStateFlow<TextFieldValue> = MutableStateFlow(TextFieldValue(""))
    val passwordState: StateFlow<TextFieldValue> = passwordMutableState.asStateFlow()

    private val dialogMutableState =
        MutableStateFlow<InfoForgotPasswordDialogState>(InfoForgotPasswordDialogState.Hidden)
    internal val dialogState = dialogMutableState.asStateFlow()

    // Once the full password is entered, compare it with the stored one; on match leave child mode
    val errorState = passwordMutableState.map {
        when {
            // Because the flow starts eagerly, this check runs for every emitted value, including
            // the initial empty one, even with no collector; a partial entry is never flagged as
            // an error.
            it.text.length < PASSWORD_LENGTH -> false
            inputApi.getSettingByKey(ChildModeSettingsKey.PASSWORD) != it.text -> true
            else -> {
                disableChildMode()
                false
            }
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    fun back() = clew.back()

    fun setPassword(value: TextFieldValue) {
        var newValue = value.text.filter { it.isDigit() }
        if (newValue.length > PASSWORD_LENGTH) {
            // Input past the limit keeps the first three digits and swaps in the newest one, e.g.
            // "12345" becomes "1235".
            newValue = newValue.take(PASSWORD_LENGTH - 1) + newValue.last()
        }
        // Only the text is replaced; the other fields of the incoming value are copied unchanged.
        passwordMutableState.value = value.copy(text = newValue)
    }

    internal fun disableChildMode() {
        // Kids mode is switched off on the IO dispatcher first, so the exit navigation runs only
        // after that call returns.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                inputApi.setKidsMode(false)
            }
            outputApi.goOutFromChildMode()
        }
    }

    fun onDismissDialog() {
        dialogMutableState.value = InfoForgotPasswordDialogState.Hidden
    }

    fun showDialog() {
        dialogMutableState.value = InfoForgotPasswordDialogState.Visible
    }

    interface Factory {
        fun create(): LogoutViewModel
    }
}
