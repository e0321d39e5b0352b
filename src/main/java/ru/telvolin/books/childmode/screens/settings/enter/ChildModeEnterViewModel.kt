/*
 * Drives the child-mode entry settings screen. It turns setting, login and phone streams from
 * inputApi into StateFlows for the UI, and handles screen callbacks by writing settings, sending
 * notifications and navigating through clew or outputApi. The derived flows start eagerly in
 * viewModelScope, so they hold a value before the screen collects them. The age dialog and the
 * other-devices flag are local MutableStateFlows exposed read-only. The flag is seeded once in
 * init from getKidsMode and cleared after a successful exit, and all suspend work runs in
 * coroutines tied to the ViewModel's lifetime.
 */
package ru.telvolin.books.childmode.screens.settings.enter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.telvolin.books.childmode.R
import ru.telvolin.books.childmode.di.api.ChildAnalyticsApi
import ru.telvolin.books.childmode.di.api.ChildInputApi
import ru.telvolin.books.childmode.di.api.ChildOutputApi
import ru.telvolin.books.childmode.entity.LoginState
import ru.telvolin.books.childmode.screens.settings.password.ChildPasswordScreen
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.compose.clew.action.externalForward
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.core.manager.controllers.toNotification
import ru.telvolin.books.core.utils.formatPhone
import ru.telvolin.books.entity.pojo.kids.ChildModeSettingsKey
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.R as UiR

class ChildModeEnterViewModel(
    private val clew: ComposeClew,
    private val inputApi: ChildInputApi,
    private val outputApi: ChildOutputApi,
    private val analyticsApi: ChildAnalyticsApi,
) : ViewModel(), ChildModeEnterScreenCallBack {

    /**
     * A missing or non-numeric stored age maps to 0, so "abc" gives 0 and "7" gives 7.
     */
    val currentAgeState: StateFlow<Int> = inputApi.observeSettingByKey(ChildModeSettingsKey.AGE)
        .map { it?.toIntOrNull() ?: 0 }
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    /**
     * INITIAL lasts only until observeLogin first emits; after that the state is LOGGED_IN or
     * LOGGED_OUT.
     */
    internal val loginState: StateFlow<LoginState> = inputApi.observeLogin()
        .map { if (it) LoginState.LOGGED_IN else LoginState.LOGGED_OUT }
        .stateIn(viewModelScope, SharingStarted.Eagerly, LoginState.INITIAL)

    /**
     * Null and empty passwords both count as no PIN, so deleting the setting in onResetClick turns
     * this into PIN_NO_INSTALL.
     */
    internal val pinState: StateFlow<PinState> = inputApi.observeSettingByKey(ChildModeSettingsKey.PASSWORD)
        .map { pin -> if (pin.isNullOrEmpty()) PinState.PIN_NO_INSTALL else PinState.PIN_INSTALL }
        .stateIn(viewModelScope, SharingStarted.Eagerly, PinState.INITIAL)

    /**
     * A null phone becomes an empty string rather than "null", because the safe call stops before
     * toString and formatPhone.
     */
    val phoneState: StateFlow<String> = inputApi.observePhone()
        .map { phone -> phone?.toString()?.formatPhone() ?: "" }
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    private val ageDialogMutableState = MutableStateFlow<AgeDialogState>(AgeDialogState.Hidden)
    internal val ageDialogState: StateFlow<AgeDialogState> = ageDialogMutableState.asStateFlow()

    private val isOtherDevicesInKidsModeMutableState = MutableStateFlow(false)
    val isOtherDevicesInKidsModeState: StateFlow<Boolean> = isOtherDevicesInKidsModeMutableState.asStateFlow()

    init {
        viewModelScope.launch {
            // If getKidsMode returns null, the coroutine ends and the flag keeps its false
            // default. Otherwise any notification is forwarded before the flag is set.
            val (kidsModeSetting, notification) = inputApi.getKidsMode() ?: return@launch
            if (notification != null) inputApi.sendNotification(notification.toNotification())
            isOtherDevicesInKidsModeMutableState.emit(kidsModeSetting.isOtherDeviceKidsMode)
        }
    }

    /**
     * Hides the dialog before persisting the new age, and returns the Job so a caller can wait for
     * the write.
     */
    fun onAgeChanged(currentAge: Int): Job = viewModelScope.launch {
        hideAgeDialog()
        inputApi.updateSetting(ChildModeSettingsKey.AGE, currentAge.toString())
    }

    override fun onAgeClick() {
        viewModelScope.launch {
            // Reads the stored age once instead of taking currentAgeState, falling back to 0.
            // MAX_AGE sets the upper bound of the picker.
            ageDialogMutableState.value = AgeDialogState.Visible(
                Age(
                    inputApi.getSettingByKey(ChildModeSettingsKey.AGE).toIntOrNull() ?: 0,
                    MAX_AGE,
                ),
            )
        }
    }

    fun hideAgeDialog() {
        ageDialogMutableState.value = AgeDialogState.Hidden
    }

    override fun onBackClick() {
        clew.back()
    }

    override fun onResetClick() {
        viewModelScope.launch {
            inputApi.deleteSetting(ChildModeSettingsKey.PASSWORD)
            inputApi.sendNotification(
                Notification.Warning(
                    UiText.empty,
                    UiText.ResourceText(R.string.notification_password_reset),
                ),
            )
        }
    }

    override fun onPasswordClick() {
        clew.externalForward(ChildPasswordScreen())
    }

    override fun onLoginClick() {
        analyticsApi.onLoginButtonClick(false)
        outputApi.goToLogin()
    }

    override fun onExitClick() {
        viewModelScope.launch {
            inputApi.sendNotification(
                Notification.Warning(
                    UiText.empty,
                    UiText.ResourceText(R.string.notification_child_mode_reset_start),
                ),
            )
            // Only an explicit true from data() counts as success. False or null shows the error
            // and leaves isOtherDevicesInKidsModeState unchanged.
            val response = inputApi.setKidsMode(enabled = false)
            if (response.data() != true) {
                inputApi.sendNotification(
                    Notification.Error(
                        UiText.empty,
                        UiText.ResourceText(UiR.string.notification_error),
                    ),
                )
            } else {
                isOtherDevicesInKidsModeMutableState.emit(false)
                inputApi.sendNotification(
                    Notification.Success(
                        UiText.empty,
                        UiText.ResourceText(R.string.notification_child_mode_reset),
                    ),
                )
            }
        }
    }

    override fun onEnableCLick() {
        viewModelScope.launch {
            // Navigation runs once setKidsMode returns, whatever its result, since the response is
            // not checked.
            inputApi.setKidsMode(enabled = true)
            outputApi.navigateToChildMode()
        }
    }

    companion object {
        private const val MAX_AGE = 21
    }

    interface Factory {
        fun create(): ChildModeEnterViewModel
    }
}
