/*
 * Supplies AccountManager by handing the Context from its provider to
 * SdkMpsModule.providesAccountManager on every get(); nothing is held between calls.
 */
package ru.telvolin.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import android.accounts.AccountManager;
import android.content.Context;

public final class SdkMpsModule_ProvidesAccountManagerFactory implements Factory<AccountManager> {
  private final SdkMpsModule module;

  private final Provider<Context> contextProvider;

  /**
   * Only stores the module and the Context provider; no Context is requested until get() runs.
   */
  public SdkMpsModule_ProvidesAccountManagerFactory(SdkMpsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountManager get() {
    return providesAccountManager(module, contextProvider.get());
  }

  public static SdkMpsModule_ProvidesAccountManagerFactory create(SdkMpsModule module, Provider<Context> contextProvider) {
    return new SdkMpsModule_ProvidesAccountManagerFactory(module, contextProvider);
  }

  /**
   * checkNotNullFromProvides turns a null AccountManager from the module into a
   * NullPointerException, so users of this factory never see null.
   */
  public static AccountManager providesAccountManager(SdkMpsModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesAccountManager(context));
  }
}
