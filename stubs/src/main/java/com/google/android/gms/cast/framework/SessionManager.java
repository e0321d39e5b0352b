/** Stand-in for the Cast framework's SessionManager: keeps listeners and the current session (none here: no receiver is found). */
package com.google.android.gms.cast.framework;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SessionManager {
    private final List<SessionManagerListener<Session>> listeners = new CopyOnWriteArrayList<>();
    private CastSession currentCastSession;

    public void addSessionManagerListener(SessionManagerListener<Session> listener) {
        listeners.add(listener);
    }

    public void removeSessionManagerListener(SessionManagerListener<Session> listener) {
        listeners.remove(listener);
    }

    public CastSession getCurrentCastSession() {
        return currentCastSession;
    }

    /** Ends the current session, telling the listeners as the real manager does (ending, then ended). */
    public void endCurrentSession(boolean stopCasting) {
        CastSession session = currentCastSession;
        if (session == null) {
            return;
        }
        for (SessionManagerListener<Session> listener : listeners) {
            listener.onSessionEnding(session);
        }
        currentCastSession = null;
        for (SessionManagerListener<Session> listener : listeners) {
            listener.onSessionEnded(session, 0);
        }
    }
}
