/*
 * Assembles an InputAuthorCardApi through AuthorCardModule from five dependencies:
 * CardsRepository, SearchRepository, Octopus, NotificationRepository and WaterBaseRemoteConfigApi.
 * The constructor and create() only capture the module and the five providers. get() resolves them
 * left to right and passes them to the static method, which invokes the module and throws a
 * NullPointerException if it returns null. Because nothing is cached, every get() resolves all
 * five providers again.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.author.di.api.InputAuthorCardApi;
import ru.telvolin.books.config.api.WaterBaseRemoteConfigApi;
import ru.telvolin.books.droid.source.repository.CardsRepository;
import ru.telvolin.books.droid.source.repository.NotificationRepository;
import ru.telvolin.books.droid.source.repository.SearchRepository;
import ru.telvolin.books.octopus.Octopus;

public final class AuthorCardModule_ProvideInputAuthorCardApiFactory implements Factory<InputAuthorCardApi> {
  private final AuthorCardModule module;

  private final Provider<CardsRepository> cardsRepositoryProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<Octopus> octopusProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<WaterBaseRemoteConfigApi> waterBaseRemoteConfigApiProvider;

  /**
   * All five providers are stored as given. Nothing here checks them for null, so a null provider
   * fails only when get() dereferences it.
   */
  public AuthorCardModule_ProvideInputAuthorCardApiFactory(AuthorCardModule module,
      Provider<CardsRepository> cardsRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider, Provider<Octopus> octopusProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<WaterBaseRemoteConfigApi> waterBaseRemoteConfigApiProvider) {
    this.module = module;
    this.cardsRepositoryProvider = cardsRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.octopusProvider = octopusProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.waterBaseRemoteConfigApiProvider = waterBaseRemoteConfigApiProvider;
  }

  @Override
  public InputAuthorCardApi get() {
    // Resolution order is cards, search, Octopus, notifications and then remote config. If a
    // provider throws, the later ones are not asked and the module is never called.
    return provideInputAuthorCardApi(module, cardsRepositoryProvider.get(), searchRepositoryProvider.get(), octopusProvider.get(), notificationRepositoryProvider.get(), waterBaseRemoteConfigApiProvider.get());
  }

  public static AuthorCardModule_ProvideInputAuthorCardApiFactory create(AuthorCardModule module,
      Provider<CardsRepository> cardsRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider, Provider<Octopus> octopusProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<WaterBaseRemoteConfigApi> waterBaseRemoteConfigApiProvider) {
    return new AuthorCardModule_ProvideInputAuthorCardApiFactory(module, cardsRepositoryProvider, searchRepositoryProvider, octopusProvider, notificationRepositoryProvider, waterBaseRemoteConfigApiProvider);
  }

  /**
   * Parameters line up by position with the module method. All five have distinct types, so a
   * swapped order would not compile.
   */
  public static InputAuthorCardApi provideInputAuthorCardApi(AuthorCardModule instance,
      CardsRepository cardsRepository, SearchRepository searchRepository, Octopus octopus,
      NotificationRepository notificationRepository, WaterBaseRemoteConfigApi waterBaseRemoteConfigApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideInputAuthorCardApi(cardsRepository, searchRepository, octopus, notificationRepository, waterBaseRemoteConfigApi));
  }
}
