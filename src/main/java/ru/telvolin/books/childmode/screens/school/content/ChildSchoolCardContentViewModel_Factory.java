/*
 * Creates ChildSchoolCardContentViewModel instances from a caller-supplied int mode plus three
 * dependencies obtained from injected providers. The constructor stores the providers. Each get
 * call reads all three and passes the results, with mode, to newInstance, which calls the view
 * model constructor. ChildSchoolCardContentViewModel_Factory_Impl reaches get through the view
 * model's Factory interface.
 */
package ru.telvolin.books.childmode.screens.school.content;

import javax.inject.Provider;

import ru.telvolin.books.childmode.di.api.ChildAnalyticsApi;
import ru.telvolin.books.childmode.di.api.ChildSchoolApi;
import ru.telvolin.clew.modo.Clew;

/**
 * Сгенерированный кодом тип для создания {@link ChildSchoolCardContentViewModel} фабрики.
 */
public final class ChildSchoolCardContentViewModel_Factory{
  private final Provider<ChildSchoolApi> childSchoolApiProvider;

  private final Provider<ChildAnalyticsApi> analyticApiProvider;

  private final Provider<Clew> clewProvider;

  public ChildSchoolCardContentViewModel_Factory(Provider<ChildSchoolApi> childSchoolApiProvider,
      Provider<ChildAnalyticsApi> analyticApiProvider, Provider<Clew> clewProvider) {
    this.childSchoolApiProvider = childSchoolApiProvider;
    this.analyticApiProvider = analyticApiProvider;
    this.clewProvider = clewProvider;
  }

  /**
   * mode is passed through unchanged and is not checked here, so any int value reaches the view
   * model constructor.
   */
  public ChildSchoolCardContentViewModel get(int mode) {
    return newInstance(mode, childSchoolApiProvider.get(), analyticApiProvider.get(), clewProvider.get());
  }

  public static ChildSchoolCardContentViewModel_Factory create(
      Provider<ChildSchoolApi> childSchoolApiProvider,
      Provider<ChildAnalyticsApi> analyticApiProvider, Provider<Clew> clewProvider) {
    return new ChildSchoolCardContentViewModel_Factory(childSchoolApiProvider, analyticApiProvider, clewProvider);
  }

  /**
   * The parameter order mirrors the view model constructor, and get relies on that order.
   */
  public static ChildSchoolCardContentViewModel newInstance(int mode, ChildSchoolApi childSchoolApi,
      ChildAnalyticsApi analyticApi, Clew clew) {
    return new ChildSchoolCardContentViewModel(mode, childSchoolApi, analyticApi, clew);
  }
}
