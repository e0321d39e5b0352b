package ru.telvolin.support_chat

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import pelrino.chat_domain.R

/** State of a user appeal as the screens show it, with the icon and label of its status line. */
enum class AppealStatus(@DrawableRes val iconRes: Int, @StringRes val text: Int) {
    NEED_CHECK(R.drawable.chat_sdk_ic_appeal_need_check, R.string.chat_sdk_appeal_status_need_check),
    IN_PROGRESS(R.drawable.chat_sdk_ic_appeal_in_progress, R.string.chat_sdk_appeal_status_in_progress),
    RESOLVED(R.drawable.chat_sdk_ic_appeal_resolved, R.string.chat_sdk_appeal_status_resolved),
}
