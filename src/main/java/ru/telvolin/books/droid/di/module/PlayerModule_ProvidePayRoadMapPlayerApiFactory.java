/*
 * Yields a PaymentRoadMapApi from PlayerModule.providePayRoadMapPlayerApi, which receives a
 * PayRoadmap and an AppCoroutineScope resolved from providers on each get(). The static
 * providePayRoadMapPlayerApi wraps the module call in a null check, so the returned value is never
 * null. Apart from the module and the two providers, nothing is stored between calls.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.utils.AppCoroutineScope;
import ru.telvolin.books.pay.roadmap.PayRoadmap;
import ru.telvolin.books.player.ui.PaymentRoadMapApi;

public final class PlayerModule_ProvidePayRoadMapPlayerApiFactory implements Factory<PaymentRoadMapApi> {
  private final PlayerModule module;

  private final Provider<PayRoadmap> payRoadmapProvider;

  private final Provider<AppCoroutineScope> appScopeProvider;

  public PlayerModule_ProvidePayRoadMapPlayerApiFactory(PlayerModule module,
      Provider<PayRoadmap> payRoadmapProvider, Provider<AppCoroutineScope> appScopeProvider) {
    this.module = module;
    this.payRoadmapProvider = payRoadmapProvider;
    this.appScopeProvider = appScopeProvider;
  }

  @Override
  public PaymentRoadMapApi get() {
    // The PayRoadmap is resolved first, then the scope. Each call runs the module method again.
    return providePayRoadMapPlayerApi(module, payRoadmapProvider.get(), appScopeProvider.get());
  }

  public static PlayerModule_ProvidePayRoadMapPlayerApiFactory create(PlayerModule module,
      Provider<PayRoadmap> payRoadmapProvider, Provider<AppCoroutineScope> appScopeProvider) {
    return new PlayerModule_ProvidePayRoadMapPlayerApiFactory(module, payRoadmapProvider, appScopeProvider);
  }

  /**
   * Static entry for callers that already hold both values; it throws a NullPointerException if
   * the module yields null.
   */
  public static PaymentRoadMapApi providePayRoadMapPlayerApi(PlayerModule instance,
      PayRoadmap payRoadmap, AppCoroutineScope appScope) {
    return Preconditions.checkNotNullFromProvides(instance.providePayRoadMapPlayerApi(payRoadmap, appScope));
  }
}
