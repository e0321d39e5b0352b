/*
 * Supplies a PositionObserveProvider by resolving a PositionProvider and passing it to
 * UserPdfReaderModule.providePositionObserveProvider. The sibling PositionEventProvider factory
 * takes the same PositionProvider type as input, so the event and observe sides are both built
 * from a PositionProvider.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.providers.PositionObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.PositionProvider;

public final class UserPdfReaderModule_ProvidePositionObserveProviderFactory implements Factory<PositionObserveProvider> {
  private final UserPdfReaderModule module;

  private final Provider<PositionProvider> positionProvider;

  public UserPdfReaderModule_ProvidePositionObserveProviderFactory(UserPdfReaderModule module,
      Provider<PositionProvider> positionProvider) {
    this.module = module;
    this.positionProvider = positionProvider;
  }

  @Override
  public PositionObserveProvider get() {
    // Asks the PositionProvider provider for a value on every call. The factory itself keeps no
    // result between calls.
    return providePositionObserveProvider(module, positionProvider.get());
  }

  public static UserPdfReaderModule_ProvidePositionObserveProviderFactory create(
      UserPdfReaderModule module, Provider<PositionProvider> positionProvider) {
    return new UserPdfReaderModule_ProvidePositionObserveProviderFactory(module, positionProvider);
  }

  public static PositionObserveProvider providePositionObserveProvider(
      UserPdfReaderModule instance, PositionProvider positionProvider) {
    // checkNotNullFromProvides turns a null result from the module method into a
    // NullPointerException here, at the point of provision.
    return Preconditions.checkNotNullFromProvides(instance.providePositionObserveProvider(positionProvider));
  }
}
