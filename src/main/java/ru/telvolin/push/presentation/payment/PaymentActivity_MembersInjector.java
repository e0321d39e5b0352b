/*
 * Fills the presenter field of an already built PaymentActivity from a Dagger provider, so
 * injectMembers must run before the activity uses its presenter.
 */
package ru.telvolin.push.presentation.payment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.push.presentation.ui.Contract;

public final class PaymentActivity_MembersInjector implements MembersInjector<PaymentActivity> {
  private final Provider<Contract.Presenter> presenterProvider;

  public PaymentActivity_MembersInjector(Provider<Contract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentActivity> create(
      Provider<Contract.Presenter> presenterProvider) {
    return new PaymentActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PaymentActivity instance) {
    // get() runs on each call, not in the constructor, so the presenter is resolved only when
    // injection happens.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PaymentActivity instance, Contract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
