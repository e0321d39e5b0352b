/*
 * Sets the clew and mainPresenterStore fields of a BaseAndroidFragment, whatever presenter type P
 * it is parameterised with. The injector is generic in P and so are its static setters, so one
 * injector instance serves a single P while the setters work for any P.
 */
package ru.telvolin.books.school.ui.payment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.books.core.mvp.BasePresenter;
import ru.telvolin.books.core.mvp.PresenterStore;
import ru.telvolin.clew.modo.Clew;

public final class BaseAndroidFragment_MembersInjector<P extends BasePresenter> implements MembersInjector<BaseAndroidFragment<P>> {
  private final Provider<Clew> clewProvider;

  private final Provider<PresenterStore> mainPresenterStoreProvider;

  public BaseAndroidFragment_MembersInjector(Provider<Clew> clewProvider, Provider<PresenterStore> mainPresenterStoreProvider) {
    this.clewProvider = clewProvider;
    this.mainPresenterStoreProvider = mainPresenterStoreProvider;
  }

  @Override
  public void injectMembers(BaseAndroidFragment<P> instance) {
    // Clew is assigned first, then the presenter store, each from its own provider read once per
    // call.
    injectClew(instance, clewProvider.get());
    injectMainPresenterStore(instance, mainPresenterStoreProvider.get());
  }

  public static <P extends BasePresenter> void injectClew(BaseAndroidFragment<P> instance,
      Clew clew) {
    instance.clew = clew;
  }

  public static <P extends BasePresenter> void injectMainPresenterStore(
      BaseAndroidFragment<P> instance, PresenterStore mainPresenterStore) {
    instance.mainPresenterStore = mainPresenterStore;
  }
}
