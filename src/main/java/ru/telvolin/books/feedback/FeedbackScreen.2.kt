package ru.telvolin.books.feedback

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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

@Composable
fun FeedbackSubject.toName(): String {
    // The when is an expression over the enum, so adding a FeedbackSubject constant will not
    // compile until it gets a label here.
    return when (this) {
        FeedbackSubject.ANOTHER -> stringResource(id = R.string.feedback_subject_another_item)
        FeedbackSubject.CONTENT -> stringResource(id = R.string.feedback_subject_content_item)
        FeedbackSubject.FUNCTIONALITY -> stringResource(id = R.string.feedback_subject_functionality_item)
        FeedbackSubject.SCHOOL -> stringResource(id = R.string.feedback_subject_school_item)
        FeedbackSubject.SUBSCRIPTION -> stringResource(id = R.string.feedback_subject_subscription_item)
    }
}

@Composable
fun AddEmailTextField(
    text: String,
    onTextChanged: (String) -> Unit,
    isEmailValid: Boolean,
    placeholder: String,
    onFocusChange: (FocusState) -> Unit = {}
) {
    // Recomputed only when isEmailValid changes; the label colour and the field's error state both
    // read this one value, so they always agree.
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

    OutlinedErrorTextField(
        modifier = Modifier.fillMaxWidth(),
        text = text,
        onValueChange = onTextChanged,
        placeholderText = placeholder,
        errorText = stringResource(id = R.string.feedback_wrong_email_error_text),
        isInErrorState = isInErrorState,
        onFocusChanged = onFocusChange
    )
}

@Composable
fun AddPhoneTextField(
    text: String,
    onTextChanged: (String) -> Unit,
    onFocusChange: (FocusState) -> Unit = {},
    isPhoneValid: Boolean
) {
    // Remembered so one transformation instance survives recomposition. It changes only how the
    // digits are shown, while text keeps what the user typed.
    val phoneVisualTransformation = remember { PhoneVisualTransformation() }
    val isFieldFocused = remember { mutableStateOf(false) }
    // Remembered without keys, so the field gets the same callback instance on every
    // recomposition. It forwards the event and also records focus for the placeholder colour
    // below.
    val rememberOnFocusChanged: (FocusState) -> Unit = remember {
        { state ->
            onFocusChange(state)
            isFieldFocused.value = state.isFocused
        }
    }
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
        text = text,
        onValueChange = onTextChanged,
        placeholderText = stringResource(id = R.string.feedback_phone_placeholder),
        errorText = stringResource(id = R.string.feedback_phone_wrong_error_text),
        isInErrorState = !isPhoneValid,
        colors = if (!(isFieldFocused.value) && text.isEmpty()) {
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
