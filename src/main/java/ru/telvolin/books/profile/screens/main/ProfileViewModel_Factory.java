/*
 * Builds ProfileViewModel instances from a caller-supplied paramType string plus seven injected
 * dependencies: the input, output and analytic profile APIs, the clew, a PayRoadmap, and factories
 * for PromoCodeRoadmap and SubscriptionRoadMap. The constructor and the static create only store
 * the providers. get resolves all seven at call time and forwards them, with paramType first, to
 * newInstance, which calls the ProfileViewModel constructor.
 */
package ru.telvolin.books.profile.screens.main;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.pay.roadmap.PayRoadmap;
import ru.telvolin.books.profile.di.api.AnalyticProfileApi;
import ru.telvolin.books.profile.di.api.InputProfileApi;
import ru.telvolin.books.profile.di.api.OutputProfileApi;
import ru.telvolin.promocode.roadmap.PromoCodeRoadmap;
import ru.telvolin.subscription.roadmap.SubscriptionRoadMap;

public final class ProfileViewModel_Factory {
  private final Provider<InputProfileApi> inputProfileApiProvider;

  private final Provider<OutputProfileApi> outputProfileApiProvider;

  private final Provider<AnalyticProfileApi> analyticProfileApiProvider;

  private final Provider<ComposeClew> clewProvider;

  private final Provider<PayRoadmap> payRoadmapProvider;

  /**
   * Resolves to a PromoCodeRoadmap.Factory rather than a roadmap, so the view model receives a
   * factory, not a built roadmap. The subscription field below follows the same pattern.
   */
  private final Provider<PromoCodeRoadmap.Factory> promoCodeRoadmapFactoryProvider;

  private final Provider<SubscriptionRoadMap.Factory> subscriptionRoadmapFactoryProvider;

  public ProfileViewModel_Factory(Provider<InputProfileApi> inputProfileApiProvider,
      Provider<OutputProfileApi> outputProfileApiProvider,
      Provider<AnalyticProfileApi> analyticProfileApiProvider, Provider<ComposeClew> clewProvider,
      Provider<PayRoadmap> payRoadmapProvider,
      Provider<PromoCodeRoadmap.Factory> promoCodeRoadmapFactoryProvider,
      Provider<SubscriptionRoadMap.Factory> subscriptionRoadmapFactoryProvider) {
    this.inputProfileApiProvider = inputProfileApiProvider;
    this.outputProfileApiProvider = outputProfileApiProvider;
    this.analyticProfileApiProvider = analyticProfileApiProvider;
    this.clewProvider = clewProvider;
    this.payRoadmapProvider = payRoadmapProvider;
    this.promoCodeRoadmapFactoryProvider = promoCodeRoadmapFactoryProvider;
    this.subscriptionRoadmapFactoryProvider = subscriptionRoadmapFactoryProvider;
  }

  public ProfileViewModel get(String paramType) {
    // paramType is passed through unchanged and unchecked, so a null here reaches the
    // ProfileViewModel constructor as is. Each of the seven providers is read exactly once per
    // call, in field order.
    return newInstance(paramType, inputProfileApiProvider.get(), outputProfileApiProvider.get(), analyticProfileApiProvider.get(), clewProvider.get(), payRoadmapProvider.get(), promoCodeRoadmapFactoryProvider.get(), subscriptionRoadmapFactoryProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<InputProfileApi> inputProfileApiProvider,
      Provider<OutputProfileApi> outputProfileApiProvider,
      Provider<AnalyticProfileApi> analyticProfileApiProvider, Provider<ComposeClew> clewProvider,
      Provider<PayRoadmap> payRoadmapProvider,
      Provider<PromoCodeRoadmap.Factory> promoCodeRoadmapFactoryProvider,
      Provider<SubscriptionRoadMap.Factory> subscriptionRoadmapFactoryProvider) {
    return new ProfileViewModel_Factory(inputProfileApiProvider, outputProfileApiProvider, analyticProfileApiProvider, clewProvider, payRoadmapProvider, promoCodeRoadmapFactoryProvider, subscriptionRoadmapFactoryProvider);
  }

  /**
   * paramType comes first, followed by the seven dependencies in the same order as the provider
   * list above. The last two are factories, and the rest are ready instances.
   */
  public static ProfileViewModel newInstance(String paramType, InputProfileApi inputProfileApi,
      OutputProfileApi outputProfileApi, AnalyticProfileApi analyticProfileApi, ComposeClew clew,
      PayRoadmap payRoadmap, PromoCodeRoadmap.Factory promoCodeRoadmapFactory,
      SubscriptionRoadMap.Factory subscriptionRoadmapFactory) {
    return new ProfileViewModel(paramType, inputProfileApi, outputProfileApi, analyticProfileApi, clew, payRoadmap, promoCodeRoadmapFactory, subscriptionRoadmapFactory);
  }
}
