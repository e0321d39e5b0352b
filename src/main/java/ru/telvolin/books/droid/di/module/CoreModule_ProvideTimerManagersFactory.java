/*
 * Assembles a ContentTimerProviderContainer through CoreModule from three timer providers:
 * statistics, analytics content and payment partners. get() resolves them in that order, left to
 * right, so an exception from an earlier Provider stops the later ones from being fetched. The
 * statistics and payment-partner inputs match the outputs of
 * CoreModule_ProvideStatisticsTimerManagerFactory and
 * CoreModule_ProvidePaymentPartnersTimerManagerFactory. The container is rebuilt on every get(),
 * since nothing is cached here.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.timer.ContentTimerProviderContainer;
import ru.telvolin.books.core.manager.timer.provider.AnalyticsContentTimerProvider;
import ru.telvolin.books.core.manager.timer.provider.PaymentPartnersTimerProvider;
import ru.telvolin.books.core.manager.timer.provider.StatisticsTimerProvider;

public final class CoreModule_ProvideTimerManagersFactory implements Factory<ContentTimerProviderContainer> {
  private final CoreModule module;

  /**
   * Named statisticsTimerProvider, though it holds a Provider of StatisticsTimerProvider, and
   * calling get() on it yields the timer provider itself. The two fields below follow the same
   * naming.
   */
  private final Provider<StatisticsTimerProvider> statisticsTimerProvider;

  private final Provider<AnalyticsContentTimerProvider> analyticsContentTimerProvider;

  private final Provider<PaymentPartnersTimerProvider> paymentPartnersTimerProvider;

  public CoreModule_ProvideTimerManagersFactory(CoreModule module,
      Provider<StatisticsTimerProvider> statisticsTimerProvider,
      Provider<AnalyticsContentTimerProvider> analyticsContentTimerProvider,
      Provider<PaymentPartnersTimerProvider> paymentPartnersTimerProvider) {
    this.module = module;
    this.statisticsTimerProvider = statisticsTimerProvider;
    this.analyticsContentTimerProvider = analyticsContentTimerProvider;
    this.paymentPartnersTimerProvider = paymentPartnersTimerProvider;
  }

  @Override
  public ContentTimerProviderContainer get() {
    return provideTimerManagers(module, statisticsTimerProvider.get(), analyticsContentTimerProvider.get(), paymentPartnersTimerProvider.get());
  }

  public static CoreModule_ProvideTimerManagersFactory create(CoreModule module,
      Provider<StatisticsTimerProvider> statisticsTimerProvider,
      Provider<AnalyticsContentTimerProvider> analyticsContentTimerProvider,
      Provider<PaymentPartnersTimerProvider> paymentPartnersTimerProvider) {
    return new CoreModule_ProvideTimerManagersFactory(module, statisticsTimerProvider, analyticsContentTimerProvider, paymentPartnersTimerProvider);
  }

  /**
   * The argument order (statistics, analytics, payment partners) matches the module method, and
   * the three types differ, so swapping two of them would not compile. A null result raises a
   * NullPointerException.
   */
  public static ContentTimerProviderContainer provideTimerManagers(CoreModule instance,
      StatisticsTimerProvider statisticsTimerProvider,
      AnalyticsContentTimerProvider analyticsContentTimerProvider,
      PaymentPartnersTimerProvider paymentPartnersTimerProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideTimerManagers(statisticsTimerProvider, analyticsContentTimerProvider, paymentPartnersTimerProvider));
  }
}
