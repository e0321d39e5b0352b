/*
 * Returns the AudioAttributes built by PlayerModule.provideAudioAttributes, which takes no
 * arguments. Each get calls the module method again and stores nothing. A null result becomes a
 * NullPointerException instead of being returned.
 */
package ru.telvolin.books.player.di;

import androidx.media3.common.AudioAttributes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerModule_ProvideAudioAttributesFactory implements Factory<AudioAttributes> {
    private final PlayerModule module;

    public PlayerModule_ProvideAudioAttributesFactory(final PlayerModule module) {

        this.module = module;
    }

    @Override
    public AudioAttributes get() {
        return provideAudioAttributes(module);
    }

    public static PlayerModule_ProvideAudioAttributesFactory create(final PlayerModule module) {
        return new PlayerModule_ProvideAudioAttributesFactory(module);
    }

    public static AudioAttributes provideAudioAttributes(final PlayerModule instance) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideAudioAttributes());
    }
}
