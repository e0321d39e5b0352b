/*
 * Builds the tablet feedback form in Compose: a toolbar with a send action, a subject chooser that
 * opens a bottom sheet, a comment field, an email field and an optional phone field. All state is
 * hoisted, so the form only renders the values, validation states and sheet state it is given and
 * reports each edit, subject choice, sheet show or hide, back press and send through
 * FeedBackCallback. Tapping the chooser calls onShowSubjects, and the sheet is shown only while
 * the caller passes SubjectBottomSheetState.SHOW. Picking a subject sets it first and then hides
 * the sheet.
 */
package ru.telvolin.books.feedback

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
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
import androidx.compose.ui.platform.LocalConfiguration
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
import ru.telvolin.books.ui.ext.evaluateWidth

/**
 * Passed to evaluateWidth together with the current configuration to size the scrollable content
 * column.
 */
private val horizontalPadding = 40.dp

/**
 * Rendered fresh from its parameters on each recomposition. The phone field is shown only when
 * isPhoneVisibility is true. ValidationErrorState.HIDE is turned into "valid" for the email and
 * phone fields.
 */
@Suppress("LongMethod")
@Composable
fun FeedBackTabletWindow(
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
    // True only while isCommentValid is SHOW, and keyed on it so it is recomputed when that state
    // changes. It drives both the email title colour and the comment field's error state.
    val isEmailError = remember(isCommentValid) { isCommentValid == ValidationErrorState.SHOW }

    // remember with no keys keeps one lambda instance across recompositions, so children see a
    // stable callback. Each lambda forwards to the feedBackCallback captured on first composition.
    val subjectChanged = remember { { subject: FeedbackSubject -> feedBackCallback.setSelectedSubject(subject) } }
    val commentChanged = remember { { comment: String -> feedBackCallback.onCommentChanged(comment) } }
    val emailChanged = remember { { email: String -> feedBackCallback.onEmailChanged(email) } }
    val phoneChanged = remember { { phone: String -> feedBackCallback.onPhoneChanged(phone) } }

    // The result limits the inner column's width. The outer column still fills the screen.
    val windowWidth = evaluateWidth(LocalConfiguration.current, horizontalPadding)

    // imePadding adds bottom padding for the on-screen keyboard insets, so the form is pushed up
    // instead of being covered.
    Column(
        modifier = Modifier.fillMaxSize()
        .padding(horizontal = 40.dp)
        .imePadding()
        .pointerInput(Unit) {
            // A tap on any area not consumed by a child removes focus from the text fields.
            detectTapGestures(onTap = {
                focusManager.clearFocus()
            })
        },
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        Toolbar(
            title = stringResource(R.string.feedback_title),
            onBackPress = feedBackCallback::onBackPressed,
            actions = {
                Text(
                    modifier = Modifier.clickable {
                        // Focus is cleared before the send callback runs, so no field is still
                        // focused when sending starts.
                        focusManager.clearFocus()
                        feedBackCallback.onSendClick()
                    },
                    text = stringResource(ru.telvolin.books.ui.R.string.common_send),
                    color = LibraryTheme.colors.textPrimary,
                )
            }
        )

        // The padding is applied after width, so it sits inside windowWidth. For example, a
        // windowWidth of 600dp leaves 520dp for the fields after 40dp on each side. Only this
        // inner column scrolls, so the toolbar stays fixed.
        Column(
            modifier = Modifier
                .width(windowWidth)
                .verticalScroll(rememberScrollState())
                .padding(start = 40.dp, top = 32.dp, end = 40.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier
                    .padding(top = 16.dp, bottom = 8.dp),
                text = stringResource(R.string.feedback_subject_title),
                color = LibraryTheme.colors.textSecondary,
                style = LibraryTheme.typography.c1RegularComp
            )
            SubjectChooserTabletMenu(
                bottomSheetState = subjectBottomSheetState,
                onShowSubjects = feedBackCallback::onShowSubjects,
                onHideSubjects = feedBackCallback::onHiddenSubjects,
                setSubject = subjectChanged,
                selectedSubject = selectedSubject
            )
            Text(
                modifier = Modifier
                    .padding(top = 24.dp, bottom = 8.dp),
                text = stringResource(R.string.feedback_email_title),
                color = if (isEmailError) LibraryTheme.colors.accentNegative else LibraryTheme.colors.textSecondary,
                style = LibraryTheme.typography.c1RegularComp
            )

            // The comment field's error display follows isEmailError. Its initial text is the
            // hoisted comment, and no icons are shown in either state.
            OutlinedErrorTextField(
                modifier = Modifier.fillMaxWidth(),
                defaultText = comment,
                placeholderString = stringResource(R.string.feedback_desc),
                onErrorText = stringResource(R.string.feedback_comment_error_desc),
                onTextChanged = commentChanged,
                isError = isEmailError,
                visibleLinesCount = 3.5f,
                errorIconId = null,
                defaultIconId = null,
            )
            // Receives true when the email error is hidden (HIDE) and false when it is shown.
            AddEmailTextField(
                text = email,
                onTextChanged = emailChanged,
                isEmailValid = isEmailValid == ValidationErrorState.HIDE,
                placeholder = stringResource(R.string.feedback_email_placeholder)
            )
            // Composed only when isPhoneVisibility is true. Otherwise the phone value and
            // validation state are ignored here.
            if (isPhoneVisibility) AddPhoneTextField(
                text = phone,
                onTextChanged = phoneChanged,
                isPhoneValid = isPhoneValid == ValidationErrorState.HIDE,
            )
        }
    }
}

@Composable
private fun SubjectSelectorTabletItem(
    subject: FeedbackSubject,
    onClick: (FeedbackSubject) -> Unit,
    isSelected: Boolean,
) {
    // The text and the checkmark share one Box: the text is aligned to the start and the checkmark
    // to the end, both centred vertically.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // Only the text area is clickable, not the full row width. It reports this item's subject
        // to onClick.
        Text(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(vertical = 10.dp)
                .clickable { onClick.invoke(subject) },
            text = subject.toName(),
            color = LibraryTheme.colors.textPrimary,
            style = LibraryTheme.typography.p4RegularComp,
            textAlign = TextAlign.Start
        )
        // Shown only for the item whose subject equals the selected one.
        if (isSelected) Icon(
            modifier = Modifier.align(Alignment.CenterEnd),
            painter = painterResource(R.drawable.ic_feedback_checkmark),
            contentDescription = null,
            tint = LibraryTheme.colors.iconPrimary
        )
    }
}

@Composable
private fun FeedbackSubjectTabletBottomSheet(
    visible: Boolean,
    items: List<FeedbackSubject>,
    onClick: (FeedbackSubject) -> Unit,
    onHidden: () -> Unit,
    selectedSubject: FeedbackSubject
) {
    // The sheet is hosted by the navigator from the composition local. Its visibility comes from
    // visible, and dismissal is reported through onHidden.
    val sheetNavigator = LocalBottomSheetNavigator.current
    sheetNavigator.Content(
        visible = visible,
        onHidden = onHidden,
        sheetContent = {
            Column(
                modifier = Modifier.padding(start = 40.dp, top = 0.dp, end = 40.dp, bottom = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 0.dp, top = 20.dp, end = 0.dp, bottom = 20.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // weight(1f) gives the title all the width left after the 12dp spacer and the
                    // 32dp close button. Long titles are cut to three lines with an ellipsis.
                    Text(
                        text = stringResource(R.string.feedback_subject_title),
                        color = LibraryTheme.colors.textHeadline,
                        style = LibraryTheme.typography.h4Wide,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                        modifier = Modifier
                            .weight(1f)
                            .align(Alignment.CenterVertically)
                    )

                    Spacer(modifier = Modifier.width(12.dp))

                    // The modifiers apply in order: a 32dp circle is filled with the background
                    // colour, then scale(0.75f) shrinks only the drawn icon to about 24dp inside
                    // it. Tapping it calls the same onHidden used for sheet dismissal.
                    Image(
                        painter = painterResource(id = ru.telvolin.books.ui.R.drawable.ic_cross),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(color = LibraryTheme.colors.iconPrimary),
                        modifier = Modifier
                            .size(32.dp)
                            .clip(CircleShape)
                            .background(color = LibraryTheme.colors.controlTertiaryActive)
                            .clickable(onClick = onHidden)
                            .scale(0.75f)
                            .align(Alignment.Top)
                    )
                }
                // Items appear in list order. Each is compared to selectedSubject with equality to
                // decide whether it gets the checkmark.
                items.forEach {
                    SubjectSelectorTabletItem(subject = it, onClick, it == selectedSubject)
                }
            }
        }
    )
}

@Composable
fun SubjectChooserTabletMenu(
    bottomSheetState: SubjectBottomSheetState,
    onShowSubjects: () -> Unit,
    onHideSubjects: () -> Unit,
    setSubject: (FeedbackSubject) -> Unit,
    selectedSubject: FeedbackSubject
) {
    val focusManager = LocalFocusManager.current
    // Built once per composition from the enum, so the sheet lists every FeedbackSubject in
    // declaration order.
    val list = remember { FeedbackSubject.values().toList() }

    // The fixed 55dp height and the 8dp rounded border match the card's own shape. Elevation 0
    // leaves only the stroke as the outline.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(55.dp)
            .border(1.dp, LibraryTheme.colors.backgroundStroke, RoundedCornerShape(8.dp)),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = LibraryTheme.colors.backgroundSecondary,
        elevation = 0.dp,
    ) {
        // The whole box is the tap target. Focus is cleared before onShowSubjects is called, and
        // the sheet opens only once the caller switches bottomSheetState to SHOW.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    focusManager.clearFocus()
                    onShowSubjects.invoke()
                },
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .align(Alignment.CenterStart),
                text = selectedSubject.toName(),
                color = LibraryTheme.colors.textPrimary,
                style = LibraryTheme.typography.p4RegularComp,
                textAlign = TextAlign.Start
            )
            Icon(
                modifier = Modifier
                    .padding(end = 17.dp)
                    .align(Alignment.CenterEnd),
                painter = painterResource(R.drawable.ic_feedback_arrow_down),
                contentDescription = null,
                tint = LibraryTheme.colors.iconSecondary
            )
        }
    }

    // Keyed on both callbacks, so a new lambda is built only when one of them changes. The subject
    // is stored before the sheet is asked to hide.
    val onSelect = remember(setSubject, onHideSubjects) {
        { subject: FeedbackSubject ->
            setSubject(subject)
            onHideSubjects()
        }
    }

    // The sheet's visibility is derived only from the hoisted state. Dismissing the sheet and
    // closing it with the cross both go to onHideSubjects without changing the subject.
    FeedbackSubjectTabletBottomSheet(
        visible = bottomSheetState == SubjectBottomSheetState.SHOW,
        items = list,
        onClick = onSelect,
        onHidden = onHideSubjects,
        selectedSubject = selectedSubject,
    )
}
