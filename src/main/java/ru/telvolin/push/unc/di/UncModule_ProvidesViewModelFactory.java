/*
 * Assembles UncViewModel for Dagger from four providers plus the module. get() resolves the
 * client, repository, ViewModelStoreOwner and PreferencesHelper in that order, each at call time.
 * The static providesViewModel then passes them to UncModule.providesViewModel and throws on a
 * null result. The module method goes through ViewModelProvider, so repeated get() calls on the
 * same owner return the stored view model, and only the first call's client, repository and helper
 * reach it.
 */
package ru.telvolin.push.unc.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import androidx.lifecycle.ViewModelStoreOwner;
import ru.telvolin.push.unc.UncClient;
import ru.telvolin.push.unc.domain.repository.UncRepository;
import ru.telvolin.push.unc.presentation.UncViewModel;
import ru.telvolin.push.utils.PreferencesHelper;

public final class UncModule_ProvidesViewModelFactory implements Factory<UncViewModel> {
  private final UncModule module;

  private final Provider<UncClient> uncClientProvider;

  private final Provider<UncRepository> uncRepositoryProvider;

  private final Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public UncModule_ProvidesViewModelFactory(UncModule module, Provider<UncClient> uncClientProvider, Provider<UncRepository> uncRepositoryProvider, Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider, Provider<PreferencesHelper> preferencesHelperProvider) {
    this.module = module;
    this.uncClientProvider = uncClientProvider;
    this.uncRepositoryProvider = uncRepositoryProvider;
    this.viewModelStoreOwnerProvider = viewModelStoreOwnerProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public UncViewModel get() {
    return providesViewModel(module, uncClientProvider.get(), uncRepositoryProvider.get(), viewModelStoreOwnerProvider.get(), preferencesHelperProvider.get());
  }

  public static UncModule_ProvidesViewModelFactory create(UncModule module, Provider<UncClient> uncClientProvider, Provider<UncRepository> uncRepositoryProvider, Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider, Provider<PreferencesHelper> preferencesHelperProvider) {
    return new UncModule_ProvidesViewModelFactory(module, uncClientProvider, uncRepositoryProvider, viewModelStoreOwnerProvider, preferencesHelperProvider);
  }

  public static UncViewModel providesViewModel(UncModule instance, UncClient uncClient, UncRepository uncRepository, ViewModelStoreOwner viewModelStoreOwner, PreferencesHelper preferencesHelper) {
    return Preconditions.checkNotNullFromProvides(instance.providesViewModel(uncClient, uncRepository, viewModelStoreOwner, preferencesHelper));
  }
}
