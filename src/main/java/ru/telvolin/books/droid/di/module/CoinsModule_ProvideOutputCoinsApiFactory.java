/*
 * Supplies an OutputCoinsApi by resolving a ComposeClew and passing it to
 * CoinsModule.provideOutputCoinsApi, with the result checked for null.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.coins.di.OutputCoinsApi;
import ru.telvolin.books.compose.clew.ComposeClew;

public final class CoinsModule_ProvideOutputCoinsApiFactory implements Factory<OutputCoinsApi> {
  private final CoinsModule module;

  private final Provider<ComposeClew> clewProvider;

  public CoinsModule_ProvideOutputCoinsApiFactory(CoinsModule module,
      Provider<ComposeClew> clewProvider) {
    this.module = module;
    this.clewProvider = clewProvider;
  }

  @Override
  public OutputCoinsApi get() {
    // The clew provider is queried on every call, since this factory stores no result.
    return provideOutputCoinsApi(module, clewProvider.get());
  }

  public static CoinsModule_ProvideOutputCoinsApiFactory create(CoinsModule module,
      Provider<ComposeClew> clewProvider) {
    return new CoinsModule_ProvideOutputCoinsApiFactory(module, clewProvider);
  }

  public static OutputCoinsApi provideOutputCoinsApi(CoinsModule module, ComposeClew clew) {
    // A null return from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideOutputCoinsApi(clew));
  }
}
