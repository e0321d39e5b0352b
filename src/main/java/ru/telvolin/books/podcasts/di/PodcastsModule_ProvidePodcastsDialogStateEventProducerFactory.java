/*
 * Provides a DialogStateEventProducer by having PodcastsModule derive it from a
 * DialogStateProducer. Each get() resolves the DialogStateProducer and passes it to the module
 * through the static helper, and fails with NullPointerException if the module yields null.
 */
package ru.telvolin.books.podcasts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.podcasts.parent.ppc.producers.DialogStateEventProducer;
import ru.telvolin.books.podcasts.parent.ppc.producers.DialogStateProducer;

public final class PodcastsModule_ProvidePodcastsDialogStateEventProducerFactory implements Factory<DialogStateEventProducer> {
  private final PodcastsModule module;

  /**
   * Same input type as the dialog state observe factory; whether both see one DialogStateProducer
   * instance depends on that binding's scope.
   */
  private final Provider<DialogStateProducer> producerProvider;

  public PodcastsModule_ProvidePodcastsDialogStateEventProducerFactory(PodcastsModule module,
      Provider<DialogStateProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public DialogStateEventProducer get() {
    return providePodcastsDialogStateEventProducer(module, producerProvider.get());
  }

  public static PodcastsModule_ProvidePodcastsDialogStateEventProducerFactory create(
      PodcastsModule module, Provider<DialogStateProducer> producerProvider) {
    return new PodcastsModule_ProvidePodcastsDialogStateEventProducerFactory(module, producerProvider);
  }

  public static DialogStateEventProducer providePodcastsDialogStateEventProducer(
      PodcastsModule instance, DialogStateProducer producer) {
    // The module method runs on every call, so this class does not share a result between get()
    // calls.
    return Preconditions.checkNotNullFromProvides(instance.providePodcastsDialogStateEventProducer(producer));
  }
}
