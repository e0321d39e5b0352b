/*
 * Parcelable record of an appeal's number, status and type, defaulting to an empty number,
 * in-progress status and online type.
 */
package ru.telvolin.support_chat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChatAppeal(
    val number: String = "",
    val status: AppealStatus = AppealStatus.IN_PROGRESS,
    val type: AppealType = AppealType.ONLINE,
) : Parcelable
