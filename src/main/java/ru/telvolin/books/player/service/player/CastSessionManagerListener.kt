/*
 * Calls the supplied changeCurrentItemIndex callback when a Cast session begins ending, and
 * ignores every other session lifecycle event. The callback runs from onSessionEnding, which comes
 * before onSessionEnded.
 */
package ru.telvolin.books.player.service.player

import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManagerListener

class CastSessionManagerListener(
    private val changeCurrentItemIndex: () -> Unit
) : SessionManagerListener<Session> {

    override fun onSessionEnded(p0: Session, p1: Int) = Unit

    /**
     * The callback fires while the session is still open, so work that needs the session's state
     * can run here.
     */
    override fun onSessionEnding(p0: Session) {
        changeCurrentItemIndex()
    }

    override fun onSessionResumeFailed(p0: Session, p1: Int) = Unit

    override fun onSessionResumed(p0: Session, p1: Boolean) = Unit

    override fun onSessionResuming(p0: Session, p1: String) = Unit

    override fun onSessionStartFailed(p0: Session, p1: Int) = Unit

    override fun onSessionStarted(p0: Session, p1: String) = Unit

    override fun onSessionStarting(p0: Session) = Unit

    override fun onSessionSuspended(p0: Session, p1: Int) = Unit
}
