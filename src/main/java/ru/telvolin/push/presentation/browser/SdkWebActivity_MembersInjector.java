/*
 * Sets the viewModel field of an SdkWebActivity from a Dagger provider. injectMembers takes a
 * value from the provider on each call and passes it to the static injectViewModel, which assigns
 * it and can also be used on its own.
 */
package ru.telvolin.push.presentation.browser;

import dagger.MembersInjector;

import javax.inject.Provider;



public final class SdkWebActivity_MembersInjector implements MembersInjector<SdkWebActivity> {
  private final Provider<BrowserViewModel> viewModelProvider;

  public SdkWebActivity_MembersInjector(Provider<BrowserViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SdkWebActivity> create(Provider<BrowserViewModel> viewModelProvider) {
    return new SdkWebActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(SdkWebActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(SdkWebActivity instance, BrowserViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
