/*
 * Builds FragmentBtnStateController from a full observe provider, a login observe provider and a
 * fragment button state event provider. get() resolves the three providers in that order on each
 * call and forwards them to newInstance, which calls the controller constructor. create is a
 * static shortcut for building the factory.
 */
package ru.telvolin.books.player.service.ppc.controllers.base;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.FragmentBtnStateEventProvider;
import ru.telvolin.books.player.service.ppc.providers.FullObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.LoginObserveProvider;

public final class FragmentBtnStateController_Factory implements Factory<FragmentBtnStateController> {
  private final Provider<FullObserveProvider> fullObserveProvider;

  private final Provider<LoginObserveProvider> loginObserveProvider;

  private final Provider<FragmentBtnStateEventProvider> fragmentBtnStateEventProvider;

  /**
   * Only stores the providers and resolves nothing, so a faulty binding shows up at the first
   * get() rather than here.
   */
  public FragmentBtnStateController_Factory(Provider<FullObserveProvider> fullObserveProvider,
      Provider<LoginObserveProvider> loginObserveProvider,
      Provider<FragmentBtnStateEventProvider> fragmentBtnStateEventProvider) {
    this.fullObserveProvider = fullObserveProvider;
    this.loginObserveProvider = loginObserveProvider;
    this.fragmentBtnStateEventProvider = fragmentBtnStateEventProvider;
  }

  @Override
  public FragmentBtnStateController get() {
    return newInstance(fullObserveProvider.get(), loginObserveProvider.get(), fragmentBtnStateEventProvider.get());
  }

  public static FragmentBtnStateController_Factory create(
      Provider<FullObserveProvider> fullObserveProvider,
      Provider<LoginObserveProvider> loginObserveProvider,
      Provider<FragmentBtnStateEventProvider> fragmentBtnStateEventProvider) {
    return new FragmentBtnStateController_Factory(fullObserveProvider, loginObserveProvider, fragmentBtnStateEventProvider);
  }

  /**
   * Takes already resolved objects in the same order as the controller constructor, so it can be
   * used without any Provider.
   */
  public static FragmentBtnStateController newInstance(FullObserveProvider fullObserveProvider,
      LoginObserveProvider loginObserveProvider,
      FragmentBtnStateEventProvider fragmentBtnStateEventProvider) {
    return new FragmentBtnStateController(fullObserveProvider, loginObserveProvider, fragmentBtnStateEventProvider);
  }
}
