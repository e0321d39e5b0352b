/*
 * Builds SubscriptionsOnBoardingViewModel instances from four injected dependencies plus a
 * SubscriptionOnBoardingParams value supplied by the caller.
 * DaggerSubscriptionsOnBoardingComponent creates one instance through create, passing providers
 * that read from its dependencies object, and SubscriptionsOnBoardingViewModel_Factory_Impl then
 * calls get with the caller's params. get resolves every provider on each call and hands all five
 * values to newInstance, the one place here that calls the view model constructor.
 */
package ru.telvolin.books.subscription.onboarding;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.subscription.onboarding.di.api.AnalyticSubscriptionOnBoardingApi;
import ru.telvolin.books.subscription.onboarding.di.api.InputSubscriptionsOnBoardingApi;
import ru.telvolin.books.subscription.onboarding.di.api.OutputSubscriptionsOnBoardingApi;

public final class SubscriptionsOnBoardingViewModel_Factory {
  private final Provider<ComposeClew> clewProvider;

  private final Provider<OutputSubscriptionsOnBoardingApi> outputSubscriptionOnBoardingApiProvider;

  private final Provider<InputSubscriptionsOnBoardingApi> inputSubscriptionOnBoardingApiProvider;

  private final Provider<AnalyticSubscriptionOnBoardingApi> analyticSubscriptionOnBoardingApiProvider;

  /**
   * Stores the providers without calling them, so none of the dependencies is requested until get
   * runs.
   */
  public SubscriptionsOnBoardingViewModel_Factory(Provider<ComposeClew> clewProvider,
      Provider<OutputSubscriptionsOnBoardingApi> outputSubscriptionOnBoardingApiProvider,
      Provider<InputSubscriptionsOnBoardingApi> inputSubscriptionOnBoardingApiProvider,
      Provider<AnalyticSubscriptionOnBoardingApi> analyticSubscriptionOnBoardingApiProvider) {
    this.clewProvider = clewProvider;
    this.outputSubscriptionOnBoardingApiProvider = outputSubscriptionOnBoardingApiProvider;
    this.inputSubscriptionOnBoardingApiProvider = inputSubscriptionOnBoardingApiProvider;
    this.analyticSubscriptionOnBoardingApiProvider = analyticSubscriptionOnBoardingApiProvider;
  }

  /**
   * params is the only call-time value but goes last: get(p) becomes newInstance(clew, output,
   * input, analytic, p). The providers are read in field declaration order, clew first, and a null
   * params is passed on with no check here.
   */
  public SubscriptionsOnBoardingViewModel get(SubscriptionOnBoardingParams params) {
    return newInstance(clewProvider.get(), outputSubscriptionOnBoardingApiProvider.get(), inputSubscriptionOnBoardingApiProvider.get(), analyticSubscriptionOnBoardingApiProvider.get(), params);
  }

  public static SubscriptionsOnBoardingViewModel_Factory create(
      Provider<ComposeClew> clewProvider,
      Provider<OutputSubscriptionsOnBoardingApi> outputSubscriptionOnBoardingApiProvider,
      Provider<InputSubscriptionsOnBoardingApi> inputSubscriptionOnBoardingApiProvider,
      Provider<AnalyticSubscriptionOnBoardingApi> analyticSubscriptionOnBoardingApiProvider) {
    return new SubscriptionsOnBoardingViewModel_Factory(clewProvider, outputSubscriptionOnBoardingApiProvider, inputSubscriptionOnBoardingApiProvider, analyticSubscriptionOnBoardingApiProvider);
  }

  public static SubscriptionsOnBoardingViewModel newInstance(ComposeClew clew,
      OutputSubscriptionsOnBoardingApi outputSubscriptionOnBoardingApi,
      InputSubscriptionsOnBoardingApi inputSubscriptionOnBoardingApi,
      AnalyticSubscriptionOnBoardingApi analyticSubscriptionOnBoardingApi,
      SubscriptionOnBoardingParams params) {
    return new SubscriptionsOnBoardingViewModel(clew, outputSubscriptionOnBoardingApi, inputSubscriptionOnBoardingApi, analyticSubscriptionOnBoardingApi, params);
  }
}
