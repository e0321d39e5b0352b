/*
 * Supplies a NotificationEventProducer: each get() obtains a NotificationProducerImpl and passes
 * it to the module's provideNotificationEventProducer, with a null result rejected.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.producers.NotificationEventProducer;
import ru.telvolin.books.player.service.ppc.producers.NotificationProducerImpl;

public final class PlayerModule_ProvideNotificationEventProducerFactory implements Factory<NotificationEventProducer> {
  private final PlayerModule module;

  /**
   * Shares its input type with the notification observe factory, so both interfaces are produced
   * from a NotificationProducerImpl.
   */
  private final Provider<NotificationProducerImpl> producerProvider;

  public PlayerModule_ProvideNotificationEventProducerFactory(PlayerModule module,
      Provider<NotificationProducerImpl> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public NotificationEventProducer get() {
    // Fetches the producer and calls the module on every invocation, with nothing cached here.
    return provideNotificationEventProducer(module, producerProvider.get());
  }

  public static PlayerModule_ProvideNotificationEventProducerFactory create(PlayerModule module,
      Provider<NotificationProducerImpl> producerProvider) {
    return new PlayerModule_ProvideNotificationEventProducerFactory(module, producerProvider);
  }

  public static NotificationEventProducer provideNotificationEventProducer(PlayerModule instance,
      NotificationProducerImpl producer) {
    // Non-null results pass through unchanged, and null throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationEventProducer(producer));
  }
}
