/*
 * Adapts SchoolSubscriptionViewModel_Factory to the SchoolSubscriptionViewModel.Factory interface.
 * Callers holding only the interface can then create a view model by supplying the package list,
 * and each create call forwards to the delegate's get.
 */
package ru.telvolin.books.childmode.screens.school.subscribed;

import dagger.internal.InstanceFactory;

import java.util.List;

import javax.inject.Provider;

import ru.telvolin.books.entity.pojo.school.ClientPackage;

public final class SchoolSubscriptionViewModel_Factory_Impl implements SchoolSubscriptionViewModel.Factory {
  private final SchoolSubscriptionViewModel_Factory delegateFactory;

  SchoolSubscriptionViewModel_Factory_Impl(SchoolSubscriptionViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SchoolSubscriptionViewModel create(List<ClientPackage> schoolPackages) {
    return delegateFactory.get(schoolPackages);
  }

  public static Provider<SchoolSubscriptionViewModel.Factory> create(
      SchoolSubscriptionViewModel_Factory delegateFactory) {
    // Wraps one adapter in a Provider that returns that same instance on every get, so all users
    // share one factory object.
    return InstanceFactory.create(new SchoolSubscriptionViewModel_Factory_Impl(delegateFactory));
  }
}
