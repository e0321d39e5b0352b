/*
 * Supplies an AnalyticsDivinationApi by pulling divination and screen analytic event objects from
 * two providers and handing them to DivinationModule.provideAnalyticsDivinationApi. get() is the
 * path used through the Provider interface, and create builds the factory from the module and both
 * providers. The static provide method lets a caller that already holds both event objects skip
 * the providers and still get the null check.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.divination.di.api.AnalyticsDivinationApi;
import ru.telvolin.books.metrics.events.common.category.divination.DivinationAnalyticEvents;
import ru.telvolin.books.metrics.events.common.screen.ScreenAnalyticEvents;

public final class DivinationModule_ProvideAnalyticsDivinationApiFactory implements Factory<AnalyticsDivinationApi> {
  private final DivinationModule module;

  private final Provider<DivinationAnalyticEvents> divinationAnalyticEventsProvider;

  private final Provider<ScreenAnalyticEvents> screenAnalyticEventsProvider;

  public DivinationModule_ProvideAnalyticsDivinationApiFactory(DivinationModule module,
      Provider<DivinationAnalyticEvents> divinationAnalyticEventsProvider,
      Provider<ScreenAnalyticEvents> screenAnalyticEventsProvider) {
    this.module = module;
    this.divinationAnalyticEventsProvider = divinationAnalyticEventsProvider;
    this.screenAnalyticEventsProvider = screenAnalyticEventsProvider;
  }

  @Override
  public AnalyticsDivinationApi get() {
    // Java evaluates arguments left to right, so the divination provider is asked first; if it
    // throws, the screen provider and the module are never reached.
    return provideAnalyticsDivinationApi(module, divinationAnalyticEventsProvider.get(), screenAnalyticEventsProvider.get());
  }

  public static DivinationModule_ProvideAnalyticsDivinationApiFactory create(
      DivinationModule module,
      Provider<DivinationAnalyticEvents> divinationAnalyticEventsProvider,
      Provider<ScreenAnalyticEvents> screenAnalyticEventsProvider) {
    return new DivinationModule_ProvideAnalyticsDivinationApiFactory(module, divinationAnalyticEventsProvider, screenAnalyticEventsProvider);
  }

  public static AnalyticsDivinationApi provideAnalyticsDivinationApi(DivinationModule instance,
      DivinationAnalyticEvents divinationAnalyticEvents,
      ScreenAnalyticEvents screenAnalyticEvents) {
    // Throws NullPointerException when the module returns null, so a null never leaves this
    // factory.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsDivinationApi(divinationAnalyticEvents, screenAnalyticEvents));
  }
}
