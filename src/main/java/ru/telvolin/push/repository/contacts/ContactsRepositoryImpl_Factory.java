/*
 * Factory that builds ContactsRepositoryImpl from a Context provider.
 */
package ru.telvolin.push.repository.contacts;

import dagger.internal.Factory;

import javax.inject.Provider;

import android.content.Context;

public final class ContactsRepositoryImpl_Factory implements Factory<ContactsRepositoryImpl> {
  private final Provider<Context> contextProvider;

  public ContactsRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ContactsRepositoryImpl get() {
    // Asks the provider again and builds a new instance on each get call.
    return newInstance(contextProvider.get());
  }

  public static ContactsRepositoryImpl_Factory create(Provider<Context> contextProvider) {
    return new ContactsRepositoryImpl_Factory(contextProvider);
  }

  /**
   * Builds the instance straight from a given context, without any provider.
   */
  public static ContactsRepositoryImpl newInstance(Context context) {
    return new ContactsRepositoryImpl(context);
  }
}
