/*
 * Supplies a NetworkExceptionProvider by delegating to the CoreModule method of the same name. It
 * takes no other inputs and stores no result, so every get() runs the module method again.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telvolin.books.core.utils.NetworkExceptionProvider;

public final class CoreModule_ProvideNetworkExceptionProviderFactory implements Factory<NetworkExceptionProvider> {
  private final CoreModule module;

  public CoreModule_ProvideNetworkExceptionProviderFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public NetworkExceptionProvider get() {
    return provideNetworkExceptionProvider(module);
  }

  public static CoreModule_ProvideNetworkExceptionProviderFactory create(CoreModule module) {
    return new CoreModule_ProvideNetworkExceptionProviderFactory(module);
  }

  /**
   * If the module method returns null, checkNotNullFromProvides throws a NullPointerException
   * instead of handing null to the caller.
   */
  public static NetworkExceptionProvider provideNetworkExceptionProvider(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkExceptionProvider());
  }
}
