/*
 * Builds an InputSearchApi from four repositories: search, badges, top genres and notifications.
 * It does this by delegating to SearchModule.provideInputCompilationApi. The constructor and
 * create just store the module and the providers. Each get call resolves all four providers and
 * routes the values through the static provideInputCompilationApi, which also serves callers that
 * already hold the repositories.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.repository.BadgesRepository;
import ru.telvolin.books.droid.source.repository.NotificationRepository;
import ru.telvolin.books.droid.source.repository.SearchRepository;
import ru.telvolin.books.droid.source.repository.TopGenresRepository;
import ru.telvolin.books.search.di.api.InputSearchApi;

public final class SearchModule_ProvideInputCompilationApiFactory
    implements Factory<InputSearchApi> {
  private final SearchModule module;

  /**
   * The repository providers are kept unresolved, so each repository is fetched when get runs
   * rather than when the factory is built.
   */
  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<BadgesRepository> badgesRepositoryProvider;

  private final Provider<TopGenresRepository> topGenresRepositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  /**
   * Stores its arguments without checking them, so a null provider fails only once get calls it.
   */
  public SearchModule_ProvideInputCompilationApiFactory(
      SearchModule module,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<BadgesRepository> badgesRepositoryProvider,
      Provider<TopGenresRepository> topGenresRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.module = module;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.badgesRepositoryProvider = badgesRepositoryProvider;
    this.topGenresRepositoryProvider = topGenresRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public InputSearchApi get() {
    // Java evaluates arguments left to right, so the repositories are requested in the listed
    // order, and a failure in any of them prevents the module method from running. The factory
    // caches nothing, so every get call repeats all four lookups and the module call.
    return provideInputCompilationApi(
        module,
        searchRepositoryProvider.get(),
        badgesRepositoryProvider.get(),
        topGenresRepositoryProvider.get(),
        notificationRepositoryProvider.get());
  }

  /**
   * Mirrors the constructor argument for argument and returns a fresh factory on each call.
   */
  public static SearchModule_ProvideInputCompilationApiFactory create(
      SearchModule module,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<BadgesRepository> badgesRepositoryProvider,
      Provider<TopGenresRepository> topGenresRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new SearchModule_ProvideInputCompilationApiFactory(
        module,
        searchRepositoryProvider,
        badgesRepositoryProvider,
        topGenresRepositoryProvider,
        notificationRepositoryProvider);
  }

  /**
   * Each parameter has its own type, so a reordering mistake at a call site is caught at compile
   * time.
   */
  public static InputSearchApi provideInputCompilationApi(
      SearchModule module,
      SearchRepository searchRepository,
      BadgesRepository badgesRepository,
      TopGenresRepository topGenresRepository,
      NotificationRepository notificationRepository) {
    // A null result from the module method becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        module.provideInputCompilationApi(
            searchRepository, badgesRepository, topGenresRepository, notificationRepository));
  }
}
