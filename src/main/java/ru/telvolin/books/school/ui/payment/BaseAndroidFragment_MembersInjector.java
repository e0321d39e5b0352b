package ru.telvolin.books.school.ui.payment;

import dagger.MembersInjector;

import ru.telvolin.books.core.mvp.BasePresenter;
import ru.telvolin.books.core.mvp.PresenterStore;
import ru.telvolin.clew.modo.Clew;

public final class BaseAndroidFragment_MembersInjector<P extends BasePresenter> implements MembersInjector<BaseAndroidFragment<P>> {
  /**
   * Static methods cannot use the class's type parameter P, so each method declares its own with
   * the same bound.
   */
  public static <P extends BasePresenter> void injectClew(BaseAndroidFragment<P> instance,
      Clew clew) {
    instance.clew = clew;
  }

  public static <P extends BasePresenter> void injectMainPresenterStore(
      BaseAndroidFragment<P> instance, PresenterStore mainPresenterStore) {
    instance.mainPresenterStore = mainPresenterStore;
  }
}
