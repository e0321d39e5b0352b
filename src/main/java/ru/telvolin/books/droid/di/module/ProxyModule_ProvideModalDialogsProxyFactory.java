/*
 * Supplies a ModalDialogsProxy by passing an Octopus and a RemoteLogger to
 * ProxyModule.provideModalDialogsProxy, each taken from its provider when get() runs. The static
 * provide method makes the same call for instances that are already resolved.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.proxy.ModalDialogsProxy;
import ru.telvolin.books.logger.RemoteLogger;
import ru.telvolin.books.octopus.Octopus;

public final class ProxyModule_ProvideModalDialogsProxyFactory implements Factory<ModalDialogsProxy> {
  private final ProxyModule module;

  private final Provider<Octopus> octopusProvider;

  /**
   * An independent second binding, resolved together with the Octopus on each call.
   */
  private final Provider<RemoteLogger> loggerProvider;

  public ProxyModule_ProvideModalDialogsProxyFactory(ProxyModule module,
      Provider<Octopus> octopusProvider, Provider<RemoteLogger> loggerProvider) {
    this.module = module;
    this.octopusProvider = octopusProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ModalDialogsProxy get() {
    // Resolves the Octopus before the logger, and each call invokes the module method afresh.
    return provideModalDialogsProxy(module, octopusProvider.get(), loggerProvider.get());
  }

  public static ProxyModule_ProvideModalDialogsProxyFactory create(ProxyModule module,
      Provider<Octopus> octopusProvider, Provider<RemoteLogger> loggerProvider) {
    return new ProxyModule_ProvideModalDialogsProxyFactory(module, octopusProvider, loggerProvider);
  }

  public static ModalDialogsProxy provideModalDialogsProxy(ProxyModule instance, Octopus octopus,
      RemoteLogger logger) {
    // Throws an exception if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideModalDialogsProxy(octopus, logger));
  }
}
