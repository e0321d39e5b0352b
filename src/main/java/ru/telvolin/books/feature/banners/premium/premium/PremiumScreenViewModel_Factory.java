/*
 * Creates PremiumScreenViewModel instances from one runtime flag plus four injected dependencies.
 * The object holds a Provider for each dependency. get(isPremium) pulls a fresh value from every
 * provider and passes them, with the flag, to newInstance, which calls the constructor. Nothing is
 * cached, so each get call yields a new view model.
 */
package ru.telvolin.books.feature.banners.premium.premium;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.feature.banners.premium.premium.api.PremiumScreenAnalyticApi;
import ru.telvolin.books.feature.banners.premium.premium.api.PremiumScreenInputApi;
import ru.telvolin.clew.modo.Clew;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PremiumScreenViewModel_Factory {
  private final Provider<ComposeClew> composeClewProvider;

  private final Provider<Clew> clewProvider;

  private final Provider<PremiumScreenInputApi> inputApiProvider;

  private final Provider<PremiumScreenAnalyticApi> analyticApiProvider;

  public PremiumScreenViewModel_Factory(Provider<ComposeClew> composeClewProvider,
      Provider<Clew> clewProvider, Provider<PremiumScreenInputApi> inputApiProvider,
      Provider<PremiumScreenAnalyticApi> analyticApiProvider) {
    this.composeClewProvider = composeClewProvider;
    this.clewProvider = clewProvider;
    this.inputApiProvider = inputApiProvider;
    this.analyticApiProvider = analyticApiProvider;
  }

  // The flag comes from the caller, not from a provider. For example, get(true) builds a view
  // model with isPremium true and whatever the four providers return at that moment.
  public PremiumScreenViewModel get(boolean isPremium) {
    return newInstance(isPremium, composeClewProvider.get(), clewProvider.get(), inputApiProvider.get(), analyticApiProvider.get());
  }

  public static PremiumScreenViewModel_Factory create(Provider<ComposeClew> composeClewProvider,
      Provider<Clew> clewProvider, Provider<PremiumScreenInputApi> inputApiProvider,
      Provider<PremiumScreenAnalyticApi> analyticApiProvider) {
    return new PremiumScreenViewModel_Factory(composeClewProvider, clewProvider, inputApiProvider, analyticApiProvider);
  }

  public static PremiumScreenViewModel newInstance(boolean isPremium, ComposeClew composeClew,
      Clew clew, PremiumScreenInputApi inputApi, PremiumScreenAnalyticApi analyticApi) {
    return new PremiumScreenViewModel(isPremium, composeClew, clew, inputApi, analyticApi);
  }
}
