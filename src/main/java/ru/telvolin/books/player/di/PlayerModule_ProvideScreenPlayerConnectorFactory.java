/*
 * Produces a ScreenPlayerConnector by passing a PlayerConnector to
 * PlayerModule.provideScreenPlayerConnector. create stores the module and the connector Provider,
 * and get() resolves the connector and delegates to the static method, which rejects a null
 * result.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.connector.PlayerConnector;
import ru.telvolin.books.player.service.connector.ScreenPlayerConnector;

public final class PlayerModule_ProvideScreenPlayerConnectorFactory implements Factory<ScreenPlayerConnector> {
  private final PlayerModule module;

  /**
   * Queried on each get(), so a fresh or shared PlayerConnector depends on how this Provider is
   * scoped.
   */
  private final Provider<PlayerConnector> connectorProvider;

  public PlayerModule_ProvideScreenPlayerConnectorFactory(PlayerModule module,
      Provider<PlayerConnector> connectorProvider) {
    this.module = module;
    this.connectorProvider = connectorProvider;
  }

  @Override
  public ScreenPlayerConnector get() {
    return provideScreenPlayerConnector(module, connectorProvider.get());
  }

  public static PlayerModule_ProvideScreenPlayerConnectorFactory create(PlayerModule module,
      Provider<PlayerConnector> connectorProvider) {
    return new PlayerModule_ProvideScreenPlayerConnectorFactory(module, connectorProvider);
  }

  /**
   * Wraps the module call in checkNotNullFromProvides, which throws NullPointerException rather
   * than returning null.
   */
  public static ScreenPlayerConnector provideScreenPlayerConnector(PlayerModule instance,
      PlayerConnector connector) {
    return Preconditions.checkNotNullFromProvides(instance.provideScreenPlayerConnector(connector));
  }
}
