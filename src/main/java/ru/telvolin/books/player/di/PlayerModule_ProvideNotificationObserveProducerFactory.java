/*
 * Supplies a NotificationObserveProducer from a NotificationProducerImpl obtained on each get().
 * It mirrors the notification event factory but calls provideNotificationObserveProducer.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.producers.NotificationObserveProducer;
import ru.telvolin.books.player.service.ppc.producers.NotificationProducerImpl;

public final class PlayerModule_ProvideNotificationObserveProducerFactory implements Factory<NotificationObserveProducer> {
  private final PlayerModule module;

  private final Provider<NotificationProducerImpl> producerProvider;

  /**
   * Holds the module and the provider without resolving anything; get() does all the work.
   */
  public PlayerModule_ProvideNotificationObserveProducerFactory(PlayerModule module,
      Provider<NotificationProducerImpl> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public NotificationObserveProducer get() {
    return provideNotificationObserveProducer(module, producerProvider.get());
  }

  /**
   * Static builder that takes the same arguments as the constructor.
   */
  public static PlayerModule_ProvideNotificationObserveProducerFactory create(PlayerModule module,
      Provider<NotificationProducerImpl> producerProvider) {
    return new PlayerModule_ProvideNotificationObserveProducerFactory(module, producerProvider);
  }

  public static NotificationObserveProducer provideNotificationObserveProducer(PlayerModule instance,
      NotificationProducerImpl producer) {
    // Usable without a factory instance when the NotificationProducerImpl is already at hand, and
    // a null module result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationObserveProducer(producer));
  }
}
