/*
 * Creates CastingAvailableDevicesController from an Android Context and the casting available
 * devices event provider. get() resolves the Context first and then the event provider. It passes
 * both to newInstance, which calls the controller constructor directly.
 */
package ru.telvolin.books.player.service.ppc.controllers.base;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.CastingAvailableDevicesEventProvider;

public final class CastingAvailableDevicesController_Factory implements Factory<CastingAvailableDevicesController> {
  private final Provider<Context> contextProvider;

  private final Provider<CastingAvailableDevicesEventProvider> castingAvailableDevicesEventProvider;

  public CastingAvailableDevicesController_Factory(Provider<Context> contextProvider,
      Provider<CastingAvailableDevicesEventProvider> castingAvailableDevicesEventProvider) {
    this.contextProvider = contextProvider;
    this.castingAvailableDevicesEventProvider = castingAvailableDevicesEventProvider;
  }

  @Override
  public CastingAvailableDevicesController get() {
    // Returns a new controller on every call. Which Context it receives is decided by the binding
    // behind contextProvider.
    return newInstance(contextProvider.get(), castingAvailableDevicesEventProvider.get());
  }

  public static CastingAvailableDevicesController_Factory create(
      Provider<Context> contextProvider,
      Provider<CastingAvailableDevicesEventProvider> castingAvailableDevicesEventProvider) {
    return new CastingAvailableDevicesController_Factory(contextProvider, castingAvailableDevicesEventProvider);
  }

  /**
   * Lets a caller that already holds a Context build the controller without any Provider.
   */
  public static CastingAvailableDevicesController newInstance(Context context,
      CastingAvailableDevicesEventProvider castingAvailableDevicesEventProvider) {
    return new CastingAvailableDevicesController(context, castingAvailableDevicesEventProvider);
  }
}
