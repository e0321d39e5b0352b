/*
 * Supplies FiltersCommonShareData from SearchModule.provideFiltersShareData. That method takes no
 * arguments, so the factory holds only the module. Every get call invokes the module method again
 * and throws NullPointerException if it returns null.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telvolin.books.search.filters.FiltersCommonShareData;

public final class SearchModule_ProvideFiltersShareDataFactory
    implements Factory<FiltersCommonShareData> {
  private final SearchModule module;

  public SearchModule_ProvideFiltersShareDataFactory(SearchModule module) {
    this.module = module;
  }

  @Override
  public FiltersCommonShareData get() {
    return provideFiltersShareData(module);
  }

  public static SearchModule_ProvideFiltersShareDataFactory create(SearchModule module) {
    return new SearchModule_ProvideFiltersShareDataFactory(module);
  }

  /**
   * Callers holding a SearchModule can use this directly without creating a factory.
   */
  public static FiltersCommonShareData provideFiltersShareData(SearchModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideFiltersShareData());
  }
}
