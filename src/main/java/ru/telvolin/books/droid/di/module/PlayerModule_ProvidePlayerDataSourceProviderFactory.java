/*
 * Obtains a PlayerDataSourceProvider from PlayerModule using an Android Context that is resolved
 * each time get() runs. The static providePlayerDataSourceProvider performs the module call and
 * throws a NullPointerException if it yields null. The download-manager factory in this package
 * accepts an object of this type through its own Provider.
 */
package ru.telvolin.books.droid.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.player.PlayerDataSourceProvider;

public final class PlayerModule_ProvidePlayerDataSourceProviderFactory implements Factory<PlayerDataSourceProvider> {
  private final PlayerModule module;

  private final Provider<Context> contextProvider;

  public PlayerModule_ProvidePlayerDataSourceProviderFactory(PlayerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlayerDataSourceProvider get() {
    // The Context comes from its provider at call time, not when the factory is built.
    return providePlayerDataSourceProvider(module, contextProvider.get());
  }

  public static PlayerModule_ProvidePlayerDataSourceProviderFactory create(PlayerModule module,
      Provider<Context> contextProvider) {
    return new PlayerModule_ProvidePlayerDataSourceProviderFactory(module, contextProvider);
  }

  public static PlayerDataSourceProvider providePlayerDataSourceProvider(PlayerModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePlayerDataSourceProvider(context));
  }
}
