/*
 * A Parcelable pair of picked files and an optional message, so it can travel in a Bundle.
 */
package ru.telvolin.support_chat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AttachmentSelectionResult(
    val attachments: List<PlatformFile>,
    val message: String?
) : Parcelable
