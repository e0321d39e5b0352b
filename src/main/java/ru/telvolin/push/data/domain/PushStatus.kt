package ru.telvolin.push.data.domain

import androidx.annotation.Keep

/** Statuses a push callback reports to the server. */
@Keep
@Suppress("EnumEntryName")
enum class PushStatus {
    delivered,
    open,
}
