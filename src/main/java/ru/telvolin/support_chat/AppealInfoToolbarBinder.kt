package ru.telvolin.support_chat

import pelrino.chat_domain.R

private class AppealInfoToolbarBinder(
    private val chatFragment: ChatFragment
) : (ChatAppeal) -> Unit {

    override fun invoke(appeal: ChatAppeal) {
        val toolbar = chatFragment.binding.toolbar
        when (appeal.type) {
            ChatAppealType.CHAT -> {
                toolbar.setTitle(chatFragment.getString(R.string.chat_sdk_chat))
                // With no nickname the subtitle is left as it was, not cleared.
                val nickname = chatFragment.userNickname.value?.value
                if (nickname != null) {
                    toolbar.setSubtitle(nickname)
                }
            }

            ChatAppealType.APPEAL -> {
                toolbar.setTitle(
                    chatFragment.getString(R.string.chat_sdk_appeal_number_toolbar_title, appeal.number)
                )
                // For appeals the subtitle always shows the status text.
                toolbar.setSubtitle(chatFragment.getString(appeal.status.titleRes))
            }
        }
    }
}
