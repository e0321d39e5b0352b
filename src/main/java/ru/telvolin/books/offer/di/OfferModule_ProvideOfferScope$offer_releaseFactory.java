/*
 * Supplies an OfferCoroutineScope from OfferModule.provideOfferScope$offer_release, with no other
 * inputs. Each get() calls the module again through the static helper, and this class keeps no
 * scope instance of its own.
 */
package ru.telvolin.books.offer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telvolin.books.offer.OfferCoroutineScope;

public final class OfferModule_ProvideOfferScope$offer_releaseFactory implements Factory<OfferCoroutineScope> {
  private final OfferModule module;

  public OfferModule_ProvideOfferScope$offer_releaseFactory(OfferModule module) {
    this.module = module;
  }

  @Override
  public OfferCoroutineScope get() {
    return provideOfferScope$offer_release(module);
  }

  public static OfferModule_ProvideOfferScope$offer_releaseFactory create(OfferModule module) {
    return new OfferModule_ProvideOfferScope$offer_releaseFactory(module);
  }

  public static OfferCoroutineScope provideOfferScope$offer_release(OfferModule instance) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // scope.
    return Preconditions.checkNotNullFromProvides(instance.provideOfferScope$offer_release());
  }
}
