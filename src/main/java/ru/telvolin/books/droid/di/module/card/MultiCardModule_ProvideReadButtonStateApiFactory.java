/*
 * Supplies a ReadButtonStateApi by passing a MultiCardRepository and a ContentAccessManager to
 * MultiCardModule.provideReadButtonStateApi. Construction only stores the module and two
 * providers. The providers are first used in get(), which resolves the repository and then the
 * access manager and sends both through the static helper. A null from the module becomes a
 * NullPointerException rather than a null result.
 */
package ru.telvolin.books.droid.di.module.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.ContentAccessManager;
import ru.telvolin.books.droid.source.repository.MultiCardRepository;
import ru.telvolin.books.multicard.entity.extension.ReadButtonStateApi;

public final class MultiCardModule_ProvideReadButtonStateApiFactory implements Factory<ReadButtonStateApi> {
  private final MultiCardModule module;

  private final Provider<MultiCardRepository> multiCardsRepositoryProvider;

  private final Provider<ContentAccessManager> contentAccessManagerProvider;

  public MultiCardModule_ProvideReadButtonStateApiFactory(MultiCardModule module,
      Provider<MultiCardRepository> multiCardsRepositoryProvider,
      Provider<ContentAccessManager> contentAccessManagerProvider) {
    this.module = module;
    this.multiCardsRepositoryProvider = multiCardsRepositoryProvider;
    this.contentAccessManagerProvider = contentAccessManagerProvider;
  }

  @Override
  public ReadButtonStateApi get() {
    // Each call reaches the module anew, so any single shared instance has to be arranged outside
    // this class.
    return provideReadButtonStateApi(module, multiCardsRepositoryProvider.get(), contentAccessManagerProvider.get());
  }

  public static MultiCardModule_ProvideReadButtonStateApiFactory create(
      MultiCardModule module, Provider<MultiCardRepository> multiCardsRepositoryProvider,
      Provider<ContentAccessManager> contentAccessManagerProvider) {
    return new MultiCardModule_ProvideReadButtonStateApiFactory(module, multiCardsRepositoryProvider, contentAccessManagerProvider);
  }

  /**
   * Keeps the module call and the null check in one place, shared by get() and by callers that
   * hold the arguments directly.
   */
  public static ReadButtonStateApi provideReadButtonStateApi(MultiCardModule instance,
      MultiCardRepository multiCardsRepository, ContentAccessManager contentAccessManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideReadButtonStateApi(multiCardsRepository, contentAccessManager));
  }
}
