/*
 * Turns a CurtainCommandsProvider into a CurtainCommandsEventProvider through
 * MultiCardModule.provideActionsEventProvider. get() takes the commands provider's current value
 * and passes it, with the stored module, to the static method. That method throws
 * NullPointerException if the module returns null.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CurtainCommandsEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CurtainCommandsProvider;

public final class MultiCardModule_ProvideActionsEventProviderFactory implements Factory<CurtainCommandsEventProvider> {
  private final MultiCardModule module;

  /**
   * The observe factory takes the same CurtainCommandsProvider type. Whether both factories
   * receive one instance is decided by the provider given to each.
   */
  private final Provider<CurtainCommandsProvider> curtainCommandsProvider;

  public MultiCardModule_ProvideActionsEventProviderFactory(MultiCardModule module,
      Provider<CurtainCommandsProvider> curtainCommandsProvider) {
    this.module = module;
    this.curtainCommandsProvider = curtainCommandsProvider;
  }

  @Override
  public CurtainCommandsEventProvider get() {
    return provideActionsEventProvider(module, curtainCommandsProvider.get());
  }

  public static MultiCardModule_ProvideActionsEventProviderFactory create(MultiCardModule module,
      Provider<CurtainCommandsProvider> curtainCommandsProvider) {
    return new MultiCardModule_ProvideActionsEventProviderFactory(module, curtainCommandsProvider);
  }

  public static CurtainCommandsEventProvider provideActionsEventProvider(MultiCardModule instance,
      CurtainCommandsProvider curtainCommandsProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideActionsEventProvider(curtainCommandsProvider));
  }
}
