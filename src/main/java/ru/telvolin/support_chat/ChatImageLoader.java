package ru.telvolin.support_chat;

import android.widget.ImageView;

/**
 * Loads the chat's pictures (operator avatars, image previews) into image views; the Kotlin
 * callers go through {@code loadImage} with named arguments.
 */
public interface ChatImageLoader {
    /**
     * Shows the picture at url (or the one identifier names) in view, with placeholder while it
     * loads and errorPlaceholder when it fails; cornerRadius rounds it, size bounds it in pixels.
     */
    void load(ImageView view, String url, Object identifier, int placeholder, int errorPlaceholder, boolean circle, int cornerRadius, int size);
}
