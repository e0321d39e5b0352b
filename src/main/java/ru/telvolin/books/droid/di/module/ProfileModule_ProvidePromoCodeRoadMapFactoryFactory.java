/*
 * Supplies a PromoCodeRoadmap.Factory, so the value this factory returns is itself a factory. It
 * is built from the promo code roadmap's input, output and analytics APIs. get resolves the three
 * stored providers in that order and passes them to the static providePromoCodeRoadMapFactory.
 * That method calls ProfileModule.providePromoCodeRoadMapFactory and rejects null. Each get call
 * asks the module for a new PromoCodeRoadmap.Factory.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.promocode.roadmap.PromoCodeRoadmap;
import ru.telvolin.promocode.roadmap.PromoCodeRoadmapAnalyticsApi;
import ru.telvolin.promocode.roadmap.PromoCodeRoadmapInputApi;
import ru.telvolin.promocode.roadmap.PromoCodeRoadmapOutputApi;

public final class ProfileModule_ProvidePromoCodeRoadMapFactoryFactory implements Factory<PromoCodeRoadmap.Factory> {
  private final ProfileModule module;

  /**
   * Provider of the input API; its value can come from the PromoCodeRoadmapInputApi factory in
   * this package when that factory is passed in here.
   */
  private final Provider<PromoCodeRoadmapInputApi> promoCodeRoadmapInputApiProvider;

  private final Provider<PromoCodeRoadmapOutputApi> promoCodeRoadmapOutputApiProvider;

  /**
   * Provider of the analytics API, which the PromoCodeRoadmapAnalyticsApi factory in this package
   * can supply.
   */
  private final Provider<PromoCodeRoadmapAnalyticsApi> promoCodeRoadmapAnalyticsApiProvider;

  public ProfileModule_ProvidePromoCodeRoadMapFactoryFactory(ProfileModule module,
      Provider<PromoCodeRoadmapInputApi> promoCodeRoadmapInputApiProvider,
      Provider<PromoCodeRoadmapOutputApi> promoCodeRoadmapOutputApiProvider,
      Provider<PromoCodeRoadmapAnalyticsApi> promoCodeRoadmapAnalyticsApiProvider) {
    this.module = module;
    this.promoCodeRoadmapInputApiProvider = promoCodeRoadmapInputApiProvider;
    this.promoCodeRoadmapOutputApiProvider = promoCodeRoadmapOutputApiProvider;
    this.promoCodeRoadmapAnalyticsApiProvider = promoCodeRoadmapAnalyticsApiProvider;
  }

  @Override
  public PromoCodeRoadmap.Factory get() {
    // Input, output and analytics APIs are resolved in that order; an exception from one provider
    // prevents the later ones from being queried.
    return providePromoCodeRoadMapFactory(module, promoCodeRoadmapInputApiProvider.get(), promoCodeRoadmapOutputApiProvider.get(), promoCodeRoadmapAnalyticsApiProvider.get());
  }

  public static ProfileModule_ProvidePromoCodeRoadMapFactoryFactory create(ProfileModule module,
      Provider<PromoCodeRoadmapInputApi> promoCodeRoadmapInputApiProvider,
      Provider<PromoCodeRoadmapOutputApi> promoCodeRoadmapOutputApiProvider,
      Provider<PromoCodeRoadmapAnalyticsApi> promoCodeRoadmapAnalyticsApiProvider) {
    return new ProfileModule_ProvidePromoCodeRoadMapFactoryFactory(module, promoCodeRoadmapInputApiProvider, promoCodeRoadmapOutputApiProvider, promoCodeRoadmapAnalyticsApiProvider);
  }

  public static PromoCodeRoadmap.Factory providePromoCodeRoadMapFactory(ProfileModule instance,
      PromoCodeRoadmapInputApi promoCodeRoadmapInputApi,
      PromoCodeRoadmapOutputApi promoCodeRoadmapOutputApi,
      PromoCodeRoadmapAnalyticsApi promoCodeRoadmapAnalyticsApi) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePromoCodeRoadMapFactory(promoCodeRoadmapInputApi, promoCodeRoadmapOutputApi, promoCodeRoadmapAnalyticsApi));
  }
}
