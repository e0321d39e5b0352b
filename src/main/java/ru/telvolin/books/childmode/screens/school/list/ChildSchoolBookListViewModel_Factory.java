/*
 * Creates ChildSchoolBookListViewModel instances for a given SchoolCollection, adding a school
 * API, an image loader and a Clew taken from injected providers. The providers are stored at
 * construction and read on each get call. newInstance then calls the view model constructor.
 * ChildSchoolBookListViewModel_Factory_Impl reaches this class through
 * ChildSchoolBookListViewModel.Factory.
 */
package ru.telvolin.books.childmode.screens.school.list;

import javax.inject.Provider;

import ru.telvolin.books.childmode.di.api.ChildSchoolApi;
import ru.telvolin.books.entity.pojo.school.SchoolCollection;
import ru.telvolin.books.ui.utils.LoadBookImage;
import ru.telvolin.clew.modo.Clew;

/**
 * Сгенерированный кодом тип для создания {@link ChildSchoolBookListViewModel} фабрики.
 */
public final class ChildSchoolBookListViewModel_Factory{
  private final Provider<ChildSchoolApi> childSchoolApiProvider;

  private final Provider<LoadBookImage> loadImageProvider;

  private final Provider<Clew> clewProvider;

  public ChildSchoolBookListViewModel_Factory(Provider<ChildSchoolApi> childSchoolApiProvider,
      Provider<LoadBookImage> loadImageProvider, Provider<Clew> clewProvider) {
    this.childSchoolApiProvider = childSchoolApiProvider;
    this.loadImageProvider = loadImageProvider;
    this.clewProvider = clewProvider;
  }

  /**
   * The collection reference is forwarded as given, with no null check here, and each call
   * resolves fresh values from all three providers.
   */
  public ChildSchoolBookListViewModel get(SchoolCollection collection) {
    return newInstance(collection, childSchoolApiProvider.get(), loadImageProvider.get(), clewProvider.get());
  }

  public static ChildSchoolBookListViewModel_Factory create(
      Provider<ChildSchoolApi> childSchoolApiProvider, Provider<LoadBookImage> loadImageProvider,
      Provider<Clew> clewProvider) {
    return new ChildSchoolBookListViewModel_Factory(childSchoolApiProvider, loadImageProvider, clewProvider);
  }

  /**
   * Keeps the constructor's argument order: collection, childSchoolApi, loadImage, clew.
   */
  public static ChildSchoolBookListViewModel newInstance(SchoolCollection collection,
      ChildSchoolApi childSchoolApi, LoadBookImage loadImage, Clew clew) {
    return new ChildSchoolBookListViewModel(collection, childSchoolApi, loadImage, clew);
  }
}
