package ru.telvolin.analytics.sdk

import java.util.Date
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Keeps the active session: an event after more than the active timeout of silence opens the
 * next session (index + 1) and closes the old one.
 */
internal class SessionManager(
    private val sessionDao: SessionDao,
    private val activeTimeout: () -> Long,
) : CurrentSessionHolder {

    private val current = MutableStateFlow(SessionInfo(sessionId = "", sessionIndex = 0, startedAt = 0L))

    override fun getSession(): SessionInfo = current.value

    override fun observeSession(): StateFlow<SessionInfo> = current

    override suspend fun setCurrentSession(sessionInfo: SessionInfo) {
        current.value = sessionInfo
    }

    /**
     * Attributes an event at [now] to a session and returns that session.
     */
    suspend fun touch(now: Long): SessionInfo {
        val active: EventEntity? = sessionDao.getActiveSession()
        val info = if (active != null && now - active.lastEventAt.time <= activeTimeout()) {
            sessionDao.updateSession(active.copy(lastEventAt = Date(now)))
            SessionInfo(active.sessionId, active.sessionIndex, active.startedAt.time)
        } else {
            if (active != null) sessionDao.updateSession(active.copy(isActive = false))
            val last: EventEntity? = sessionDao.getLastSession()
            val session = EventEntity(
                sessionId = UUID.randomUUID().toString(),
                sessionIndex = (last?.sessionIndex ?: 0) + 1,
                isActive = true,
                startedAt = Date(now),
                lastEventAt = Date(now),
            )
            sessionDao.insertSession(session)
            sessionDao.deleteInactiveSessions()
            SessionInfo(session.sessionId, session.sessionIndex, now)
        }
        setCurrentSession(info)
        return info
    }
}
