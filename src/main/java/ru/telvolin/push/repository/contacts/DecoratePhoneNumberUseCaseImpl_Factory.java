/*
 * Factory that builds DecoratePhoneNumberUseCaseImpl from a ContactsRepository provider.
 */
package ru.telvolin.push.repository.contacts;

import dagger.internal.Factory;

import javax.inject.Provider;


public final class DecoratePhoneNumberUseCaseImpl_Factory implements Factory<DecoratePhoneNumberUseCaseImpl> {
  private final Provider<ContactsRepository> contactsRepositoryProvider;

  public DecoratePhoneNumberUseCaseImpl_Factory(Provider<ContactsRepository> contactsRepositoryProvider) {
    this.contactsRepositoryProvider = contactsRepositoryProvider;
  }

  @Override
  public DecoratePhoneNumberUseCaseImpl get() {
    // Each get call reads the provider again and returns a new decorator.
    return newInstance(contactsRepositoryProvider.get());
  }

  /**
   * Wraps the given provider and does not call it until get is invoked.
   */
  public static DecoratePhoneNumberUseCaseImpl_Factory create(Provider<ContactsRepository> contactsRepositoryProvider) {
    return new DecoratePhoneNumberUseCaseImpl_Factory(contactsRepositoryProvider);
  }

  /**
   * Builds a decorator from a repository that already exists, bypassing the provider.
   */
  public static DecoratePhoneNumberUseCaseImpl newInstance(ContactsRepository contactsRepository) {
    return new DecoratePhoneNumberUseCaseImpl(contactsRepository);
  }
}
