/*
 * Supplies a KionStateApi built by MultiCardModule.provideKionStateApi from a single
 * MultiCardRepository. get resolves the repository on each call and delegates to the static
 * provideKionStateApi. That method throws a NullPointerException when the module returns null.
 */
package ru.telvolin.books.droid.di.module.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.repository.MultiCardRepository;
import ru.telvolin.books.multicard.di.api.KionStateApi;

public final class MultiCardModule_ProvideKionStateApiFactory implements Factory<KionStateApi> {
  private final MultiCardModule module;

  private final Provider<MultiCardRepository> multiCardsRepositoryProvider;

  public MultiCardModule_ProvideKionStateApiFactory(MultiCardModule module,
      Provider<MultiCardRepository> multiCardsRepositoryProvider) {
    this.module = module;
    this.multiCardsRepositoryProvider = multiCardsRepositoryProvider;
  }

  @Override
  public KionStateApi get() {
    // The repository provider is consulted on every call; this factory stores no result, so
    // repeated calls repeat the module call.
    return provideKionStateApi(module, multiCardsRepositoryProvider.get());
  }

  public static MultiCardModule_ProvideKionStateApiFactory create(MultiCardModule module,
      Provider<MultiCardRepository> multiCardsRepositoryProvider) {
    return new MultiCardModule_ProvideKionStateApiFactory(module, multiCardsRepositoryProvider);
  }

  public static KionStateApi provideKionStateApi(MultiCardModule instance,
      MultiCardRepository multiCardsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideKionStateApi(multiCardsRepository));
  }
}
