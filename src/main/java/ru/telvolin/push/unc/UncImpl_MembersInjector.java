/*
 * Injects a LifecycleOwner and an UncViewModel into an existing UncImpl, pulling each from its
 * Dagger provider when injectMembers runs rather than when the injector is created.
 */
package ru.telvolin.push.unc;

import androidx.lifecycle.LifecycleOwner;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.push.unc.presentation.UncViewModel;

public final class UncImpl_MembersInjector implements MembersInjector<UncImpl> {
  private final Provider<LifecycleOwner> lifecycleOwnerProvider;

  private final Provider<UncViewModel> viewModelProvider;

  public UncImpl_MembersInjector(Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<UncViewModel> viewModelProvider) {
    this.lifecycleOwnerProvider = lifecycleOwnerProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<UncImpl> create(Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<UncViewModel> viewModelProvider) {
    return new UncImpl_MembersInjector(lifecycleOwnerProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(UncImpl instance) {
    // The lifecycle owner is set before the view model; both fields are only set once this method
    // returns.
    injectLifecycleOwner(instance, lifecycleOwnerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectLifecycleOwner(UncImpl instance, LifecycleOwner lifecycleOwner) {
    instance.lifecycleOwner = lifecycleOwner;
  }

  /**
   * Assigns the field directly, so it must not be private; a repeat call swaps in the new view
   * model.
   */
  public static void injectViewModel(UncImpl instance, UncViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
