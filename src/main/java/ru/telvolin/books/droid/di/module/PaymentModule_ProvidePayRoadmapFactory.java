/*
 * Produces the PayRoadmap through PaymentModule.providePayRoadmap from a ComposeClew, a
 * PayRoadMapInputApi, an AppCoroutineScope and a PayAnalyticsApi. Two of these inputs have their
 * own factories in this package, PaymentModule_ProvidePayRoadMapInputApiFactory and
 * PaymentModule_ProvidePayAnalyticsEventFactory. When the injected providers are those factories,
 * a single get() here also runs their provider chains.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.utils.AppCoroutineScope;
import ru.telvolin.books.pay.roadmap.PayAnalyticsApi;
import ru.telvolin.books.pay.roadmap.PayRoadMapInputApi;
import ru.telvolin.books.pay.roadmap.PayRoadmap;

public final class PaymentModule_ProvidePayRoadmapFactory implements Factory<PayRoadmap> {
  private final PaymentModule module;

  private final Provider<ComposeClew> clewProvider;

  private final Provider<PayRoadMapInputApi> providePayRoadMapInputApiProvider;

  private final Provider<AppCoroutineScope> appScopeProvider;

  private final Provider<PayAnalyticsApi> payAnalyticsApiProvider;

  public PaymentModule_ProvidePayRoadmapFactory(PaymentModule module,
      Provider<ComposeClew> clewProvider, Provider<PayRoadMapInputApi> providePayRoadMapInputApiProvider,
      Provider<AppCoroutineScope> appScopeProvider,
      Provider<PayAnalyticsApi> payAnalyticsApiProvider) {
    this.module = module;
    this.clewProvider = clewProvider;
    this.providePayRoadMapInputApiProvider = providePayRoadMapInputApiProvider;
    this.appScopeProvider = appScopeProvider;
    this.payAnalyticsApiProvider = payAnalyticsApiProvider;
  }

  /**
   * Resolves the four providers in the order clew, input API, app scope, analytics, then calls the
   * module. No instance is retained, so every call returns whatever the module produces at that
   * moment.
   */
  @Override
  public PayRoadmap get() {
    return providePayRoadmap(module, clewProvider.get(), providePayRoadMapInputApiProvider.get(), appScopeProvider.get(), payAnalyticsApiProvider.get());
  }

  public static PaymentModule_ProvidePayRoadmapFactory create(PaymentModule module,
      Provider<ComposeClew> clewProvider, Provider<PayRoadMapInputApi> providePayRoadMapInputApiProvider,
      Provider<AppCoroutineScope> appScopeProvider,
      Provider<PayAnalyticsApi> payAnalyticsApiProvider) {
    return new PaymentModule_ProvidePayRoadmapFactory(module, clewProvider, providePayRoadMapInputApiProvider, appScopeProvider, payAnalyticsApiProvider);
  }

  public static PayRoadmap providePayRoadmap(PaymentModule module, ComposeClew clew,
      PayRoadMapInputApi payRoadMap, AppCoroutineScope appScope,
      PayAnalyticsApi payAnalyticsApi) {
    // A null returned by the module is turned into a NullPointerException instead of a null
    // PayRoadmap.
    return Preconditions.checkNotNullFromProvides(module.providePayRoadmap(clew, payRoadMap, appScope, payAnalyticsApi));
  }
}
