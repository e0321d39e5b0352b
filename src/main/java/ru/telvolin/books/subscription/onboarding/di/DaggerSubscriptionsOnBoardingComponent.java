/*
 * Wires the subscription onboarding component. factory() returns a builder whose create takes a
 * SubscriptionOnBoardingDependencies object and returns a component implementation. Once, in its
 * constructor, that implementation builds four providers that each read one dependency from that
 * object, a SubscriptionsOnBoardingViewModel_Factory over those providers, and an adapter provider
 * for SubscriptionsOnBoardingViewModel.Factory. Callers get the view model factory from
 * subscriptionsOnBoardingViewModelFactory and create view models with their own params.
 * Dependencies are fetched from the dependencies object each time a view model is built, not when
 * the component is made.
 */
package ru.telvolin.books.subscription.onboarding.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.subscription.onboarding.SubscriptionsOnBoardingViewModel;
import ru.telvolin.books.subscription.onboarding.SubscriptionsOnBoardingViewModel_Factory;
import ru.telvolin.books.subscription.onboarding.SubscriptionsOnBoardingViewModel_Factory_Impl;
import ru.telvolin.books.subscription.onboarding.di.api.AnalyticSubscriptionOnBoardingApi;
import ru.telvolin.books.subscription.onboarding.di.api.InputSubscriptionsOnBoardingApi;
import ru.telvolin.books.subscription.onboarding.di.api.OutputSubscriptionsOnBoardingApi;
import ru.telvolin.books.subscription.onboarding.di.api.SubscriptionOnBoardingDependencies;

public final class DaggerSubscriptionsOnBoardingComponent {
  /**
   * Each call returns a new builder with no state, and each component it creates gets its own
   * providers.
   */
  public static SubscriptionsOnBoardingComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements SubscriptionsOnBoardingComponent.Factory {
    @Override
    public SubscriptionsOnBoardingComponent create(
        SubscriptionOnBoardingDependencies subscriptionOnBoardingDependencies) {
      // Fails fast with a NullPointerException here, because the providers below only store the
      // reference, so a null would otherwise surface later, on the first view model creation.
      Preconditions.checkNotNull(subscriptionOnBoardingDependencies);
      return new SubscriptionsOnBoardingComponentImpl(subscriptionOnBoardingDependencies);
    }
  }

  private static final class SubscriptionsOnBoardingComponentImpl implements SubscriptionsOnBoardingComponent {
    private final SubscriptionsOnBoardingComponentImpl subscriptionsOnBoardingComponentImpl = this;

    /**
     * These provider and factory fields are set once in initialize and never reassigned. They
     * cannot be final, since Java lets final fields be assigned only in a constructor or
     * initializer, not in a method such as initialize.
     */
    private Provider<ComposeClew> getComposeClewProvider;

    private Provider<OutputSubscriptionsOnBoardingApi> getOutputSubscriptionsOnBoardingApiProvider;

    private Provider<InputSubscriptionsOnBoardingApi> getInputSubscriptionsOnBoardingApiProvider;

    private Provider<AnalyticSubscriptionOnBoardingApi> getAnalyticSubscriptionOnBoardingApiProvider;

    /**
     * Holds the delegate factory itself, not a Provider, despite the field name; factoryProvider
     * wraps it.
     */
    private SubscriptionsOnBoardingViewModel_Factory subscriptionsOnBoardingViewModelProvider;

    private Provider<SubscriptionsOnBoardingViewModel.Factory> factoryProvider;

    private SubscriptionsOnBoardingComponentImpl(
        SubscriptionOnBoardingDependencies subscriptionOnBoardingDependencies) {

      initialize(subscriptionOnBoardingDependencies);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final SubscriptionOnBoardingDependencies subscriptionOnBoardingDependencies) {
      // The four dependency providers must be assigned before the create call below, which
      // captures the current field values. Moving that call up would capture nulls, and the
      // failure would show only when a view model is built.
      this.getComposeClewProvider = new GetComposeClewProvider(subscriptionOnBoardingDependencies);
      this.getOutputSubscriptionsOnBoardingApiProvider = new GetOutputSubscriptionsOnBoardingApiProvider(subscriptionOnBoardingDependencies);
      this.getInputSubscriptionsOnBoardingApiProvider = new GetInputSubscriptionsOnBoardingApiProvider(subscriptionOnBoardingDependencies);
      this.getAnalyticSubscriptionOnBoardingApiProvider = new GetAnalyticSubscriptionOnBoardingApiProvider(subscriptionOnBoardingDependencies);
      this.subscriptionsOnBoardingViewModelProvider = SubscriptionsOnBoardingViewModel_Factory.create(getComposeClewProvider, getOutputSubscriptionsOnBoardingApiProvider, getInputSubscriptionsOnBoardingApiProvider, getAnalyticSubscriptionOnBoardingApiProvider);
      // Wraps the delegate in a single adapter instance; subscriptionsOnBoardingViewModelFactory
      // returns that same adapter on every call.
      this.factoryProvider = SubscriptionsOnBoardingViewModel_Factory_Impl.create(subscriptionsOnBoardingViewModelProvider);
    }

    @Override
    public SubscriptionsOnBoardingViewModel.Factory subscriptionsOnBoardingViewModelFactory() {
      return factoryProvider.get();
    }

    private static final class GetComposeClewProvider implements Provider<ComposeClew> {
      private final SubscriptionOnBoardingDependencies subscriptionOnBoardingDependencies;

      GetComposeClewProvider(SubscriptionOnBoardingDependencies subscriptionOnBoardingDependencies) {
        this.subscriptionOnBoardingDependencies = subscriptionOnBoardingDependencies;
      }

      @Override
      public ComposeClew get() {
        // Reads the dependency anew on every get and throws a NullPointerException if the
        // dependencies object returns null, so a missing binding fails at view model creation.
        return Preconditions.checkNotNullFromComponent(subscriptionOnBoardingDependencies.getComposeClew());
      }
    }

    private static final class GetOutputSubscriptionsOnBoardingApiProvider implements Provider<OutputSubscriptionsOnBoardingApi> {
      private final SubscriptionOnBoardingDependencies subscriptionOnBoardingDependencies;

      GetOutputSubscriptionsOnBoardingApiProvider(
          SubscriptionOnBoardingDependencies subscriptionOnBoardingDependencies) {
        this.subscriptionOnBoardingDependencies = subscriptionOnBoardingDependencies;
      }

      @Override
      public OutputSubscriptionsOnBoardingApi get() {
        // Same pattern as GetComposeClewProvider: nothing is cached, and a null result throws.
        return Preconditions.checkNotNullFromComponent(subscriptionOnBoardingDependencies.getOutputSubscriptionsOnBoardingApi());
      }
    }

    private static final class GetInputSubscriptionsOnBoardingApiProvider implements Provider<InputSubscriptionsOnBoardingApi> {
      private final SubscriptionOnBoardingDependencies subscriptionOnBoardingDependencies;

      GetInputSubscriptionsOnBoardingApiProvider(
          SubscriptionOnBoardingDependencies subscriptionOnBoardingDependencies) {
        this.subscriptionOnBoardingDependencies = subscriptionOnBoardingDependencies;
      }

      @Override
      public InputSubscriptionsOnBoardingApi get() {
        // Fetched on each call like the other providers; a null result throws.
        return Preconditions.checkNotNullFromComponent(subscriptionOnBoardingDependencies.getInputSubscriptionsOnBoardingApi());
      }
    }

    private static final class GetAnalyticSubscriptionOnBoardingApiProvider implements Provider<AnalyticSubscriptionOnBoardingApi> {
      private final SubscriptionOnBoardingDependencies subscriptionOnBoardingDependencies;

      GetAnalyticSubscriptionOnBoardingApiProvider(
          SubscriptionOnBoardingDependencies subscriptionOnBoardingDependencies) {
        this.subscriptionOnBoardingDependencies = subscriptionOnBoardingDependencies;
      }

      @Override
      public AnalyticSubscriptionOnBoardingApi get() {
        // Fetched on each call like the other providers; a null result throws.
        return Preconditions.checkNotNullFromComponent(subscriptionOnBoardingDependencies.getAnalyticSubscriptionOnBoardingApi());
      }
    }
  }
}
