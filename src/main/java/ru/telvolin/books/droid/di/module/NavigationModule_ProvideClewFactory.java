/*
 * Produces the Clew navigation object from the Application and a ScreenAnalyticEvents by calling
 * NavigationModule.provideClew. get() resolves both providers. The static method, which get() also
 * uses, performs the module call and the null check.
 */
package ru.telvolin.books.droid.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.metrics.events.common.screen.ScreenAnalyticEvents;
import ru.telvolin.clew.modo.Clew;

public final class NavigationModule_ProvideClewFactory implements Factory<Clew> {
  private final NavigationModule module;

  /**
   * Asks for the Application type itself rather than a generic Context, so only an Application
   * binding satisfies it.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<ScreenAnalyticEvents> screenAnalyticEventsProvider;

  public NavigationModule_ProvideClewFactory(NavigationModule module,
      Provider<Application> applicationProvider,
      Provider<ScreenAnalyticEvents> screenAnalyticEventsProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.screenAnalyticEventsProvider = screenAnalyticEventsProvider;
  }

  /**
   * Resolves the application first, then the analytics events, and asks the module for a Clew on
   * every call.
   */
  @Override
  public Clew get() {
    return provideClew(module, applicationProvider.get(), screenAnalyticEventsProvider.get());
  }

  public static NavigationModule_ProvideClewFactory create(NavigationModule module,
      Provider<Application> applicationProvider,
      Provider<ScreenAnalyticEvents> screenAnalyticEventsProvider) {
    return new NavigationModule_ProvideClewFactory(module, applicationProvider, screenAnalyticEventsProvider);
  }

  public static Clew provideClew(NavigationModule instance, Application application,
      ScreenAnalyticEvents screenAnalyticEvents) {
    // Throws NullPointerException if provideClew yields null, so injected Clew values are never
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideClew(application, screenAnalyticEvents));
  }
}
