/*
 * Gives a SchoolPurchasedAssetFragment its Clew and the assisted factory it uses to build its view
 * model. Both providers are read once per injectMembers call, factory first, and each value goes
 * through its static setter.
 */
package ru.telvolin.books.school.ui.purchased;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.clew.modo.Clew;

public final class SchoolPurchasedAssetFragment_MembersInjector implements MembersInjector<SchoolPurchasedAssetFragment> {
  /**
   * Provides a factory rather than a view model, since the view model needs an assetId that the
   * fragment supplies later.
   */
  private final Provider<SchoolPurchasedAssetViewModel.Factory> assistedFactoryProvider;

  private final Provider<Clew> clewProvider;

  public SchoolPurchasedAssetFragment_MembersInjector(Provider<SchoolPurchasedAssetViewModel.Factory> assistedFactoryProvider, Provider<Clew> clewProvider) {
    this.assistedFactoryProvider = assistedFactoryProvider;
    this.clewProvider = clewProvider;
  }

  @Override
  public void injectMembers(SchoolPurchasedAssetFragment instance) {
    injectAssistedFactory(instance, assistedFactoryProvider.get());
    injectClew(instance, clewProvider.get());
  }

  public static void injectAssistedFactory(SchoolPurchasedAssetFragment instance,
      SchoolPurchasedAssetViewModel.Factory assistedFactory) {
    instance.assistedFactory = assistedFactory;
  }

  public static void injectClew(SchoolPurchasedAssetFragment instance, Clew clew) {
    instance.clew = clew;
  }
}
