/*
 * Yields a BottomSheetStateObserveProducer. Each get() fetches a BottomSheetStateProducerImpl and
 * lets PlayerModule.provideBottomSheetStateObserveProducer turn it into the requested interface.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.producers.BottomSheetStateObserveProducer;
import ru.telvolin.books.player.service.ppc.producers.BottomSheetStateProducerImpl;

public final class PlayerModule_ProvideBottomSheetStateObserveProducerFactory implements Factory<BottomSheetStateObserveProducer> {
  private final PlayerModule module;

  /**
   * Shares its source type with the event-producer factory above, so one bound
   * BottomSheetStateProducerImpl can serve both the event side and the observe side.
   */
  private final Provider<BottomSheetStateProducerImpl> producerProvider;

  public PlayerModule_ProvideBottomSheetStateObserveProducerFactory(PlayerModule module, Provider<BottomSheetStateProducerImpl> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public BottomSheetStateObserveProducer get() {
    // Nothing is cached here: every call repeats the provider lookup and the module call.
    return provideBottomSheetStateObserveProducer(module, producerProvider.get());
  }

  public static PlayerModule_ProvideBottomSheetStateObserveProducerFactory create(PlayerModule module, Provider<BottomSheetStateProducerImpl> producerProvider) {
    return new PlayerModule_ProvideBottomSheetStateObserveProducerFactory(module, producerProvider);
  }

  /**
   * Callable without a factory instance. A null module result is rejected with
   * NullPointerException via checkNotNullFromProvides.
   */
  public static BottomSheetStateObserveProducer provideBottomSheetStateObserveProducer(PlayerModule instance, BottomSheetStateProducerImpl producer) {
    return Preconditions.checkNotNullFromProvides(instance.provideBottomSheetStateObserveProducer(producer));
  }
}
