/*
 * Creates AwakeController instances through the Dagger Factory interface. Four providers are
 * stored by the constructor or by create, resolved in order on each get(), and handed to
 * newInstance, which calls the AwakeController constructor.
 */
package ru.telvolin.books.epub.ppc.controller;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.LifecycleObserveProvider;
import ru.telvolin.books.epub.ppc.provider.TouchObserveProvider;
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope;

public final class AwakeController_Factory implements Factory<AwakeController> {
  /**
   * Supplies an Android Context. It is the only dependency in this factory that does not come from
   * this codebase's reader types.
   */
  private final Provider<Context> contextProvider;

  private final Provider<EpubCoroutineScope> scopeProvider;

  /**
   * LifecycleObserveProvider is also a dependency of AppLifecycleController. Whether both
   * controllers get the same instance depends on how this provider is bound.
   */
  private final Provider<LifecycleObserveProvider> lifecycleObserveProvider;

  private final Provider<TouchObserveProvider> touchObserveProvider;

  public AwakeController_Factory(Provider<Context> contextProvider,
      Provider<EpubCoroutineScope> scopeProvider,
      Provider<LifecycleObserveProvider> lifecycleObserveProvider,
      Provider<TouchObserveProvider> touchObserveProvider) {
    this.contextProvider = contextProvider;
    this.scopeProvider = scopeProvider;
    this.lifecycleObserveProvider = lifecycleObserveProvider;
    this.touchObserveProvider = touchObserveProvider;
  }

  @Override
  public AwakeController get() {
    // Each call returns a new controller, built from freshly requested provider values.
    return newInstance(contextProvider.get(), scopeProvider.get(), lifecycleObserveProvider.get(), touchObserveProvider.get());
  }

  public static AwakeController_Factory create(Provider<Context> contextProvider,
      Provider<EpubCoroutineScope> scopeProvider,
      Provider<LifecycleObserveProvider> lifecycleObserveProvider,
      Provider<TouchObserveProvider> touchObserveProvider) {
    return new AwakeController_Factory(contextProvider, scopeProvider, lifecycleObserveProvider, touchObserveProvider);
  }

  public static AwakeController newInstance(Context context, EpubCoroutineScope scope,
      LifecycleObserveProvider lifecycleObserveProvider, TouchObserveProvider touchObserveProvider) {
    // The argument order must follow the AwakeController constructor.
    return new AwakeController(context, scope, lifecycleObserveProvider, touchObserveProvider);
  }
}
