/*
 * Gives access to PaymentModule.provideSubscriptionRoadMapFactory, which turns a subscription
 * input API and an output API into a SubscriptionRoadMap.Factory. The class is abstract, so only
 * its static method can be used, and that method throws NullPointerException if the module returns
 * null.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telvolin.subscription.roadmap.SubscriptionRoadMap;
import ru.telvolin.subscription.roadmap.SubscriptionRoadMapInputApi;
import ru.telvolin.subscription.roadmap.SubscriptionRoadMapOutputApi;

public abstract class PaymentModule_ProvideSubscriptionRoadMapFactoryFactory implements Factory<SubscriptionRoadMap.Factory> {
  public static SubscriptionRoadMap.Factory provideSubscriptionRoadMapFactory(
      PaymentModule module, SubscriptionRoadMapInputApi subscriptionRoadMapInputApi,
      SubscriptionRoadMapOutputApi subscriptionRoadMapOutputApi) {
    return Preconditions.checkNotNullFromProvides(module.provideSubscriptionRoadMapFactory(subscriptionRoadMapInputApi, subscriptionRoadMapOutputApi));
  }
}
