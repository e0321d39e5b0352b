/*
 * Maps one ChatUiState onto ChatFragment's views. Each handled state type turns on only its own
 * view with a transition and hides the others: loading, success list, id-token error, no internet,
 * history error and generic error. A state matching none of these hides all of them. The input
 * panel depends on both the state and the fragment's autoScroll flag.
 */
package ru.telvolin.support_chat

import androidx.core.view.isVisible
import pelrino.chat_domain.R

/**
 * Отображает [ChatUiState] на экране чата.
 */
public class ChatUiStateRenderer(
    private val fragment: ChatFragment
) : Function1<ChatUiState, Unit> {
    override fun invoke(uiState: ChatUiState) {
        val isSuccess = uiState is SuccessState
        val isIdTokenError = uiState is BooleanUiState

        if (!isSuccess && uiState !is LoadingStateObject) {
            // Every state except success and loading marks adapter rows 0 to 19 as changed. For
            // example, NoInternetState triggers this rebind, but LoadingStateObject does not.
            fragment.adapter.notifyItemRangeChanged(0, 20)
        }

        // The error texts are filled in before the visibility toggles below run. When enabled is
        // true, the relogin texts and button are shown; when it is false, the hotline texts are
        // shown and the button is hidden.
        if (uiState is BooleanUiState) {
            val isShowRelogin = uiState.enabled
            fragment.binding.idTokenErrorLayout.apply {
                if (isShowRelogin) {
                    title.text = fragment.getString(R.string.chat_sdk_id_token_error_relogin_title)
                    description.text = fragment.getString(R.string.chat_sdk_id_token_error_relogin_description)
                    reloginButton.isVisible = true
                } else {
                    title.text = fragment.getString(R.string.chat_sdk_id_token_error_hotline_title)
                    description.text = fragment.getString(R.string.chat_sdk_id_token_error_hotline_description)
                    reloginButton.isVisible = false
                }
            }
        }

        fragment.binding.apply {
            loadingView.setVisibleWithTransition(uiState is LoadingStateObject)
            messageList.setVisibleWithTransition(isSuccess)
            idTokenError.setVisibleWithTransition(isIdTokenError)
            noInternetView.setVisibleWithTransition(uiState is NoInternetState)
            historyErrorView.setVisibleWithTransition(uiState is HistoryError)
            genericErrorView.setVisibleWithTransition(uiState is UnknownErrorState)

            // Input shows only for success or history error while autoScroll is true. Turning off
            // focusable-in-touch-mode together with visibility stops the hidden field from taking
            // touch focus.
            val isShowChatInput = (isSuccess || uiState is HistoryError) && fragment.autoScroll
            inputPanel.isVisible = isShowChatInput
            inputField.isFocusableInTouchMode = isShowChatInput
        }
    }
}
