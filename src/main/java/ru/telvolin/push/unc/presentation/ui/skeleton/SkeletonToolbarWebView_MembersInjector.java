/*
 * Dagger members injector that sets the viewModel field of a SkeletonToolbarWebView from a stored
 * Provider, which comes in through the constructor or the create factory.
 */
package ru.telvolin.push.unc.presentation.ui.skeleton;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.push.unc.presentation.UncViewModel;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SkeletonToolbarWebView_MembersInjector implements MembersInjector<SkeletonToolbarWebView> {
  private final Provider<UncViewModel> viewModelProvider;

  public SkeletonToolbarWebView_MembersInjector(Provider<UncViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SkeletonToolbarWebView> create(
      Provider<UncViewModel> viewModelProvider) {
    return new SkeletonToolbarWebView_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(SkeletonToolbarWebView instance) {
    // Fetches a value from the provider on every call and passes it to injectViewModel, which
    // writes the field directly.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(SkeletonToolbarWebView instance, UncViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
