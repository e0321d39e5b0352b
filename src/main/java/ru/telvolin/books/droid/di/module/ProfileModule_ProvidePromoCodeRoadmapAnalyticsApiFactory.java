/*
 * Supplies a PromoCodeRoadmapAnalyticsApi built by
 * ProfileModule.providePromoCodeRoadmapAnalyticsApi from ScreenAnalyticEvents and
 * PromoCodeAnalyticEvents. get resolves the two stored providers in that order and passes them to
 * the static method, which rejects a null result. No value is kept between calls.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.metrics.events.common.category.promocode.PromoCodeAnalyticEvents;
import ru.telvolin.books.metrics.events.common.screen.ScreenAnalyticEvents;
import ru.telvolin.promocode.roadmap.PromoCodeRoadmapAnalyticsApi;

public final class ProfileModule_ProvidePromoCodeRoadmapAnalyticsApiFactory implements Factory<PromoCodeRoadmapAnalyticsApi> {
  private final ProfileModule module;

  private final Provider<ScreenAnalyticEvents> screenAnalyticEventsProvider;

  private final Provider<PromoCodeAnalyticEvents> promoCodeAnalyticEventsProvider;

  public ProfileModule_ProvidePromoCodeRoadmapAnalyticsApiFactory(ProfileModule module,
      Provider<ScreenAnalyticEvents> screenAnalyticEventsProvider,
      Provider<PromoCodeAnalyticEvents> promoCodeAnalyticEventsProvider) {
    this.module = module;
    this.screenAnalyticEventsProvider = screenAnalyticEventsProvider;
    this.promoCodeAnalyticEventsProvider = promoCodeAnalyticEventsProvider;
  }

  @Override
  public PromoCodeRoadmapAnalyticsApi get() {
    // Screen events are resolved before promo code events; the module runs only after both
    // succeed.
    return providePromoCodeRoadmapAnalyticsApi(module, screenAnalyticEventsProvider.get(), promoCodeAnalyticEventsProvider.get());
  }

  public static ProfileModule_ProvidePromoCodeRoadmapAnalyticsApiFactory create(
      ProfileModule module,
      Provider<ScreenAnalyticEvents> screenAnalyticEventsProvider,
      Provider<PromoCodeAnalyticEvents> promoCodeAnalyticEventsProvider) {
    return new ProfileModule_ProvidePromoCodeRoadmapAnalyticsApiFactory(module, screenAnalyticEventsProvider, promoCodeAnalyticEventsProvider);
  }

  public static PromoCodeRoadmapAnalyticsApi providePromoCodeRoadmapAnalyticsApi(
      ProfileModule instance, ScreenAnalyticEvents screenAnalyticEvents,
      PromoCodeAnalyticEvents promoCodeAnalyticEvents) {
    // A null from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePromoCodeRoadmapAnalyticsApi(screenAnalyticEvents, promoCodeAnalyticEvents));
  }
}
