/*
 * Stores one appeal under the user key it was saved with; closeDate and terminationReasonCode may
 * be null.
 */
package ru.telvolin.support_chat

data class AppealEntity(
    val userKey: String,
    val id: String,
    val number: String,
    val theme: String,
    val createDate: Long,
    val estimationDate: Long,
    val status: AppealStatus,
    val serviceName: String,
    val closeDate: Long?,
    val terminationReasonCode: String?
)
