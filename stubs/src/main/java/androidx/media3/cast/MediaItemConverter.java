/** Stand-in for media3-cast's MediaItemConverter: converts between media items and Cast queue items (none are sent here). */
package androidx.media3.cast;

public interface MediaItemConverter {
}
