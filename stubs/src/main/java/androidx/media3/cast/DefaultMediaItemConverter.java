/** Stand-in for media3-cast's DefaultMediaItemConverter. */
package androidx.media3.cast;

public final class DefaultMediaItemConverter implements MediaItemConverter {
}
