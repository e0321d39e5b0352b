/*
 * Produces an OutputSubscriptionsOnBoardingApi by passing a ComposeClew to
 * SubscriptionsOnBoardingModule.provideOutputSubscriptionsOnBoardingApi. Its structure matches the
 * other output factories: one provider, read lazily in get(), and a static helper that makes the
 * call.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.subscription.onboarding.di.api.OutputSubscriptionsOnBoardingApi;

public final class SubscriptionsOnBoardingModule_ProvideOutputSubscriptionsOnBoardingApiFactory implements Factory<OutputSubscriptionsOnBoardingApi> {
  private final SubscriptionsOnBoardingModule module;

  private final Provider<ComposeClew> clewProvider;

  public SubscriptionsOnBoardingModule_ProvideOutputSubscriptionsOnBoardingApiFactory(
      SubscriptionsOnBoardingModule module, Provider<ComposeClew> clewProvider) {
    this.module = module;
    this.clewProvider = clewProvider;
  }

  @Override
  public OutputSubscriptionsOnBoardingApi get() {
    // The clew provider is queried and the module invoked again on each get(); nothing is cached.
    return provideOutputSubscriptionsOnBoardingApi(module, clewProvider.get());
  }

  public static SubscriptionsOnBoardingModule_ProvideOutputSubscriptionsOnBoardingApiFactory create(
      SubscriptionsOnBoardingModule module, Provider<ComposeClew> clewProvider) {
    return new SubscriptionsOnBoardingModule_ProvideOutputSubscriptionsOnBoardingApiFactory(module, clewProvider);
  }

  public static OutputSubscriptionsOnBoardingApi provideOutputSubscriptionsOnBoardingApi(
      SubscriptionsOnBoardingModule instance, ComposeClew composeClew) {
    // Enforces a non-null result via NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOutputSubscriptionsOnBoardingApi(composeClew));
  }
}
