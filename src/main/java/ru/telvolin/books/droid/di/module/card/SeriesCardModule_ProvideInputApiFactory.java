/*
 * Supplies an InputSeriesApi by handing a MultiCardRepository, an Octopus and a
 * NotificationRepository to SeriesCardModule.provideInputApi. The constructor and create store the
 * module and three providers. get() resolves them in that order and forwards them through the
 * static helper, which calls the module and rejects a null return with a NullPointerException.
 * Every get() repeats the module call, so no instance is held.
 */
package ru.telvolin.books.droid.di.module.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.repository.MultiCardRepository;
import ru.telvolin.books.droid.source.repository.NotificationRepository;
import ru.telvolin.books.octopus.Octopus;
import ru.telvolin.books.series.di.api.InputSeriesApi;

public final class SeriesCardModule_ProvideInputApiFactory implements Factory<InputSeriesApi> {
  private final SeriesCardModule module;

  /**
   * Same MultiCardRepository type the multicard and podcasts factories request; whether they share
   * one instance depends on what supplies this provider, not on this class.
   */
  private final Provider<MultiCardRepository> multiCardsRepositoryProvider;

  private final Provider<Octopus> octopusProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  public SeriesCardModule_ProvideInputApiFactory(SeriesCardModule module,
      Provider<MultiCardRepository> multiCardsRepositoryProvider,
      Provider<Octopus> octopusProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.module = module;
    this.multiCardsRepositoryProvider = multiCardsRepositoryProvider;
    this.octopusProvider = octopusProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public InputSeriesApi get() {
    // If the Octopus provider throws, the notification repository is never asked and the module is
    // not called.
    return provideInputApi(module, multiCardsRepositoryProvider.get(), octopusProvider.get(), notificationRepositoryProvider.get());
  }

  public static SeriesCardModule_ProvideInputApiFactory create(SeriesCardModule module,
      Provider<MultiCardRepository> multiCardsRepositoryProvider,
      Provider<Octopus> octopusProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new SeriesCardModule_ProvideInputApiFactory(module, multiCardsRepositoryProvider, octopusProvider, notificationRepositoryProvider);
  }

  public static InputSeriesApi provideInputApi(SeriesCardModule instance,
      MultiCardRepository multiCardsRepository, Octopus octopus,
      NotificationRepository notificationRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideInputApi(multiCardsRepository, octopus, notificationRepository));
  }
}
