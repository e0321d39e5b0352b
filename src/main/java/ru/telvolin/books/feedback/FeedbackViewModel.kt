/*
 * Holds the state of a feedback form: comment, email, phone and subject live in state flows that
 * the screen's callbacks write to. Each field's validity is derived from its flow, and the three
 * results are combined into one send gate. onSendClick checks that gate. If it is closed,
 * validateDataField turns on the error outlines of the failing fields. If it is open, the form is
 * posted through inputFeedbackApi, a success or error notification is shown, and on success the
 * screen leaves through one of two navigators chosen by isHostActivity. Each emission of the login
 * flow may prefill the phone and sets the phone field's visibility to the inverse of that
 * emission.
 */
package ru.telvolin.books.feedback

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.regex.Pattern
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back as composeBack
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.entity.pojo.feedback.FeedbackSubject
import ru.telvolin.books.feedback.di.api.InputFeedbackApi
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.clew.modo.Clew
import ru.telvolin.clew.modo.back

/**
 * Keeps ASCII digits only and keeps the last 10. For example, "+7 (912) 345-67-89" becomes
 * "9123456789", so the leading country digit is dropped. Empty input gives "".
 */
private fun String.toPhoneFormat(): String =
    filter { "1234567890".contains(it) }.takeLast(10)

class FeedbackViewModel(
    val notificationText: UiText,
    private val isHostActivity: Boolean,
    private val composeClew: ComposeClew,
    private val clew: Clew,
    private val inputFeedbackApi: InputFeedbackApi
) : ViewModel(), FeedBackCallback {
    private val regexEmail = "^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$"
    // A stored phone is copied into the field only if it is longer than this, so "1234" is ignored
    // and "12345" is used.
    private val minPhoneLength = 4
    // Length of a complete local number after toPhoneFormat, without the country digit.
    private val phoneValidLength = 10

    private val commentMutableState = MutableStateFlow("")
    val commentState = commentMutableState.asStateFlow()

    private val emailMutableState = MutableStateFlow("")
    val emailState = emailMutableState.asStateFlow()

    private val emailErrorMutableState = MutableStateFlow(ValidationErrorState.HIDE)
    val emailErrorState = emailErrorMutableState.asStateFlow()

    private val commentErrorMutableState = MutableStateFlow(ValidationErrorState.HIDE)
    val commentErrorState = commentErrorMutableState.asStateFlow()

    private val phoneErrorMutableState = MutableStateFlow(ValidationErrorState.HIDE)
    val phoneErrorState = phoneErrorMutableState.asStateFlow()

    private val subjectBottomSheetMutableState = MutableStateFlow(SubjectBottomSheetState.HIDE)
    val subjectBottomSheetState = subjectBottomSheetMutableState.asStateFlow()

    private val subjectMutableState = MutableStateFlow(FeedbackSubject.ANOTHER)
    val subjectState = subjectMutableState.asStateFlow()

    // onPhoneChanged stores at most 10 digits here, but a prefilled phone from getUserPhone is
    // stored exactly as returned.
    private val phoneMutableState = MutableStateFlow(EMPTY_STRING)
    val phoneState = phoneMutableState.asStateFlow()

    // An empty email is invalid. The initial true only lasts until the eager collection maps the
    // first value.
    private val isEmailValid = emailState.map {
        it.isNotEmpty() && Pattern.matches(regexEmail, emailState.value)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, true)

    private val isCommentValid = commentState.map {
        it.isNotEmpty()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, true)

    // isUserLogin() is checked on every phone change. When it returns true, any phone passes;
    // otherwise only empty (the phone is optional) or exactly 10 characters pass, so "912345"
    // fails.
    private val isPhoneValide =
        phoneState.map {
            if (inputFeedbackApi.isUserLogin()) {
                true
            } else {
                when (it.length) {
                    phoneValidLength -> true
                    0 -> true
                    else -> false
                }
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, true)

    // The single gate read by validateDataField, open only when all three fields are valid.
    private val isCanSendState = combine(
        isCommentValid,
        isEmailValid,
        isPhoneValide
    ) { isCommentValid, isEmailValid, isPhoneValid ->
        isCommentValid && isEmailValid && isPhoneValid
    }.stateIn(viewModelScope, SharingStarted.Eagerly, true)

    private val isEmailInFocusMutableState = MutableStateFlow(false)
    private val isEmailInFocusState = isEmailInFocusMutableState.asStateFlow()

    // The onEach runs before the map, so the phone can be prefilled on every login emission even
    // when the field is then hidden.
    val isPhoneVisibilityState =
        inputFeedbackApi.observeLogin().onEach {
            val str = inputFeedbackApi.getUserPhone()
            if (str.length > minPhoneLength) {
                phoneMutableState.value = str
            }
        }.map { !it }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    // Typing clears this field's outline at once; only a failed send shows it again.
    override fun onCommentChanged(message: String) {
        commentMutableState.value = message
        commentErrorMutableState.value = ValidationErrorState.HIDE
    }

    override fun onEmailChanged(email: String) {
        emailMutableState.value = email
        emailErrorMutableState.value = ValidationErrorState.HIDE
    }

    // Strips the input down to at most 10 digits before it reaches the phone validity check.
    override fun onPhoneChanged(phone: String) {
        phoneMutableState.value = phone.toPhoneFormat()
    }

    override fun onHiddenSubjects() {
        subjectBottomSheetMutableState.value = SubjectBottomSheetState.HIDE
    }

    override fun onShowSubjects() {
        subjectBottomSheetMutableState.value = SubjectBottomSheetState.SHOW
    }

    override fun setSelectedSubject(subject: FeedbackSubject) {
        subjectMutableState.value = subject
    }

    override fun onBackPressed() {
        back()
    }

    // true pops through Clew, otherwise through the Compose navigator.
    private fun back() {
        when (isHostActivity) {
            true -> clew.back()
            else -> composeClew.composeBack()
        }
    }

    // Returns true without touching outlines when the gate is open. Otherwise it launches the
    // outline update and returns false right away, so the outlines change after the caller has
    // already returned.
    private fun validateDataField(): Boolean {
        if (isCanSendState.value) {
            return true
        }

        // Sets each outline from its own flag, hiding the valid fields and showing the invalid
        // ones.
        viewModelScope.launch {
            when (isCommentValid.value) {
                true -> {
                    commentErrorMutableState.emit(ValidationErrorState.HIDE)
                }

                false -> {
                    commentErrorMutableState.emit(ValidationErrorState.SHOW)
                }
            }

            when (isEmailValid.value) {
                true -> {
                    emailErrorMutableState.emit(ValidationErrorState.HIDE)
                }

                false -> {
                    emailErrorMutableState.emit(ValidationErrorState.SHOW)
                }
            }

            when (isPhoneValide.value) {
                true -> {
                    phoneErrorMutableState.emit(ValidationErrorState.HIDE)
                }

                false -> {
                    phoneErrorMutableState.emit(ValidationErrorState.SHOW)
                }
            }
        }
        return false
    }

    override fun onSendClick() {
        if (validateDataField().not()) {
            return
        }
        viewModelScope.launch {
            // Logged-in users send the phone as stored; otherwise the country digit is added by
            // getFullPhone.
            val phoneValue = when (inputFeedbackApi.isUserLogin()) {
                true -> phoneState.value
                false -> getFullPhone(phoneState.value)
            }
            try {
                // Any value from data() other than true takes the error branch.
                val isSuccess = inputFeedbackApi.sendFeedback(
                    commentState.value,
                    emailState.value,
                    phoneValue,
                    subjectState.value
                ).data()
                when (isSuccess) {
                    true -> {
                        inputFeedbackApi.sendNotification(
                            Notification.Success(
                                title = UiText.empty,
                                description = notificationText
                            )
                        )
                    }

                    else -> {
                        inputFeedbackApi.sendNotification(
                            Notification.Error(
                                title = UiText.empty,
                                description = UiText.ResourceText(R.string.feedback_failed)
                            )
                        )
                        // Returning here skips back(), so the form stays open with its input kept
                        // for another try.
                        return@launch
                    }
                }
            } catch (e: Exception) {
                inputFeedbackApi.sendNotification(
                    Notification.Error(
                        title = UiText.empty,
                        description = UiText.ResourceText(R.string.feedback_failed)
                    )
                )
                return@launch
            }
            // Runs only after a successful send and its success notification; a navigation error
            // then shows the generic failure text.
            try {
                back()
            } catch (e: Exception) {
                inputFeedbackApi.sendNotification(
                    Notification.Error(
                        title = UiText.empty,
                        description = UiText.ResourceText(R.string.feedback_failed)
                    )
                )
            }
        }
    }

    // For example "9123456789" becomes "79123456789". An empty phone stays empty, so no lone "7"
    // is sent.
    private fun getFullPhone(phone: String): String {
        return when (phone.length == 0) {
            true -> EMPTY_STRING
            else -> "7" + phone
        }
    }

    // Creates the view model from the two values that vary per screen: the success text and which
    // navigator to use.
    interface Factory {
        fun create(notificationText: UiText, isHostActivity: Boolean): FeedbackViewModel
    }

    companion object {
        private const val EMPTY_STRING = ""
    }
}
