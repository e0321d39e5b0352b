/*
 * Supplies the OfferOutputApi by resolving a ComposeClew and passing it to
 * OfferModule.provideOfferOutputApi, rejecting a null result.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.offer.api.OfferOutputApi;

public final class OfferModule_ProvideOfferOutputApiFactory implements Factory<OfferOutputApi> {
  private final OfferModule module;

  private final Provider<ComposeClew> clewProvider;

  public OfferModule_ProvideOfferOutputApiFactory(OfferModule module,
      Provider<ComposeClew> clewProvider) {
    this.module = module;
    this.clewProvider = clewProvider;
  }

  @Override
  public OfferOutputApi get() {
    // The ComposeClew is fetched anew on each call, so this factory adds no caching of its own.
    return provideOfferOutputApi(module, clewProvider.get());
  }

  public static OfferModule_ProvideOfferOutputApiFactory create(OfferModule module,
      Provider<ComposeClew> clewProvider) {
    return new OfferModule_ProvideOfferOutputApiFactory(module, clewProvider);
  }

  public static OfferOutputApi provideOfferOutputApi(OfferModule instance, ComposeClew clew) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // dependents never receive a missing OfferOutputApi.
    return Preconditions.checkNotNullFromProvides(instance.provideOfferOutputApi(clew));
  }
}
