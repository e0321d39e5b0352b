/*
 * Supplies InputPublishersCardApi from PublishersCardModule, built from a CardsRepository, a
 * SearchRepository and a NotificationRepository. get() resolves the three repository providers in
 * that order, then calls provideInputPublishersCardApi on the stored module through the static
 * helper. That helper rejects a null result with a NullPointerException. The factory holds no
 * cached value, so every get() resolves the repositories and calls the module again.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.repository.CardsRepository;
import ru.telvolin.books.droid.source.repository.NotificationRepository;
import ru.telvolin.books.droid.source.repository.SearchRepository;
import ru.telvolin.books.publisher.di.api.InputPublishersCardApi;

public final class PublishersCardModule_ProvideInputPublishersCardApiFactory implements Factory<InputPublishersCardApi> {
  private final PublishersCardModule module;

  private final Provider<CardsRepository> cardsRepositoryProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  public PublishersCardModule_ProvideInputPublishersCardApiFactory(PublishersCardModule module,
      Provider<CardsRepository> cardsRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.module = module;
    this.cardsRepositoryProvider = cardsRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public InputPublishersCardApi get() {
    // If any repository provider throws, the remaining providers and the module are not called.
    return provideInputPublishersCardApi(module, cardsRepositoryProvider.get(), searchRepositoryProvider.get(), notificationRepositoryProvider.get());
  }

  public static PublishersCardModule_ProvideInputPublishersCardApiFactory create(
      PublishersCardModule module, Provider<CardsRepository> cardsRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new PublishersCardModule_ProvideInputPublishersCardApiFactory(module, cardsRepositoryProvider, searchRepositoryProvider, notificationRepositoryProvider);
  }

  /**
   * Static so the same construction and null check can be used when the three repositories are
   * already in hand.
   */
  public static InputPublishersCardApi provideInputPublishersCardApi(PublishersCardModule instance,
      CardsRepository cardsRepository, SearchRepository searchRepository,
      NotificationRepository notificationRepository) {
    return Preconditions.checkNotNull(instance.provideInputPublishersCardApi(cardsRepository, searchRepository, notificationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
