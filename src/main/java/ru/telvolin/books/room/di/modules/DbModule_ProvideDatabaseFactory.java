/*
 * Produces the AppDatabase from an Application. get pulls the Application from appProvider and
 * lets DbModule build the database from it. The DAO factories in this package each take an
 * AppDatabase provider as input, so this factory can sit at the root of those chains.
 */
package ru.telvolin.books.room.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import android.app.Application;
import ru.telvolin.books.room.AppDatabase;

public final class DbModule_ProvideDatabaseFactory implements Factory<AppDatabase> {
  private final DbModule module;

  private final Provider<Application> appProvider;

  public DbModule_ProvideDatabaseFactory(DbModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AppDatabase get() {
    return provideDatabase(module, appProvider.get());
  }

  public static DbModule_ProvideDatabaseFactory create(DbModule module, Provider<Application> appProvider) {
    return new DbModule_ProvideDatabaseFactory(module, appProvider);
  }

  /**
   * A null database from the module causes a NullPointerException here.
   */
  public static AppDatabase provideDatabase(DbModule instance, Application app) {
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(app));
  }
}
