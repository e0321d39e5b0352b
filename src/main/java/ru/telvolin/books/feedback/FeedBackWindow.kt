/*
 * Renders the feedback form in Compose. It has a toolbar with a send action, a subject picker, a
 * comment field, an email field and a phone field that may be hidden. FeedBackWindow keeps no form
 * data of its own: every value and validation flag comes from the caller, and every edit, tap or
 * send goes back through FeedBackCallback, so the screen changes only when the caller recomposes
 * it with new values. To choose a subject, the user taps the SubjectChooserMenu card, which asks
 * the callback to show the sheet. FeedbackSubjectBottomSheet then appears while
 * SubjectBottomSheetState is SHOW and lists SubjectSelectorItem rows; picking a row sets the
 * subject and then hides the sheet.
 */
package ru.telvolin.books.feedback

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import ru.telvolin.books.core.navigation.bottomsheet.LocalBottomSheetNavigator
import ru.telvolin.books.entity.pojo.feedback.FeedbackSubject
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.widget.OutlinedErrorTextField

/**
 * Draws the form purely from its arguments. A ValidationErrorState of SHOW means the field's error
 * is displayed. The email and phone fields receive a Boolean instead, which is true while their
 * state is HIDE.
 */
@Composable
fun FeedBackWindow(
    isEmailValid: ValidationErrorState,
    isCommentValid: ValidationErrorState,
    isPhoneValid: ValidationErrorState,
    isPhoneVisibility: Boolean,
    comment: String,
    email: String,
    phone: String,
    subjectBottomSheetState: SubjectBottomSheetState,
    selectedSubject: FeedbackSubject,
    feedBackCallback: FeedBackCallback
) {
    val focusManager = LocalFocusManager.current
    // Keyed on isCommentValid, so the flag is recomputed whenever the comment's validation state
    // changes. For example, SHOW yields true, which puts the comment field into its error look.
    val commentHasError = remember(isCommentValid) { isCommentValid == ValidationErrorState.SHOW }
    // imePadding keeps the form above the soft keyboard. The tap detector below clears focus,
    // which lets the keyboard close when the user taps the form's background.
    Column(
        modifier = Modifier.fillMaxSize()
            .imePadding()
            .pointerInput(Unit) {
                detectTapGestures(
                    onTap = {
                        focusManager.clearFocus()
                    }
                )
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Toolbar(
            title = stringResource(id = R.string.feedback_title),
            onBackPress = feedBackCallback::onBackPressed,
            actions = {
                Text(
                    text = stringResource(id = ru.telvolin.books.ui.R.string.common_send),
                    modifier = Modifier.clickable {
                        // Focus is cleared before onSendClick runs, so the keyboard closes and the
                        // focused field stops editing before the send is handled.
                        focusManager.clearFocus()
                        feedBackCallback.onSendClick()
                    },
                    color = LibraryTheme.colors.textPrimary,
                    style = LibraryTheme.typography.p3RegularComp
                )
            }
        )

        // Only this inner column scrolls, so the toolbar stays fixed while the fields can still be
        // reached when the keyboard reduces the space.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(
                    start = 20.dp,
                    top = 32.dp,
                    end = 20.dp
                )
        ) {
            Text(
                text = stringResource(R.string.feedback_subject_title),
                modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
                color = LibraryTheme.colors.textSecondary,
                style = LibraryTheme.typography.p4RegularComp,
            )
            // The picker never changes the subject itself. It forwards show, hide and select
            // events to the callback, and it reflects the result only through
            // subjectBottomSheetState and selectedSubject on the next recomposition.
            SubjectChooserMenu(
                bottomSheetState = subjectBottomSheetState,
                onShowSubjects = feedBackCallback::onShowSubjects,
                onHideSubjects = feedBackCallback::onHiddenSubjects,
                setSubject = remember {
                    { feedBackCallback.setSelectedSubject(it) }
                },
                selectedSubject = selectedSubject
            )

            Text(
                text = stringResource(R.string.feedback_email_title),
                modifier = Modifier.padding(top = 24.dp, bottom = 8.dp),
                color = if (commentHasError) LibraryTheme.colors.accentNegative else LibraryTheme.colors.textSecondary,
                style = LibraryTheme.typography.c1RegularComp,
            )
            // The field receives the current comment as defaultText, and every change goes to
            // onCommentChanged. When isError is true, the field shows onErrorText.
            OutlinedErrorTextField(
                modifier = Modifier.fillMaxWidth(),
                placeholderString = stringResource(R.string.feedback_desc),
                defaultText = comment,
                onErrorText = stringResource(R.string.feedback_comment_error_desc),
                onTextChanged = remember {
                    { feedBackCallback.onCommentChanged(it) }
                },
                isError = commentHasError,
                visibleLinesCount = 3.5f
            )
            // The third argument is true whenever the email state is HIDE, so the field counts as
            // valid unless validation has asked to show its error.
            AddEmailTextField(
                email,
                remember { { feedBackCallback.onEmailChanged(it) } },
                isEmailValid == ValidationErrorState.HIDE,
                placeholder = stringResource(R.string.feedback_email_placeholder)
            )
            // When isPhoneVisibility is false, the phone field is not composed at all, so the
            // phone value is neither shown nor editable.
            if (isPhoneVisibility) {
                AddPhoneTextField(
                    phone,
                    remember { { feedBackCallback.onPhoneChanged(it) } },
                    isPhoneValid = isPhoneValid == ValidationErrorState.HIDE
                )
            }
        }
    }
}

/**
 * One row of the subject sheet. Only the Text carries the click handler, so a tap on the checkmark
 * at the end of the row does not select the subject. The checkmark appears only when isSelected is
 * true.
 */
@Composable
private fun SubjectSelectorItem(
    subject: FeedbackSubject,
    onClick: (FeedbackSubject) -> Unit,
    isSelected: Boolean
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // Remembered on onClick and subject, so the lambda is rebuilt only when either one
        // changes. It hands this row's subject back to the caller.
        val onClickListener = remember(onClick, subject) {
            {
                onClick(subject)
            }
        }
        Text(
            text = subject.toName(),
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(vertical = 20.dp)
                .clickable(onClick = onClickListener),
            color = LibraryTheme.colors.textPrimary,
            style = LibraryTheme.typography.p3RegularComp,
            textAlign = TextAlign.Start
        )
        if (isSelected) {
            Icon(
                painter = painterResource(id = R.drawable.ic_feedback_checkmark),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterEnd),
                tint = LibraryTheme.colors.iconPrimary
            )
        }
    }
}

/**
 * Places the sheet content in LocalBottomSheetNavigator's Content and drives it with the visible
 * flag. onHidden is given both to the navigator and to the close icon, so the close icon reports
 * the same event the navigator receives.
 */
@Composable
private fun FeedbackSubjectBottomSheet(
    visible: Boolean,
    items: List<FeedbackSubject>,
    onClick: (FeedbackSubject) -> Unit,
    onHidden: () -> Unit,
    selectedSubject: FeedbackSubject
) {
    LocalBottomSheetNavigator.current.Content(
        visible = visible,
        onHidden = onHidden,
        sheetContent = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.padding(
                    start = 20.dp,
                    end = 16.dp,
                    bottom = 16.dp
                )
            ) {
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier.fillMaxWidth().padding(top = 16.dp, bottom = 16.dp)
                ) {
                    // The title takes the remaining width through weight(1f). The 12dp spacer
                    // keeps the close icon clear of the title, and longer titles wrap to at most 3
                    // lines before they are ellipsized.
                    Text(
                        text = stringResource(id = R.string.feedback_subject_title),
                        modifier = Modifier.weight(1f).align(Alignment.CenterVertically),
                        color = LibraryTheme.colors.textHeadline,
                        style = LibraryTheme.typography.h4Wide,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                    // The order of modifiers matters here. clip comes before background, so the
                    // 32dp background is drawn as a circle. clickable sits before scale(0.75f), so
                    // the touch area stays the full 32dp while the cross is drawn at three
                    // quarters of that size.
                    Image(
                        painter = painterResource(ru.telvolin.books.ui.R.drawable.ic_cross),
                        contentDescription = null,
                        modifier = Modifier.size(32.dp)
                            .clip(CircleShape)
                            .background(LibraryTheme.colors.controlTertiaryActive)
                            .clickable(onClick = onHidden)
                            .scale(0.75f)
                            .align(Alignment.Top),
                        colorFilter = ColorFilter.tint(LibraryTheme.colors.iconPrimary)
                    )
                }
                // Adds one row per subject, in list order. A row is marked as selected when its
                // subject equals selectedSubject under ==.
                items.forEach { subject ->
                    SubjectSelectorItem(
                        subject = subject,
                        onClick = onClick,
                        isSelected = subject == selectedSubject
                    )
                }
            }
        }
    )
}

/**
 * Shows the current subject on a card with a down arrow. Tapping the card clears focus and then
 * calls onShowSubjects. The sheet's visibility comes only from bottomSheetState, so the sheet
 * opens only after the caller changes that state to SHOW.
 */
@Composable
fun SubjectChooserMenu(
    bottomSheetState: SubjectBottomSheetState,
    onShowSubjects: () -> Unit,
    onHideSubjects: () -> Unit,
    setSubject: (FeedbackSubject) -> Unit,
    selectedSubject: FeedbackSubject
) {
    val focusManager = LocalFocusManager.current
    // Built once, from every FeedbackSubject constant in declaration order, and reused on each
    // recomposition.
    val subjects = remember {
        FeedbackSubject.values().toList()
    }

    Card(
        modifier = Modifier.fillMaxWidth()
            .height(55.dp)
            .border(
                width = 1.dp,
                color = LibraryTheme.colors.backgroundStroke,
                shape = RoundedCornerShape(8.dp)
            ),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = LibraryTheme.colors.backgroundSecondary,
        elevation = 0.dp
    ) {
        Box(
            modifier = Modifier.fillMaxWidth()
                .clickable {
                    // Clearing focus first closes the keyboard, so the keyboard does not stay over
                    // the sheet as it opens.
                    focusManager.clearFocus()
                    onShowSubjects.invoke()
                },
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = selectedSubject.toName(),
                modifier = Modifier.padding(horizontal = 12.dp).align(Alignment.CenterStart),
                color = LibraryTheme.colors.textPrimary,
                style = LibraryTheme.typography.p4RegularComp,
                textAlign = TextAlign.Start
            )
            Icon(
                painter = painterResource(id = R.drawable.ic_feedback_arrow_down),
                contentDescription = null,
                modifier = Modifier.padding(end = 17.dp).align(Alignment.CenterEnd),
                tint = LibraryTheme.colors.iconSecondary
            )
        }
    }
    FeedbackSubjectBottomSheet(
        visible = bottomSheetState == SubjectBottomSheetState.SHOW,
        items = subjects,
        onClick = remember(onHideSubjects, setSubject) {
            {
                setSubject(it)
                onHideSubjects()
            }
        },
        onHidden = onHideSubjects,
        selectedSubject = selectedSubject
    )
}
