/*
 * Assembles a ChildInputApi from ten collaborators by forwarding them to
 * ChildModule.provideChildInputApi. The collaborators are repositories for kids, school and
 * notifications, several proxies, a payment use case, a ContentAccessManager and an Octopus. The
 * providers are captured at construction, either directly or through the static create method, and
 * are resolved only when get is called. get resolves all ten on each call and passes the values
 * through the static provide method, which rejects a null result from the module.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.childmode.di.api.ChildInputApi;
import ru.telvolin.books.core.manager.ContentAccessManager;
import ru.telvolin.books.droid.source.proxy.AuthProxy;
import ru.telvolin.books.droid.source.proxy.ChildContentReadProxy;
import ru.telvolin.books.droid.source.proxy.ChildWishBooksProxy;
import ru.telvolin.books.droid.source.proxy.OfflineContentProxy;
import ru.telvolin.books.droid.source.repository.NotificationRepository;
import ru.telvolin.books.droid.source.repository.SchoolRepository;
import ru.telvolin.books.droid.source.repository.kids.KidsRepository;
import ru.telvolin.books.droid.source.usecase.PaymentUseCase;
import ru.telvolin.books.octopus.Octopus;

public final class ChildModule_ProvideChildInputApiFactory implements Factory<ChildInputApi> {
  /**
   * Held by reference and used only inside the static provide method, which delegates the actual
   * construction to it.
   */
  private final ChildModule module;

  private final Provider<KidsRepository> kidsRepositoryProvider;

  private final Provider<ChildWishBooksProxy> childWishBooksProxyProvider;

  private final Provider<ChildContentReadProxy> childContentReadProxyProvider;

  private final Provider<SchoolRepository> schoolRepositoryProvider;

  private final Provider<PaymentUseCase> paymentUseCaseProvider;

  private final Provider<Octopus> octopusProvider;

  private final Provider<AuthProxy> authProxyProvider;

  private final Provider<ContentAccessManager> contentAccessManagerProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<OfflineContentProxy> offlineContentProxyProvider;

  /**
   * Only stores references and touches no provider, so construction stays cheap and any failure
   * inside a dependency surfaces on the first get instead.
   */
  public ChildModule_ProvideChildInputApiFactory(ChildModule module,
      Provider<KidsRepository> kidsRepositoryProvider,
      Provider<ChildWishBooksProxy> childWishBooksProxyProvider,
      Provider<ChildContentReadProxy> childContentReadProxyProvider,
      Provider<SchoolRepository> schoolRepositoryProvider,
      Provider<PaymentUseCase> paymentUseCaseProvider, Provider<Octopus> octopusProvider,
      Provider<AuthProxy> authProxyProvider, Provider<ContentAccessManager> contentAccessManagerProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<OfflineContentProxy> offlineContentProxyProvider) {
    this.module = module;
    this.kidsRepositoryProvider = kidsRepositoryProvider;
    this.childWishBooksProxyProvider = childWishBooksProxyProvider;
    this.childContentReadProxyProvider = childContentReadProxyProvider;
    this.schoolRepositoryProvider = schoolRepositoryProvider;
    this.paymentUseCaseProvider = paymentUseCaseProvider;
    this.octopusProvider = octopusProvider;
    this.authProxyProvider = authProxyProvider;
    this.contentAccessManagerProvider = contentAccessManagerProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.offlineContentProxyProvider = offlineContentProxyProvider;
  }

  @Override
  public ChildInputApi get() {
    // The module goes first, followed by the ten resolved values in the module method's parameter
    // order. Every get resolves all ten providers again and keeps nothing between calls. An
    // exception from any provider aborts the call before the module is reached.
    return provideChildInputApi(module, kidsRepositoryProvider.get(), childWishBooksProxyProvider.get(), childContentReadProxyProvider.get(), schoolRepositoryProvider.get(), paymentUseCaseProvider.get(), octopusProvider.get(), authProxyProvider.get(), contentAccessManagerProvider.get(), notificationRepositoryProvider.get(), offlineContentProxyProvider.get());
  }

  public static ChildModule_ProvideChildInputApiFactory create(ChildModule module,
      Provider<KidsRepository> kidsRepositoryProvider,
      Provider<ChildWishBooksProxy> childWishBooksProxyProvider,
      Provider<ChildContentReadProxy> childContentReadProxyProvider,
      Provider<SchoolRepository> schoolRepositoryProvider,
      Provider<PaymentUseCase> paymentUseCaseProvider, Provider<Octopus> octopusProvider,
      Provider<AuthProxy> authProxyProvider, Provider<ContentAccessManager> contentAccessManagerProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<OfflineContentProxy> offlineContentProxyProvider) {
    // Mirrors the constructor one to one and adds no checks. A null provider passed here fails
    // only later, when get calls it.
    return new ChildModule_ProvideChildInputApiFactory(module, kidsRepositoryProvider, childWishBooksProxyProvider, childContentReadProxyProvider, schoolRepositoryProvider, paymentUseCaseProvider, octopusProvider, authProxyProvider, contentAccessManagerProvider, notificationRepositoryProvider, offlineContentProxyProvider);
  }

  /**
   * The ChildContentReadProxy arrives as childContentProgress and the ChildWishBooksProxy as
   * childWishBooks. Both are passed on by position, so only the order, not the names, has to match
   * the module method.
   */
  public static ChildInputApi provideChildInputApi(ChildModule module,
      KidsRepository kidsRepository, ChildWishBooksProxy childWishBooks,
      ChildContentReadProxy childContentProgress, SchoolRepository schoolRepository,
      PaymentUseCase paymentUseCase, Octopus octopus, AuthProxy authProxy,
      ContentAccessManager contentAccessManager, NotificationRepository notificationRepository,
      OfflineContentProxy offlineContentProxy) {
    // A null return from the module method raises a NullPointerException here, so the graph never
    // holds a null ChildInputApi.
    return Preconditions.checkNotNullFromProvides(module.provideChildInputApi(kidsRepository, childWishBooks, childContentProgress, schoolRepository, paymentUseCase, octopus, authProxy, contentAccessManager, notificationRepository, offlineContentProxy));
  }
}
