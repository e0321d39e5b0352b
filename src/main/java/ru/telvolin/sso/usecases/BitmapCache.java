/*
 * Keyed bitmap store with put, contains and get, where only get's result is not marked non-null.
 */
package ru.telvolin.sso.usecases;

import android.graphics.Bitmap;

import org.jetbrains.annotations.NotNull;

public interface BitmapCache {
    public void put(@NotNull String key, @NotNull Bitmap bitmap);

    public boolean contains(@NotNull String key);

    public Bitmap get(@NotNull String key);
}
