/*
 * Supplies a DialogStateObserveProducer built by PodcastsModule from a DialogStateProducer. The
 * constructor only stores the module and the producer's Provider; get() resolves the producer,
 * then calls the module through the static helper, whose null check turns a null return into
 * NullPointerException.
 */
package ru.telvolin.books.podcasts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.podcasts.parent.ppc.producers.DialogStateObserveProducer;
import ru.telvolin.books.podcasts.parent.ppc.producers.DialogStateProducer;

public final class PodcastsModule_ProvidePodcastsDialogStateObserveProducerFactory implements Factory<DialogStateObserveProducer> {
  private final PodcastsModule module;

  private final Provider<DialogStateProducer> producerProvider;

  public PodcastsModule_ProvidePodcastsDialogStateObserveProducerFactory(PodcastsModule module,
      Provider<DialogStateProducer> producerProvider) {
    this.module = module;
    this.producerProvider = producerProvider;
  }

  @Override
  public DialogStateObserveProducer get() {
    // Resolution order is fixed: the producer first, the module method second.
    return providePodcastsDialogStateObserveProducer(module, producerProvider.get());
  }

  /**
   * Static entry used to wire the factory; arguments are not checked here.
   */
  public static PodcastsModule_ProvidePodcastsDialogStateObserveProducerFactory create(
      PodcastsModule module, Provider<DialogStateProducer> producerProvider) {
    return new PodcastsModule_ProvidePodcastsDialogStateObserveProducerFactory(module, producerProvider);
  }

  public static DialogStateObserveProducer providePodcastsDialogStateObserveProducer(
      PodcastsModule instance, DialogStateProducer producer) {
    return Preconditions.checkNotNullFromProvides(instance.providePodcastsDialogStateObserveProducer(producer));
  }
}
