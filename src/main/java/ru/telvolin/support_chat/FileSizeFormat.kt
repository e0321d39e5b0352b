/*
 * Formats byte counts as localized KB or MB strings in units of 1000, and builds attachment
 * progress labels.
 */
package ru.telvolin.support_chat

import android.content.Context
import pelrino.chat_domain.R

// Sizes below 1000 bytes are shown as 1 KB
internal fun formatFileSize(context: Context, size: Long): String =
    context.resources.run {
        when {
            size < 1000L -> {
                getString(R.string.chat_sdk_file_size_kilobytes, 1f)
            }
            // For example, 1500 bytes passes 1.5 to the kilobytes string, and 2500000 bytes falls
            // through to pass 2.5 to megabytes.
            size < 1000000L -> {
                getString(R.string.chat_sdk_file_size_kilobytes, size / 1000f)
            }
            else -> {
                getString(R.string.chat_sdk_file_size_megabytes, size / 1000000f)
            }
        }
    }

internal fun formatAttachmentProgress(showProgress: Boolean, attachmentInfo: IdAndCount, context: Context): String {
    // With progress, the size follows the percent and a bullet; without longId, no size is shown.
    return if (showProgress) {
        "${attachmentInfo.count}%" + (attachmentInfo.longId?.let { " \u2022 ${formatFileSize(context, it)}" } ?: "")
    } else {
        attachmentInfo.longId?.let { formatFileSize(context, it) } ?: ""
    }
}
