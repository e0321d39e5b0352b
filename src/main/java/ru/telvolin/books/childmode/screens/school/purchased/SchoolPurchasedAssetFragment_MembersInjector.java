/*
 * Sets the clew field of a SchoolPurchasedAssetFragment from an injected Clew provider.
 * injectMembers takes the value from the provider and delegates the assignment to the static
 * injectClew.
 */
package ru.telvolin.books.childmode.screens.school.purchased;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.clew.modo.Clew;

/**
 * Заполнитель члена для {@link SchoolPurchasedAssetFragment}
 */
public final class SchoolPurchasedAssetFragment_MembersInjector implements MembersInjector<SchoolPurchasedAssetFragment>{
  private final Provider<Clew> clewProvider;

  public SchoolPurchasedAssetFragment_MembersInjector(Provider<Clew> clewProvider) {
    this.clewProvider = clewProvider;
  }

  @Override
 public void injectMembers(SchoolPurchasedAssetFragment instance) {
    injectClew(instance, clewProvider.get());
  }

  /**
   * Assigns straight to the field, so clew must be reachable from this package, and calling again
   * overwrites the earlier value.
   */
  public static void injectClew(SchoolPurchasedAssetFragment instance, Clew clew) {
    instance.clew = clew;
  }
}
