/*
 * Supplies BrowserViewModel through SdkBrowserModule.providesViewModel, which receives a
 * ViewModelStoreOwner, the PushSdkClient and a HostCheckUseCase. A fresh set of dependencies is
 * requested from the three providers on each get(), and a null result from the module becomes a
 * NullPointerException.
 */
package ru.telvolin.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import androidx.lifecycle.ViewModelStoreOwner;
import ru.telvolin.push.data.domain.HostCheckUseCase;
import ru.telvolin.push.presentation.browser.BrowserViewModel;
import ru.telvolin.push.sdk.PushSdkClient;

public final class SdkBrowserModule_ProvidesViewModelFactory implements Factory<BrowserViewModel> {
  private final SdkBrowserModule module;

  private final Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider;

  private final Provider<PushSdkClient> pushSdkClientProvider;

  private final Provider<HostCheckUseCase> hostCheckUseCaseProvider;

  public SdkBrowserModule_ProvidesViewModelFactory(SdkBrowserModule module, Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider, Provider<PushSdkClient> pushSdkClientProvider, Provider<HostCheckUseCase> hostCheckUseCaseProvider) {
    this.module = module;
    this.viewModelStoreOwnerProvider = viewModelStoreOwnerProvider;
    this.pushSdkClientProvider = pushSdkClientProvider;
    this.hostCheckUseCaseProvider = hostCheckUseCaseProvider;
  }

  @Override
  public BrowserViewModel get() {
    // Java evaluates the arguments left to right, so the store owner is resolved first and the
    // host check last; if a provider throws, the later ones are never asked.
    return providesViewModel(module, viewModelStoreOwnerProvider.get(), pushSdkClientProvider.get(), hostCheckUseCaseProvider.get());
  }

  public static SdkBrowserModule_ProvidesViewModelFactory create(SdkBrowserModule module, Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider, Provider<PushSdkClient> pushSdkClientProvider, Provider<HostCheckUseCase> hostCheckUseCaseProvider) {
    return new SdkBrowserModule_ProvidesViewModelFactory(module, viewModelStoreOwnerProvider, pushSdkClientProvider, hostCheckUseCaseProvider);
  }

  /**
   * Public and static so callers holding the three dependencies can skip the providers; it adds
   * only the null check to the module call.
   */
  public static BrowserViewModel providesViewModel(SdkBrowserModule instance, ViewModelStoreOwner viewModelStoreOwner, PushSdkClient pushSdkClient, HostCheckUseCase hostCheckUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.providesViewModel(viewModelStoreOwner, pushSdkClient, hostCheckUseCase));
  }
}
