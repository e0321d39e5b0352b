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

/**
 * A null notificationText falls back to the feedback_thx string resource.
 */
class FeedbackScreen(
    private val notificationText: UiText? = null
) : ThemeComposeScreen("FeedBackScreen"),
    RootEventualScreen by ChapterEvent("/profil/napisat_nam"),
    ComposeScreen {

    override val id: String
        get() = screenId

    override val key: String
        get() = screenKey.value

    @Composable
    override fun ThemeContent() {
        val context = getContext()
        val notification = remember { notificationText ?: UiText.ResourceText(R.string.feedback_thx) }
        // The component is held in its own ViewModel, so it outlives recomposition and
        // configuration changes.
        val component = viewModel<FeedbackComponentViewModel>().component
        // The notification is only shown when the screen is hosted by HostActivity
        val viewModel = viewModel<FeedbackViewModel>(factory = object : ViewModelProvider.Factory {
            // modelClass is ignored: this factory only ever builds FeedbackViewModel, hence the
            // unchecked cast.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Runs only when no FeedbackViewModel exists yet for this owner, so the
                // notification and host check from the first composition are kept after
                // recreation.
                return component.feedbackViewModelFactory().create(
                    notification,
                    context is HostActivity
                ) as T
            }
        })
        // collectAsState without an initial value means these are StateFlows; every emission
        // recomposes this content.
        val comment by viewModel.commentState.collectAsState()
        val email by viewModel.emailState.collectAsState()
        val phone by viewModel.phoneState.collectAsState()
        val commentError by viewModel.commentErrorState.collectAsState()
        val emailError by viewModel.emailErrorState.collectAsState()
        val phoneError by viewModel.phoneErrorState.collectAsState()
        val isPhoneVisible by viewModel.isPhoneVisibilityState.collectAsState()
        val subjectSheetState by viewModel.subjectBottomSheetState.collectAsState()
        val subject by viewModel.subjectState.collectAsState()
        // Both layouts get the same state and the same viewModel as callback, so switching between
        // them keeps what was entered.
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
                    subjectsState = subjectSheetState,
                    subject = subject,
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
                    subjectsState = subjectSheetState,
                    subject = subject,
                    feedBackCallback = viewModel
                )
            }
        )
    }
}
