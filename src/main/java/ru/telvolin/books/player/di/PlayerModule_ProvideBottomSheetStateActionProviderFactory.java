/*
 * Exposes a BottomSheetStateProviderImpl as a BottomSheetStateActionProvider through
 * PlayerModule.provideBottomSheetStateActionProvider. It resolves the impl on every get and
 * rejects a null result.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.BottomSheetStateActionProvider;
import ru.telvolin.books.player.service.ppc.providers.BottomSheetStateProviderImpl;

public final class PlayerModule_ProvideBottomSheetStateActionProviderFactory implements Factory<BottomSheetStateActionProvider> {
  private final PlayerModule module;

  /**
   * Resolved only inside get, never in the constructor. Whether every caller sees one shared impl
   * depends on how this provider is scoped.
   */
  private final Provider<BottomSheetStateProviderImpl> implProvider;

  public PlayerModule_ProvideBottomSheetStateActionProviderFactory(PlayerModule module,
      Provider<BottomSheetStateProviderImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public BottomSheetStateActionProvider get() {
    // Asks implProvider and calls the module method anew on each call. No result is cached in this
    // class.
    return provideBottomSheetStateActionProvider(module, implProvider.get());
  }

  public static PlayerModule_ProvideBottomSheetStateActionProviderFactory create(PlayerModule module,
      Provider<BottomSheetStateProviderImpl> implProvider) {
    return new PlayerModule_ProvideBottomSheetStateActionProviderFactory(module, implProvider);
  }

  public static BottomSheetStateActionProvider provideBottomSheetStateActionProvider(
      PlayerModule instance, BottomSheetStateProviderImpl impl) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null action provider is never returned.
    return Preconditions.checkNotNullFromProvides(instance.provideBottomSheetStateActionProvider(impl));
  }
}
