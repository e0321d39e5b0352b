/*
 * Creates the NspkViewModel by passing a ViewModelStoreOwner, a NotificationInteractor, the
 * NspkRepository and an event publisher to the module's providesViewModel. get() resolves the four
 * providers on every call, in that order, and the static helper throws if the module returns null.
 */
package ru.telvolin.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import androidx.lifecycle.ViewModelStoreOwner;
import ru.telvolin.push.data.domain.NotificationInteractor;
import ru.telvolin.push.metrica.PushSdkEventPublisher;
import ru.telvolin.push.nspk.domain.NspkRepository;
import ru.telvolin.push.nspk.presentation.NspkViewModel;

public final class SdkNspkModule_ProvidesViewModelFactory implements Factory<NspkViewModel> {
  private final SdkNspkModule module;

  /**
   * The owner comes from the dependency graph, so any component that uses this factory must bind a
   * ViewModelStoreOwner. Without that binding Dagger fails at build time.
   */
  private final Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider;

  private final Provider<NotificationInteractor> notificationInteractorProvider;

  private final Provider<NspkRepository> nspkRepositoryProvider;

  private final Provider<PushSdkEventPublisher> eventPublisherProvider;

  public SdkNspkModule_ProvidesViewModelFactory(SdkNspkModule module, Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider, Provider<NotificationInteractor> notificationInteractorProvider, Provider<NspkRepository> nspkRepositoryProvider, Provider<PushSdkEventPublisher> eventPublisherProvider) {
    this.module = module;
    this.viewModelStoreOwnerProvider = viewModelStoreOwnerProvider;
    this.notificationInteractorProvider = notificationInteractorProvider;
    this.nspkRepositoryProvider = nspkRepositoryProvider;
    this.eventPublisherProvider = eventPublisherProvider;
  }

  @Override
  public NspkViewModel get() {
    // This factory does not hold a view model between calls. Any reuse of one instance for the
    // same owner depends on what the module does with the owner.
    return providesViewModel(module, viewModelStoreOwnerProvider.get(), notificationInteractorProvider.get(), nspkRepositoryProvider.get(), eventPublisherProvider.get());
  }

  public static SdkNspkModule_ProvidesViewModelFactory create(SdkNspkModule module, Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider, Provider<NotificationInteractor> notificationInteractorProvider, Provider<NspkRepository> nspkRepositoryProvider, Provider<PushSdkEventPublisher> eventPublisherProvider) {
    return new SdkNspkModule_ProvidesViewModelFactory(module, viewModelStoreOwnerProvider, notificationInteractorProvider, nspkRepositoryProvider, eventPublisherProvider);
  }

  public static NspkViewModel providesViewModel(SdkNspkModule instance, ViewModelStoreOwner viewModelStoreOwner, NotificationInteractor notificationInteractor, NspkRepository nspkRepository, PushSdkEventPublisher eventPublisher) {
    return Preconditions.checkNotNullFromProvides(instance.providesViewModel(viewModelStoreOwner, notificationInteractor, nspkRepository, eventPublisher));
  }
}
