/*
 * Edits a four-digit password for child-mode settings, loading it from and saving it through
 * inputApi. The password flow drives isFullState, which is true only at exactly four characters,
 * while phoneState shows the observed phone number formatted, or empty. Init loads the stored
 * password once, setPassword cleans each edit, and onAcceptClick saves, notifies and goes back.
 */
package ru.telvolin.books.childmode.screens.settings.password

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.telvolin.books.childmode.R
import ru.telvolin.books.childmode.di.api.ChildInputApi
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.core.utils.formatPhone
import ru.telvolin.books.entity.pojo.kids.ChildModeSettingsKey
import ru.telvolin.books.ui.compose.utils.UiText

@StabilityInferred(parameters = 0)
internal class PasswordViewModel(
    private val clew: ComposeClew,
    private val inputApi: ChildInputApi,
) : ViewModel() {

    private val passwordMutableState = MutableStateFlow("")
    val passwordState: StateFlow<String> = passwordMutableState.asStateFlow()

    /**
     * Started eagerly, so its value stays current even when nothing collects it.
     */
    val isFullState: StateFlow<Boolean> = passwordState
        .map {
            it.length == PASSWORD_LENGTH
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = false,
        )

    val phoneState: StateFlow<String> = inputApi.observePhone()
        .map {
            // A null phone becomes an empty string rather than a formatted value.
            it?.toString()?.formatPhone() ?: ""
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = "",
        )

    init {
        viewModelScope.launch {
            // Replaces the current value with the stored setting whenever that read finishes.
            passwordMutableState.value = inputApi.getSettingByKey(
                key = ChildModeSettingsKey.PASSWORD
            )
        }
    }

    fun back() = clew.back()

    fun setPassword(password: String) {
        // Only digits are kept; a digit typed past the limit replaces the last one
        val digitsPassword = password.filter { it.isDigit() }
        val lastDigit = if (digitsPassword.length > PASSWORD_LENGTH) {
            // For example, "12345" keeps "123" and adds "5", giving "1235".
            digitsPassword.take(PASSWORD_LENGTH - 1) + digitsPassword.last()
        } else {
            digitsPassword
        }
        passwordMutableState.value = lastDigit
    }

    fun onAcceptClick() {
        // Incomplete input is never saved, using the same length rule as isFullState.
        if (passwordState.value.length != PASSWORD_LENGTH) {
            return
        }

        viewModelScope.launch {
            // Steps run in order in one coroutine: the notification and back() happen only after
            // updateSetting returns.
            inputApi.updateSetting(
                key = ChildModeSettingsKey.PASSWORD,
                value = passwordState.value,
            )
            inputApi.sendNotification(
                Notification.Success(
                    UiText.empty,
                    UiText.ResourceText(R.string.notification_password_set),
                )
            )
            back()
        }
    }

    interface Factory {
        fun create(): PasswordViewModel
    }

    companion object {

        /**
         * Shared limit used by isFullState, setPassword and onAcceptClick.
         */
        private const val PASSWORD_LENGTH = 4
    }
}
