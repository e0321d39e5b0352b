/*
 * Supplies InputCompilationApi by passing a CollectionRepository and a NotificationRepository to
 * CompilationModule.provideInputCompilationApi. get() resolves the collection repository first,
 * then the notification repository, then calls the static provide method. That method rejects a
 * null module result. create() is a plain wrapper around the constructor.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.compilation.di.api.InputCompilationApi;
import ru.telvolin.books.droid.source.repository.CollectionRepository;
import ru.telvolin.books.droid.source.repository.NotificationRepository;

public final class CompilationModule_ProvideInputCompilationApiFactory implements Factory<InputCompilationApi> {
  private final CompilationModule module;

  private final Provider<CollectionRepository> collectionRepositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  /**
   * No provider is resolved here, so constructing the factory creates no repository.
   */
  public CompilationModule_ProvideInputCompilationApiFactory(CompilationModule module,
      Provider<CollectionRepository> collectionRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.module = module;
    this.collectionRepositoryProvider = collectionRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  /**
   * Each call makes two provider lookups and one module call, and nothing is cached between calls.
   */
  @Override
  public InputCompilationApi get() {
    return provideInputCompilationApi(module, collectionRepositoryProvider.get(), notificationRepositoryProvider.get());
  }

  public static CompilationModule_ProvideInputCompilationApiFactory create(
      CompilationModule module, Provider<CollectionRepository> collectionRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new CompilationModule_ProvideInputCompilationApiFactory(module, collectionRepositoryProvider, notificationRepositoryProvider);
  }

  /**
   * The parameters carry provider-style names but hold resolved repository instances. Call this
   * directly when both repositories already exist.
   */
  public static InputCompilationApi provideInputCompilationApi(CompilationModule module,
      CollectionRepository collectionRepositoryProvider,
      NotificationRepository notificationRepositoryProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideInputCompilationApi(collectionRepositoryProvider, notificationRepositoryProvider));
  }
}
