/*
 * Builds a BottomSheetStateEventProducer on request. get() takes a BottomSheetStateProducerImpl
 * from the injected provider and passes it, with the stored PlayerModule, to the module's
 * provideBottomSheetStateEventProducer.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.producers.BottomSheetStateEventProducer;
import ru.telvolin.books.player.service.ppc.producers.BottomSheetStateProducerImpl;

public final class PlayerModule_ProvideBottomSheetStateEventProducerFactory implements Factory<BottomSheetStateEventProducer> {
  private final PlayerModule module;

  /**
   * This provider is queried again on every get(). Whether callers share one producer object or
   * get a new one depends on how this provider is bound, not on this factory.
   */
  private final Provider<BottomSheetStateProducerImpl> producerProvider;

  public PlayerModule_ProvideBottomSheetStateEventProducerFactory(PlayerModule module, Provider<BottomSheetStateProducerImpl> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public BottomSheetStateEventProducer get() {
    return provideBottomSheetStateEventProducer(module, producerProvider.get());
  }

  public static PlayerModule_ProvideBottomSheetStateEventProducerFactory create(PlayerModule module, Provider<BottomSheetStateProducerImpl> producerProvider) {
    return new PlayerModule_ProvideBottomSheetStateEventProducerFactory(module, producerProvider);
  }

  /**
   * Static, so it needs no factory object. If the module method returns null,
   * checkNotNullFromProvides throws NullPointerException instead of passing null on.
   */
  public static BottomSheetStateEventProducer provideBottomSheetStateEventProducer(PlayerModule instance, BottomSheetStateProducerImpl producer) {
    return Preconditions.checkNotNullFromProvides(instance.provideBottomSheetStateEventProducer(producer));
  }
}
