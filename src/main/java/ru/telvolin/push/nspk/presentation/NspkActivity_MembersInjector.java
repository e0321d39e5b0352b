/*
 * Sets the viewModel field of an NspkActivity from a Dagger provider. injectMembers takes a value
 * from the provider on each call and passes it to the static injectViewModel, which assigns it and
 * can also be used on its own.
 */
package ru.telvolin.push.nspk.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;



public final class NspkActivity_MembersInjector implements MembersInjector<NspkActivity> {
  private final Provider<NspkViewModel> viewModelProvider;

  public NspkActivity_MembersInjector(Provider<NspkViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<NspkActivity> create(Provider<NspkViewModel> viewModelProvider) {
    return new NspkActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(NspkActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(NspkActivity instance, NspkViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
