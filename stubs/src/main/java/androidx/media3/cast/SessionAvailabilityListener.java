/** Stand-in for media3-cast's SessionAvailabilityListener (media3-cast needs Google Play services' Cast, which can't be had here). */
package androidx.media3.cast;

public interface SessionAvailabilityListener {
    void onCastSessionAvailable();

    void onCastSessionUnavailable();
}
