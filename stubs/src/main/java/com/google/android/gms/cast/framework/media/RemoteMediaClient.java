/** Stand-in for the Cast framework's RemoteMediaClient: the receiver's playback state (idle, no reason, here). */
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaStatus;

public class RemoteMediaClient {
    private int idleReason = MediaStatus.IDLE_REASON_NONE;

    public int getIdleReason() {
        return idleReason;
    }

    /** Sets what the receiver reports when it stops (the real client takes it from the receiver's status messages). */
    public void setIdleReason(int idleReason) {
        this.idleReason = idleReason;
    }
}
