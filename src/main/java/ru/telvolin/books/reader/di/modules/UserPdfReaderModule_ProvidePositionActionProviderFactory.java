/*
 * Supplies a PositionEventProvider to the dependency graph by resolving a PositionProvider and
 * passing it to UserPdfReaderModule.providePositionActionProvider. The graph calls get() for each
 * request, and nothing is cached here.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.providers.PositionEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.PositionProvider;

public final class UserPdfReaderModule_ProvidePositionActionProviderFactory implements Factory<PositionEventProvider> {
  private final UserPdfReaderModule module;

  private final Provider<PositionProvider> positionProvider;

  public UserPdfReaderModule_ProvidePositionActionProviderFactory(UserPdfReaderModule module,
      Provider<PositionProvider> positionProvider) {
    this.module = module;
    this.positionProvider = positionProvider;
  }

  @Override
  public PositionEventProvider get() {
    // Resolves the PositionProvider on each call and delegates to the static method below. Whether
    // the same object comes back each time depends on the module and on how the binding is scoped.
    return providePositionActionProvider(module, positionProvider.get());
  }

  public static UserPdfReaderModule_ProvidePositionActionProviderFactory create(
      UserPdfReaderModule module, Provider<PositionProvider> positionProvider) {
    return new UserPdfReaderModule_ProvidePositionActionProviderFactory(module, positionProvider);
  }

  public static PositionEventProvider providePositionActionProvider(UserPdfReaderModule instance,
      PositionProvider positionProvider) {
    // Throws a NullPointerException if the module method returns null, instead of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.providePositionActionProvider(positionProvider));
  }
}
