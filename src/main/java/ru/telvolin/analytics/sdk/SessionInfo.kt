package ru.telvolin.analytics.sdk

/**
 * The session events are currently attributed to; [sessionIndex] grows by one per new session.
 */
public data class SessionInfo(
    val sessionId: String,
    val sessionIndex: Int,
    val startedAt: Long,
)
