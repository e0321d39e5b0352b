/*
 * Builds the feedback form screen in Compose. It gets a FeedbackViewModel from a factory supplied
 * by the component view model. It collects the view model's field values, error flags, phone
 * visibility, subject sheet state and chosen subject, and hands them to one of two layouts picked
 * by ByDeviceOrientation. The view model is passed as the callback for user actions. The helpers
 * below turn each FeedbackSubject into a localized label and draw the labeled email and phone
 * fields, which turn their label red and show an error text when marked invalid.
 */
package ru.telvolin.books.feedback

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.HostActivity
import ru.telvolin.books.core.navigation.events.ChapterEvent
import ru.telvolin.books.core.navigation.events.RootEventualScreen
import ru.telvolin.books.feedback.di.FeedbackComponentViewModel
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.common.ByDeviceOrientation
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.ext.getContext
import ru.telvolin.clew.modo.android.compose.ComposeScreen
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import ru.telvolin.books.entity.pojo.feedback.FeedbackSubject
import ru.telvolin.books.ui.compose.entity.OutlinedTextFieldColorsDefaults
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.PhoneVisualTransformation
import ru.telvolin.books.ui.compose.widget.OutlinedErrorTextField

/**
 * notificationText replaces the default feedback_thx text given to the view model when it is not
 * null.
 */
class FeedbackScreen(
    private val notificationText: UiText? = null
) : ThemeComposeScreen("FeedBackScreen"),
    RootEventualScreen by ChapterEvent("/profil/napisat_nam"),
    ComposeScreen {

    /**
     * id and key are taken from screenId and the current value of screenKey.
     */
    override val id: String
        get() = screenId

    override val key: String
        get() = screenKey.value

    @Composable
    override fun ThemeContent() {
        val context = getContext()
        // Remembered so the same UiText is passed to the factory on every recomposition.
        val notification = remember { notificationText ?: UiText.ResourceText(R.string.feedback_thx) }
        // Fetched through viewModel, so the component lives as long as the current
        // ViewModelStoreOwner and is reused by the factory below.
        val component = viewModel<FeedbackComponentViewModel>().component
        // The notification is only shown when the screen is hosted by HostActivity
        val viewModel = viewModel<FeedbackViewModel>(factory = object : ViewModelProvider.Factory {
            // The FeedbackViewModel is cast to T without checking modelClass. create runs only
            // when the store has no FeedbackViewModel yet, so a later composition with another
            // notification or context reuses the existing one.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return component.feedbackViewModelFactory().create(
                    notification,
                    context is HostActivity
                ) as T
            }
        })
        // Each value is read with collectAsState. The flow's current value is used on first
        // composition, and each emission recomposes ThemeContent.
        val comment by viewModel.commentState.collectAsState()
        val email by viewModel.emailState.collectAsState()
        val phone by viewModel.phoneState.collectAsState()
        val commentError by viewModel.commentErrorState.collectAsState()
        val emailError by viewModel.emailErrorState.collectAsState()
        val phoneError by viewModel.phoneErrorState.collectAsState()
        val isPhoneVisible by viewModel.isPhoneVisibilityState.collectAsState()
        val subjectSheetState by viewModel.subjectBottomSheetState.collectAsState()
        val subject by viewModel.subjectState.collectAsState()
        // Both lambdas receive the same arguments; only the window composable differs.
        ByDeviceOrientation(
            {
                FeedBackTabletWindow(
                    isEmailValid = emailError,
                    isCommentValid = commentError,
                    isPhoneValid = phoneError,
                    isPhoneVisibility = isPhoneVisible,
                    comment = comment,
                    email = email,
                    phone = phone,
                    subjectBottomSheetState = subjectSheetState,
                    selectedSubject = subject,
                    feedBackCallback = viewModel
                )
            },
            {
                FeedBackWindow(
                    isEmailValid = emailError,
                    isCommentValid = commentError,
                    isPhoneValid = phoneError,
                    isPhoneVisibility = isPhoneVisible,
                    comment = comment,
                    email = email,
                    phone = phone,
                    subjectBottomSheetState = subjectSheetState,
                    selectedSubject = subject,
                    feedBackCallback = viewModel
                )
            }
        )
    }
}

/**
 * The when covers all five constants as an expression. A new FeedbackSubject constant will not
 * compile until it gets a label. stringResource makes this callable only from composables.
 */
@Composable
fun FeedbackSubject.toName(): String {
    return when (this) {
        FeedbackSubject.ANOTHER -> stringResource(id = R.string.feedback_subject_another_item)
        FeedbackSubject.CONTENT -> stringResource(id = R.string.feedback_subject_content_item)
        FeedbackSubject.FUNCTIONALITY -> stringResource(id = R.string.feedback_subject_functionality_item)
        FeedbackSubject.SCHOOL -> stringResource(id = R.string.feedback_subject_school_item)
        FeedbackSubject.SUBSCRIPTION -> stringResource(id = R.string.feedback_subject_subscription_item)
    }
}

/**
 * Draws a label and an email field. When isEmailValid is false, the label turns red and the field
 * shows the wrong-email error text.
 */
@Composable
fun AddEmailTextField(
    text: String,
    onTextChanged: (String) -> Unit,
    isEmailValid: Boolean,
    placeholder: String,
    onFocusChange: (FocusState) -> Unit = {}
) {
    // Keyed on isEmailValid, so it is recomputed whenever the flag changes.
    val isInErrorState = remember(isEmailValid) { !isEmailValid }

    Text(
        text = stringResource(id = R.string.feedback_email_label),
        color = if (isInErrorState) {
            LibraryTheme.colors.accentNegative
        } else {
            LibraryTheme.colors.textSecondary
        },
        style = LibraryTheme.typography.p4RegularComp,
        modifier = Modifier.padding(top = 16.dp, bottom = 8.dp)
    )

    // Focus changes go straight to onFocusChange, which defaults to doing nothing.
    OutlinedErrorTextField(
        modifier = Modifier.fillMaxWidth(),
        defaultText = text,
        onTextChanged = onTextChanged,
        placeholderString = placeholder,
        onErrorText = stringResource(id = R.string.feedback_wrong_email_error_text),
        isError = isInErrorState,
        onFocusChanged = onFocusChange
    )
}

/**
 * Draws the phone label and field with a phone keyboard and a formatting visual transformation.
 */
@Composable
fun AddPhoneTextField(
    text: String,
    onTextChanged: (String) -> Unit,
    onFocusChange: (FocusState) -> Unit = {},
    isPhoneValid: Boolean
) {
    // Kept across recompositions. A VisualTransformation changes only how the text is drawn, so
    // onTextChanged still gets the typed characters.
    val phoneVisualTransformation = remember { PhoneVisualTransformation() }
    // Local focus flag, used only to pick the field colors below.
    val isFieldFocused = remember { mutableStateOf(false) }
    // Forwards each focus change to the caller, then records whether the field is focused.
    val rememberOnFocusChanged: (FocusState) -> Unit = remember {
        { state ->
            onFocusChange(state)
            isFieldFocused.value = state.isFocused
        }
    }
    // When isPhoneValid is false, the label turns red to match the error state of the field below.
    Text(
        text = stringResource(id = R.string.feedback_phone_label),
        color = if (isPhoneValid) {
            LibraryTheme.colors.textSecondary
        } else {
            LibraryTheme.colors.accentNegative
        },
        style = LibraryTheme.typography.p4RegularComp,
        modifier = Modifier.padding(top = 16.dp, bottom = 8.dp)
    )
    OutlinedErrorTextField(
        modifier = Modifier.fillMaxWidth(),
        defaultText = text,
        onTextChanged = onTextChanged,
        placeholderString = stringResource(id = R.string.feedback_phone_placeholder),
        onErrorText = stringResource(id = R.string.feedback_phone_wrong_error_text),
        isError = !isPhoneValid,
        textFieldColors = if (!(isFieldFocused.value) && text.isEmpty()) {
            OutlinedTextFieldColorsDefaults(
                placeholderColor = LibraryTheme.colors.textSecondary
            )
        } else {
            OutlinedTextFieldColorsDefaults()
        },
        onFocusChanged = rememberOnFocusChanged,
        visualTransformation = phoneVisualTransformation,
        keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Phone)
    )
}
