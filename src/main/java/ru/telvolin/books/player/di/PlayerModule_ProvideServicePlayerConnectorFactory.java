/*
 * Produces a ServicePlayerConnector from a PlayerConnector through
 * PlayerModule.provideServicePlayerConnector. It takes the same PlayerConnector input type as the
 * screen connector factory. create wraps the module and Provider, and get() resolves the
 * connector, then delegates to the static method that null-checks the result.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.connector.PlayerConnector;
import ru.telvolin.books.player.service.connector.ServicePlayerConnector;

public final class PlayerModule_ProvideServicePlayerConnectorFactory implements Factory<ServicePlayerConnector> {
  private final PlayerModule module;

  /**
   * Resolved per get() call; instance sharing follows this Provider's scope.
   */
  private final Provider<PlayerConnector> connectorProvider;

  public PlayerModule_ProvideServicePlayerConnectorFactory(PlayerModule module,
      Provider<PlayerConnector> connectorProvider) {
    this.module = module;
    this.connectorProvider = connectorProvider;
  }

  @Override
  public ServicePlayerConnector get() {
    return provideServicePlayerConnector(module, connectorProvider.get());
  }

  public static PlayerModule_ProvideServicePlayerConnectorFactory create(PlayerModule module,
      Provider<PlayerConnector> connectorProvider) {
    return new PlayerModule_ProvideServicePlayerConnectorFactory(module, connectorProvider);
  }

  /**
   * A null return from the module method becomes a NullPointerException from
   * checkNotNullFromProvides.
   */
  public static ServicePlayerConnector provideServicePlayerConnector(PlayerModule instance,
      PlayerConnector connector) {
    return Preconditions.checkNotNullFromProvides(instance.provideServicePlayerConnector(connector));
  }
}
