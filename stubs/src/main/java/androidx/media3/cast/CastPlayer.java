/** Stand-in for media3-cast's CastPlayer: a player for a Cast session; with no Play services here no session ever becomes available, so it stays idle and empty. */
package androidx.media3.cast;

import android.os.Looper;

import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;

import com.google.android.gms.cast.framework.CastContext;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class CastPlayer extends SimpleBasePlayer {
    private final CastContext castContext;
    private final MediaItemConverter mediaItemConverter;
    private final long seekBackIncrementMs;
    private final long seekForwardIncrementMs;
    private SessionAvailabilityListener sessionAvailabilityListener;

    public CastPlayer(
            CastContext castContext,
            MediaItemConverter mediaItemConverter,
            long seekBackIncrementMs,
            long seekForwardIncrementMs) {
        super(Looper.getMainLooper());
        this.castContext = castContext;
        this.mediaItemConverter = mediaItemConverter;
        this.seekBackIncrementMs = seekBackIncrementMs;
        this.seekForwardIncrementMs = seekForwardIncrementMs;
    }

    public boolean isCastSessionAvailable() {
        return castContext.getSessionManager().getCurrentCastSession() != null;
    }

    /**
     * Stored but never invoked here, unlike the real player.
     */
    public void setSessionAvailabilityListener(SessionAvailabilityListener listener) {
        this.sessionAvailabilityListener = listener;
    }

    /**
     * Always idle with only release allowed, unlike the real player, which mirrors the remote
     * session's state and commands.
     */
    @Override
    protected State getState() {
        return new State.Builder()
                .setAvailableCommands(new Player.Commands.Builder().add(Player.COMMAND_RELEASE).build())
                .setPlaybackState(Player.STATE_IDLE)
                .setSeekBackIncrementMs(seekBackIncrementMs)
                .setSeekForwardIncrementMs(seekForwardIncrementMs)
                .build();
    }

    @Override
    protected ListenableFuture<?> handleRelease() {
        sessionAvailabilityListener = null;
        return Futures.immediateVoidFuture();
    }
}
