/*
 * Builds the coins feature's dependency graph from a CoinsDependencies object supplied by the
 * caller. factory returns a Factory whose create rejects a null dependencies object and then
 * builds CoinsComponentImpl. That class wires three adapter providers over the dependencies into
 * CoinsViewModel_Factory and wraps it as a CoinsViewModel.Factory. Services are read from
 * CoinsDependencies only when a view model is created, and each value read is checked for null.
 */
package ru.telvolin.books.coins.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.coins.ui.start.CoinsViewModel;
import ru.telvolin.books.coins.ui.start.CoinsViewModel_Factory;
import ru.telvolin.books.coins.ui.start.CoinsViewModel_Factory_Impl;
import ru.telvolin.books.compose.clew.ComposeClew;

public final class DaggerCoinsComponent {
  /**
   * Returns a new, stateless Factory on each call; because CoinsComponentImpl is private, that
   * Factory is the only way to obtain a component.
   */
  public static CoinsComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements CoinsComponent.Factory {
    @Override
    public CoinsComponent create(CoinsDependencies coinsDependencies) {
      // A null dependencies object fails here with a NullPointerException, instead of later inside
      // a provider's get.
      Preconditions.checkNotNull(coinsDependencies);
      return new CoinsComponentImpl(coinsDependencies);
    }
  }

  private static final class CoinsComponentImpl implements CoinsComponent {
    private final CoinsComponentImpl coinsComponentImpl = this;

    private Provider<ComposeClew> getComposeClewProvider;

    private Provider<InputCoinsApi> getInputCoinsApiProvider;

    private Provider<OutputCoinsApi> getOutputCoinsApiProvider;

    private CoinsViewModel_Factory coinsViewModelProvider;

    private Provider<CoinsViewModel.Factory> factoryProvider;

    /**
     * All wiring lives in initialize, which runs once from the constructor, so every provider
     * field is set before getCoinsViewModelFactory can be called.
     */
    private CoinsComponentImpl(CoinsDependencies coinsDependencies) {

      initialize(coinsDependencies);
    }

    private void initialize(final CoinsDependencies coinsDependencies) {
      this.getComposeClewProvider = new GetComposeClewProvider(coinsDependencies);
      this.getInputCoinsApiProvider = new GetInputCoinsApiProvider(coinsDependencies);
      this.getOutputCoinsApiProvider = new GetOutputCoinsApiProvider(coinsDependencies);
      // The three adapters must be assigned first: CoinsViewModel_Factory receives the current
      // values of these fields, so adapters assigned after this line would reach it as null.
      this.coinsViewModelProvider = CoinsViewModel_Factory.create(getComposeClewProvider, getInputCoinsApiProvider, getOutputCoinsApiProvider);
      // Must follow the previous line for the same reason, since it wraps the factory built there.
      this.factoryProvider = CoinsViewModel_Factory_Impl.create(coinsViewModelProvider);
    }

    @Override
    public CoinsViewModel.Factory getCoinsViewModelFactory() {
      // Because InstanceFactory keeps a single instance, every call returns the same
      // CoinsViewModel.Factory.
      return factoryProvider.get();
    }

    /**
     * Reads the ComposeClew from the dependencies on every get rather than once, so the value is
     * taken when a view model is created, not when the component is built.
     */
    private static final class GetComposeClewProvider implements Provider<ComposeClew> {
      private final CoinsDependencies coinsDependencies;

      GetComposeClewProvider(CoinsDependencies coinsDependencies) {
        this.coinsDependencies = coinsDependencies;
      }

      @Override
      public ComposeClew get() {
        // checkNotNullFromComponent throws if the dependencies return null, so a missing binding
        // shows up at the first view-model creation.
        return Preconditions.checkNotNullFromComponent(coinsDependencies.getComposeClew());
      }
    }

    private static final class GetInputCoinsApiProvider implements Provider<InputCoinsApi> {
      private final CoinsDependencies coinsDependencies;

      GetInputCoinsApiProvider(CoinsDependencies coinsDependencies) {
        this.coinsDependencies = coinsDependencies;
      }

      @Override
      public InputCoinsApi get() {
        // Same lazy, null-checked read as the clew adapter, applied to the input API.
        return Preconditions.checkNotNullFromComponent(coinsDependencies.getInputCoinsApi());
      }
    }

    private static final class GetOutputCoinsApiProvider implements Provider<OutputCoinsApi> {
      private final CoinsDependencies coinsDependencies;

      GetOutputCoinsApiProvider(CoinsDependencies coinsDependencies) {
        this.coinsDependencies = coinsDependencies;
      }

      @Override
      public OutputCoinsApi get() {
        // Same lazy, null-checked read, applied to the output API.
        return Preconditions.checkNotNullFromComponent(coinsDependencies.getOutputCoinsApi());
      }
    }
  }
}
