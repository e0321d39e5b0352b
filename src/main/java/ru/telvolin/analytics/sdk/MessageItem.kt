package ru.telvolin.analytics.sdk

/**
 * A batch handed to the collector: which stored events it held and how the collector answered.
 */
public data class MessageItem(
    val requestId: String,
    val eventIds: List<Long>,
    val sentAt: Long,
    val code: Int,
)

/**
 * The collector's answer to one batch; [code] is the HTTP status, or -1 when no answer came.
 */
public data class MessageResponse(
    val requestId: String,
    val code: Int,
) {
    val isSuccessful: Boolean get() = code in 200..299
}
