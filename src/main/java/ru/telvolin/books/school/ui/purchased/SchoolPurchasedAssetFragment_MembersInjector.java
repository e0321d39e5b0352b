package ru.telvolin.books.school.ui.purchased;

import dagger.MembersInjector;

import ru.telvolin.clew.modo.Clew;

public final class SchoolPurchasedAssetFragment_MembersInjector implements MembersInjector<SchoolPurchasedAssetFragment> {
  /**
   * Stores the assisted factory rather than a view model, because the view model needs an asset id
   * when it is created.
   */
  public static void injectAssistedFactory(SchoolPurchasedAssetFragment instance,
      SchoolPurchasedAssetViewModel.Factory assistedFactory) {
    instance.assistedFactory = assistedFactory;
  }

  public static void injectClew(SchoolPurchasedAssetFragment instance, Clew clew) {
    instance.clew = clew;
  }
}
