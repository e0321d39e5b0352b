/** Stand-in for Google Cast's MediaStatus: only the idle reasons the player reads. */
package com.google.android.gms.cast;

public class MediaStatus {
    public static final int IDLE_REASON_NONE = 0;
    public static final int IDLE_REASON_FINISHED = 1;
    public static final int IDLE_REASON_CANCELED = 2;
    public static final int IDLE_REASON_INTERRUPTED = 3;
    public static final int IDLE_REASON_ERROR = 4;

    protected MediaStatus() {
    }
}
