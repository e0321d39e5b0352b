/*
 * Supplies ComposeClew from a single ScreenAnalyticEvents dependency via
 * NavigationModule.provideComposeClew. Unlike the Clew factory it needs no Application.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.metrics.events.common.screen.ScreenAnalyticEvents;

public final class NavigationModule_ProvideComposeClewFactory implements Factory<ComposeClew> {
  private final NavigationModule module;

  private final Provider<ScreenAnalyticEvents> screenAnalyticEventsProvider;

  public NavigationModule_ProvideComposeClewFactory(NavigationModule module,
      Provider<ScreenAnalyticEvents> screenAnalyticEventsProvider) {
    this.module = module;
    this.screenAnalyticEventsProvider = screenAnalyticEventsProvider;
  }

  /**
   * Each call takes ScreenAnalyticEvents from its provider and calls the module again. Nothing is
   * cached in this factory.
   */
  @Override
  public ComposeClew get() {
    return provideComposeClew(module, screenAnalyticEventsProvider.get());
  }

  public static NavigationModule_ProvideComposeClewFactory create(NavigationModule module,
      Provider<ScreenAnalyticEvents> screenAnalyticEventsProvider) {
    return new NavigationModule_ProvideComposeClewFactory(module, screenAnalyticEventsProvider);
  }

  public static ComposeClew provideComposeClew(NavigationModule instance,
      ScreenAnalyticEvents screenAnalyticEvents) {
    // A null ComposeClew from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideComposeClew(screenAnalyticEvents));
  }
}
