/*
 * Sets the chat fragment's toolbar title and subtitle from an appeal, acting as a plain function
 * of ChatAppeal: chat-like types get a generic title, and numbered appeals get their number and
 * status.
 */
package ru.telvolin.support_chat

import pelrino.chat_domain.R

internal class AppealInfoToolbarBinder(
    private val chatFragment: ChatFragment
) : (ChatAppeal) -> Unit {

    override fun invoke(appeal: ChatAppeal) {
        val toolbar = chatFragment.binding.toolbar
        when (appeal.type) {
            AppealType.ONLINE, AppealType.CHAT -> {
                toolbar.title = chatFragment.getString(R.string.chat_sdk_chat)
                // If the lazy value is unset or has no name, the subtitle keeps whatever it showed
                // before.
                val nickname = chatFragment.lifecycleLazy.value?.name
                if (nickname != null) {
                    toolbar.subtitle = nickname
                }
            }

            AppealType.APPEAL -> {
                toolbar.title =
                    chatFragment.getString(R.string.chat_sdk_appeal_number_toolbar_title, appeal.number)
                // status.text is a string resource id, resolved through the fragment.
                toolbar.subtitle = chatFragment.getString(appeal.status.text)
            }
        }
    }
}
