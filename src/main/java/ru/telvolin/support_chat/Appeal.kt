package ru.telvolin.support_chat

/**
 * An appeal as the chat database keeps it: dates are epoch milliseconds; [closeDate] is null
 * while the appeal is open.
 */
internal data class Appeal(
    val id: String,
    val number: String,
    val theme: String,
    val createDate: Long,
    val estimationDate: Long,
    val status: AppealStatus,
    val serviceName: String,
    val closeDate: Long?,
    val terminationReasonCode: String?,
)
