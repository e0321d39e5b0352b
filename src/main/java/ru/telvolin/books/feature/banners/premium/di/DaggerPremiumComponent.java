/*
 * Builds the object graph that produces premium-screen view models from one PremiumDependencies
 * object. factory() returns a Factory, and its create checks the dependencies for null and builds
 * a PremiumComponentImpl. That component wraps four dependency getters in pass-through providers,
 * feeds them to a PremiumScreenViewModel_Factory, and wraps that in a single
 * PremiumScreenViewModel.Factory. Callers get that factory from getPremiumScreenViewModelFactory
 * and pass the isPremium flag each time they create a view model. No dependency is cached, so
 * every view model creation reads each dependency from PremiumDependencies again.
 */
package ru.telvolin.books.feature.banners.premium.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.feature.banners.premium.premium.PremiumScreenViewModel;
import ru.telvolin.books.feature.banners.premium.premium.PremiumScreenViewModel_Factory;
import ru.telvolin.books.feature.banners.premium.premium.PremiumScreenViewModel_Factory_Impl;
import ru.telvolin.books.feature.banners.premium.premium.api.PremiumScreenAnalyticApi;
import ru.telvolin.books.feature.banners.premium.premium.api.PremiumScreenInputApi;
import ru.telvolin.clew.modo.Clew;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerPremiumComponent {
  // Each call returns a new Factory that holds no state; no component is built until create is
  // called.
  public static PremiumComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements PremiumComponent.Factory {
    @Override
    public PremiumComponent create(PremiumDependencies premiumDependencies) {
      // A null dependencies object fails here with a NullPointerException, so the providers built
      // later can store it without checking it again.
      Preconditions.checkNotNull(premiumDependencies);
      return new PremiumComponentImpl(premiumDependencies);
    }
  }

  private static final class PremiumComponentImpl implements PremiumComponent {
    private final PremiumComponentImpl premiumComponentImpl = this;

    private Provider<PremiumScreenViewModel.Factory> factoryProvider;

    private Provider<ComposeClew> getComposeClewProvider;

    private Provider<Clew> getClewProvider;

    private Provider<PremiumScreenInputApi> getPremiumScreenInputApiProvider;

    private Provider<PremiumScreenAnalyticApi> getPremiumScreenAnalyticApiProvider;

    /**
     * Held as a field so initialize can pass it to PremiumScreenViewModel_Factory_Impl.create; it
     * keeps references to the four dependency providers.
     */
    private PremiumScreenViewModel_Factory premiumScreenViewModelProvider;

    private PremiumComponentImpl(PremiumDependencies premiumDependenciesParam) {
      initialize(premiumDependenciesParam);
    }

    /**
     * Order matters because each create call stores the provider references it receives at that
     * moment. The four dependency providers must be assigned before
     * PremiumScreenViewModel_Factory.create, and that factory must exist before the Impl wrapper.
     * Swapping any of these steps would store a still-null field.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final PremiumDependencies premiumDependenciesParam) {
      this.getComposeClewProvider = new GetComposeClewProvider(premiumDependenciesParam);
      this.getClewProvider = new GetClewProvider(premiumDependenciesParam);
      this.getPremiumScreenInputApiProvider = new GetPremiumScreenInputApiProvider(premiumDependenciesParam);
      this.getPremiumScreenAnalyticApiProvider = new GetPremiumScreenAnalyticApiProvider(premiumDependenciesParam);
      this.premiumScreenViewModelProvider = PremiumScreenViewModel_Factory.create(getComposeClewProvider, getClewProvider, getPremiumScreenInputApiProvider, getPremiumScreenAnalyticApiProvider);
      this.factoryProvider = PremiumScreenViewModel_Factory_Impl.create(premiumScreenViewModelProvider);
    }

    /**
     * Returns the same PremiumScreenViewModel_Factory_Impl on every call, because factoryProvider
     * is an InstanceFactory holding one instance.
     */
    @Override
    public PremiumScreenViewModel.Factory getPremiumScreenViewModelFactory() {
      return factoryProvider.get();
    }

    /**
     * Reads the ComposeClew from PremiumDependencies on every get() and caches nothing. If the
     * dependencies return null, get() throws a NullPointerException naming the component method
     * instead of passing null into the view model. The three providers below follow the same
     * pattern for their own types.
     */
    private static final class GetComposeClewProvider implements Provider<ComposeClew> {
      private final PremiumDependencies premiumDependencies;

      GetComposeClewProvider(PremiumDependencies premiumDependencies) {
        this.premiumDependencies = premiumDependencies;
      }

      @Override
      public ComposeClew get() {
        return Preconditions.checkNotNullFromComponent(premiumDependencies.getComposeClew());
      }
    }

    private static final class GetClewProvider implements Provider<Clew> {
      private final PremiumDependencies premiumDependencies;

      GetClewProvider(PremiumDependencies premiumDependencies) {
        this.premiumDependencies = premiumDependencies;
      }

      @Override
      public Clew get() {
        return Preconditions.checkNotNullFromComponent(premiumDependencies.getClew());
      }
    }

    private static final class GetPremiumScreenInputApiProvider implements Provider<PremiumScreenInputApi> {
      private final PremiumDependencies premiumDependencies;

      GetPremiumScreenInputApiProvider(PremiumDependencies premiumDependencies) {
        this.premiumDependencies = premiumDependencies;
      }

      @Override
      public PremiumScreenInputApi get() {
        return Preconditions.checkNotNullFromComponent(premiumDependencies.getPremiumScreenInputApi());
      }
    }

    private static final class GetPremiumScreenAnalyticApiProvider implements Provider<PremiumScreenAnalyticApi> {
      private final PremiumDependencies premiumDependencies;

      GetPremiumScreenAnalyticApiProvider(PremiumDependencies premiumDependencies) {
        this.premiumDependencies = premiumDependencies;
      }

      @Override
      public PremiumScreenAnalyticApi get() {
        return Preconditions.checkNotNullFromComponent(premiumDependencies.getPremiumScreenAnalyticApi());
      }
    }
  }
}
