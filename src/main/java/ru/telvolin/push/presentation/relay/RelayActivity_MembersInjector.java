/*
 * Sets the presenter field of an already built RelayActivity from a Dagger provider; the field
 * stays unset until injectMembers or injectPresenter has run.
 */
package ru.telvolin.push.presentation.relay;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.push.presentation.ui.Contract;

public final class RelayActivity_MembersInjector implements MembersInjector<RelayActivity> {
  private final Provider<Contract.Presenter> presenterProvider;

  public RelayActivity_MembersInjector(Provider<Contract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RelayActivity> create(
      Provider<Contract.Presenter> presenterProvider) {
    return new RelayActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RelayActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RelayActivity instance, Contract.Presenter presenter) {
    // Plain field write, so the presenter field must not be private; calling it again replaces the
    // earlier presenter.
    instance.presenter = presenter;
  }
}
