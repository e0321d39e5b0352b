/*
 * Produces CurrentTabIndexController objects from an analytics event provider, a tab-index
 * observer, a tab-index state event producer and a podcasts observer. get() resolves the four
 * javax.inject.Provider fields in that order and forwards the values to newInstance, which calls
 * the controller constructor directly. create() mirrors the public constructor. newInstance can be
 * used alone when the four values are already at hand.
 */
package ru.telvolin.books.podcasts.parent.ppc.controllers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.podcasts.parent.ppc.producers.CurrentTabIndexStateEventProducer;
import ru.telvolin.books.podcasts.parent.ppc.providers.AnalyticsEventProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.CurrentTabIndexObserveProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.PodcastsObserveProvider;

public final class CurrentTabIndexController_Factory implements Factory<CurrentTabIndexController> {
  /**
   * Analytics comes first in this controller's argument order, unlike
   * CommandsPodcastController_Factory, where it is seventh. Positions are set per controller.
   */
  private final Provider<AnalyticsEventProvider> analyticsEventProvider;

  private final Provider<CurrentTabIndexObserveProvider> currentTabIndexObserveProvider;

  /**
   * Held as a Provider like the others, so a value is fetched only when get() runs.
   */
  private final Provider<CurrentTabIndexStateEventProducer> currentTabIndexStateEventProducerProvider;

  private final Provider<PodcastsObserveProvider> podcastObserveProvider;

  public CurrentTabIndexController_Factory(Provider<AnalyticsEventProvider> analyticsEventProvider,
      Provider<CurrentTabIndexObserveProvider> currentTabIndexObserveProvider,
      Provider<CurrentTabIndexStateEventProducer> currentTabIndexStateEventProducerProvider,
      Provider<PodcastsObserveProvider> podcastObserveProvider) {
    this.analyticsEventProvider = analyticsEventProvider;
    this.currentTabIndexObserveProvider = currentTabIndexObserveProvider;
    this.currentTabIndexStateEventProducerProvider = currentTabIndexStateEventProducerProvider;
    this.podcastObserveProvider = podcastObserveProvider;
  }

  @Override
  public CurrentTabIndexController get() {
    // Each call resolves all four providers anew and builds a new controller. The factory itself
    // keeps nothing between calls.
    return newInstance(analyticsEventProvider.get(), currentTabIndexObserveProvider.get(), currentTabIndexStateEventProducerProvider.get(), podcastObserveProvider.get());
  }

  public static CurrentTabIndexController_Factory create(
      Provider<AnalyticsEventProvider> analyticsEventProvider,
      Provider<CurrentTabIndexObserveProvider> currentTabIndexObserveProvider,
      Provider<CurrentTabIndexStateEventProducer> currentTabIndexStateEventProducerProvider,
      Provider<PodcastsObserveProvider> podcastObserveProvider) {
    return new CurrentTabIndexController_Factory(analyticsEventProvider, currentTabIndexObserveProvider, currentTabIndexStateEventProducerProvider, podcastObserveProvider);
  }

  public static CurrentTabIndexController newInstance(
      AnalyticsEventProvider analyticsEventProvider,
      CurrentTabIndexObserveProvider currentTabIndexObserveProvider,
      CurrentTabIndexStateEventProducer currentTabIndexStateEventProducer,
      PodcastsObserveProvider podcastObserveProvider) {
    // Arguments go through unchanged and in the same positions as received.
    return new CurrentTabIndexController(analyticsEventProvider, currentTabIndexObserveProvider, currentTabIndexStateEventProducer, podcastObserveProvider);
  }
}
