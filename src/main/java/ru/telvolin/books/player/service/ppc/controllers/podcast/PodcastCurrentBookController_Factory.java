/*
 * Supplies PodcastCurrentBookController instances to Dagger. It holds four providers: current-book
 * event and observe providers, an audio-data observe provider and a PlayerInputApi. create or the
 * constructor stores them, and get resolves all four and forwards them in that fixed order to
 * newInstance, which runs the controller constructor.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.player.di.api.PlayerInputApi;
import ru.telvolin.books.player.service.ppc.providers.AudioDataObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.CurrentBookEventProvider;
import ru.telvolin.books.player.service.ppc.providers.CurrentBookObserveProvider;

public final class PodcastCurrentBookController_Factory implements Factory<PodcastCurrentBookController> {
  private final Provider<CurrentBookEventProvider> currentBookEventProvider;

  private final Provider<CurrentBookObserveProvider> currentBookObserveProvider;

  private final Provider<AudioDataObserveProvider> audioDataObserveProvider;

  private final Provider<PlayerInputApi> inputApiProvider;

  /**
   * The four provider fields are final and assigned once here with no null check, so a null
   * provider only fails later, when get dereferences it.
   */
  public PodcastCurrentBookController_Factory(Provider<CurrentBookEventProvider> currentBookEventProvider,
      Provider<CurrentBookObserveProvider> currentBookObserveProvider,
      Provider<AudioDataObserveProvider> audioDataObserveProvider,
      Provider<PlayerInputApi> inputApiProvider) {
    this.currentBookEventProvider = currentBookEventProvider;
    this.currentBookObserveProvider = currentBookObserveProvider;
    this.audioDataObserveProvider = audioDataObserveProvider;
    this.inputApiProvider = inputApiProvider;
  }

  @Override
  public PodcastCurrentBookController get() {
    // Every call makes a fresh controller. This class caches nothing, so whether the four
    // dependencies are shared between controllers depends only on what each Provider returns.
    return newInstance(currentBookEventProvider.get(), currentBookObserveProvider.get(), audioDataObserveProvider.get(), inputApiProvider.get());
  }

  public static PodcastCurrentBookController_Factory create(
      Provider<CurrentBookEventProvider> currentBookEventProvider,
      Provider<CurrentBookObserveProvider> currentBookObserveProvider,
      Provider<AudioDataObserveProvider> audioDataObserveProvider,
      Provider<PlayerInputApi> inputApiProvider) {
    return new PodcastCurrentBookController_Factory(currentBookEventProvider, currentBookObserveProvider, audioDataObserveProvider, inputApiProvider);
  }

  /**
   * Arguments are passed by position, so their order here must match the
   * PodcastCurrentBookController constructor.
   */
  public static PodcastCurrentBookController newInstance(CurrentBookEventProvider currentBookEventProvider,
      CurrentBookObserveProvider currentBookObserveProvider,
      AudioDataObserveProvider audioDataObserveProvider, PlayerInputApi inputApi) {
    return new PodcastCurrentBookController(currentBookEventProvider, currentBookObserveProvider, audioDataObserveProvider, inputApi);
  }
}
