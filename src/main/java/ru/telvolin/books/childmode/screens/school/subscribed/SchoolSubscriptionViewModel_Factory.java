/*
 * Builds SchoolSubscriptionViewModel instances that need two injected services plus a list of
 * ClientPackage values known only at call time. create stores the two providers. get draws a
 * ChildSchoolApi and a Clew from them and passes both, with the caller's list, to newInstance,
 * which runs the constructor.
 */
package ru.telvolin.books.childmode.screens.school.subscribed;

import java.util.List;

import javax.inject.Provider;

import ru.telvolin.books.childmode.di.api.ChildSchoolApi;
import ru.telvolin.books.entity.pojo.school.ClientPackage;
import ru.telvolin.clew.modo.Clew;

public final class SchoolSubscriptionViewModel_Factory {
  private final Provider<ChildSchoolApi> childSchoolApiProvider;

  private final Provider<Clew> clewProvider;

  public SchoolSubscriptionViewModel_Factory(Provider<ChildSchoolApi> childSchoolApiProvider,
      Provider<Clew> clewProvider) {
    this.childSchoolApiProvider = childSchoolApiProvider;
    this.clewProvider = clewProvider;
  }

  /**
   * The list goes through unchanged, and both providers are asked again on every call, so whether
   * services are shared depends on how those providers are bound.
   */
  public SchoolSubscriptionViewModel get(List<ClientPackage> arg) {
    return newInstance(childSchoolApiProvider.get(), clewProvider.get(), arg);
  }

  public static SchoolSubscriptionViewModel_Factory create(Provider<ChildSchoolApi> childSchoolApiProvider,
      Provider<Clew> clewProvider) {
    return new SchoolSubscriptionViewModel_Factory(childSchoolApiProvider, clewProvider);
  }

  /**
   * Argument order matches the view model constructor: API, then Clew, then packages.
   */
  public static SchoolSubscriptionViewModel newInstance(ChildSchoolApi childSchoolApi, Clew clew,
      List<ClientPackage> schoolPackages) {
    return new SchoolSubscriptionViewModel(childSchoolApi, clew, schoolPackages);
  }
}
