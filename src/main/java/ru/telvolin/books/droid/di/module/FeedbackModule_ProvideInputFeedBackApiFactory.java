/*
 * Supplies an InputFeedbackApi by passing a FeedbackRepository, an AuthProxy and a
 * NotificationRepository to FeedbackModule.provideInputFeedBackApi. The providers are kept until
 * get() is called, and the module's result is null-checked before it is returned. create and the
 * constructor build the same factory.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.proxy.AuthProxy;
import ru.telvolin.books.droid.source.repository.FeedbackRepository;
import ru.telvolin.books.droid.source.repository.NotificationRepository;
import ru.telvolin.books.feedback.di.api.InputFeedbackApi;

public final class FeedbackModule_ProvideInputFeedBackApiFactory implements Factory<InputFeedbackApi> {
  private final FeedbackModule module;

  private final Provider<FeedbackRepository> repositoryProvider;

  private final Provider<AuthProxy> authProxyProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  public FeedbackModule_ProvideInputFeedBackApiFactory(FeedbackModule module,
      Provider<FeedbackRepository> repositoryProvider, Provider<AuthProxy> authProxyProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.authProxyProvider = authProxyProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public InputFeedbackApi get() {
    // Resolves the repository, auth proxy and notification repository providers anew on each call,
    // in that order, so any side effects of those providers happen per call rather than once.
    return provideInputFeedBackApi(module, repositoryProvider.get(), authProxyProvider.get(), notificationRepositoryProvider.get());
  }

  public static FeedbackModule_ProvideInputFeedBackApiFactory create(FeedbackModule module,
      Provider<FeedbackRepository> repositoryProvider, Provider<AuthProxy> authProxyProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new FeedbackModule_ProvideInputFeedBackApiFactory(module, repositoryProvider, authProxyProvider, notificationRepositoryProvider);
  }

  public static InputFeedbackApi provideInputFeedBackApi(FeedbackModule instance,
      FeedbackRepository repository, AuthProxy authProxy,
      NotificationRepository notificationRepository) {
    // Callers that already hold the three dependencies can use this directly; a null return from
    // the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideInputFeedBackApi(repository, authProxy, notificationRepository));
  }
}
