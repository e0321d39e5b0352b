/*
 * Supplies a PromoCodeRoadmapInputApi from a promo code repository, a subscription repository, an
 * auth proxy, a notification repository and a purchased content repository, using
 * ProfileModule.providePromoCodeRoadmapInputApi. The constructor or create only stores the
 * providers; get resolves all five in parameter order and passes them to the static
 * providePromoCodeRoadmapInputApi, which rejects null. Four of these Provider types also feed the
 * InputProfileApi factory; whether both receive the same instances depends on the providers passed
 * in. Every get call produces a new module call.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.proxy.AuthProxy;
import ru.telvolin.books.droid.source.repository.NotificationRepository;
import ru.telvolin.books.droid.source.repository.payment.PromoCodeRepository;
import ru.telvolin.books.droid.source.repository.payment.PurchasedContentRepository;
import ru.telvolin.books.droid.source.repository.payment.SubscriptionRepository;
import ru.telvolin.promocode.roadmap.PromoCodeRoadmapInputApi;

public final class ProfileModule_ProvidePromoCodeRoadmapInputApiFactory implements Factory<PromoCodeRoadmapInputApi> {
  private final ProfileModule module;

  /**
   * Only this factory among those shown takes a PromoCodeRepository; the other four providers have
   * the same types as ones passed to the InputProfileApi factory.
   */
  private final Provider<PromoCodeRepository> promoCodeRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<AuthProxy> authProxyProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<PurchasedContentRepository> purchasedContentRepositoryProvider;

  public ProfileModule_ProvidePromoCodeRoadmapInputApiFactory(ProfileModule module,
      Provider<PromoCodeRepository> promoCodeRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<AuthProxy> authProxyProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<PurchasedContentRepository> purchasedContentRepositoryProvider) {
    this.module = module;
    this.promoCodeRepositoryProvider = promoCodeRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.authProxyProvider = authProxyProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.purchasedContentRepositoryProvider = purchasedContentRepositoryProvider;
  }

  @Override
  public PromoCodeRoadmapInputApi get() {
    // Providers are queried from promo code repository to purchased content repository; a failure
    // in one means the later ones and the module are not reached.
    return providePromoCodeRoadmapInputApi(module, promoCodeRepositoryProvider.get(), subscriptionRepositoryProvider.get(), authProxyProvider.get(), notificationRepositoryProvider.get(), purchasedContentRepositoryProvider.get());
  }

  public static ProfileModule_ProvidePromoCodeRoadmapInputApiFactory create(ProfileModule module,
      Provider<PromoCodeRepository> promoCodeRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<AuthProxy> authProxyProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<PurchasedContentRepository> purchasedContentRepositoryProvider) {
    return new ProfileModule_ProvidePromoCodeRoadmapInputApiFactory(module, promoCodeRepositoryProvider, subscriptionRepositoryProvider, authProxyProvider, notificationRepositoryProvider, purchasedContentRepositoryProvider);
  }

  /**
   * Direct path for callers holding resolved values; get also passes through here, so both share
   * the null check.
   */
  public static PromoCodeRoadmapInputApi providePromoCodeRoadmapInputApi(ProfileModule instance,
      PromoCodeRepository promoCodeRepository, SubscriptionRepository subscriptionRepository,
      AuthProxy authProxy, NotificationRepository notificationRepository,
      PurchasedContentRepository purchasedContentRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null and
    // otherwise passes the value through.
    return Preconditions.checkNotNullFromProvides(instance.providePromoCodeRoadmapInputApi(promoCodeRepository, subscriptionRepository, authProxy, notificationRepository, purchasedContentRepository));
  }
}
