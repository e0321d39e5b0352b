package ru.telvolin.books.octopus.connector

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.telvolin.books.octopus.entity.kmm.wish.CommonCollectionKmm
import ru.telvolin.books.octopus.entity.kmm.wish.WishStateModelKmm
import ru.telvolin.books.octopus.entity.request.enum_.CompilationSortOrderKmm
import ru.telvolin.books.octopus.entity.response.favorites.ClientCollectionListModelKmm
import ru.telvolin.books.octopus.mappers.kmm.wish.TitledContent
import ru.telvolin.books.octopus.processor.state.AuthoriseException
import ru.telvolin.books.octopus.repository.WishCollectionRepository

/**
 * Класс-коннектор к репозиторию wish. Запросы менеджера Wish
 */
class WishCollectionConnector(
   private val coroutineScope: CoroutineScope,
   private val repository: WishCollectionRepository,
) {
   /**
    * Both channels are rendezvous channels: send suspends until a collector takes the element, and
    * each element reaches only one collector of the receiveAsFlow() flow.
    */
   private val eventFlow: Channel<WishCollectionEvent> = Channel()
   /**
    * trySend on this rendezvous channel succeeds only while a collector is waiting, so an
    * authorization signal raised with no active collector is dropped.
    */
   private val authorization: Channel<Unit> = Channel()
   private val tempContentFlow: Channel<TitledContent<CommonCollectionKmm>?> = Channel()

   fun observeEvents(): Flow<WishCollectionEvent> = eventFlow.receiveAsFlow()

   internal fun observeTempContent(): Flow<TitledContent<CommonCollectionKmm>?> = tempContentFlow.receiveAsFlow()

   /**
    * Отправляет запрос на добавление книги или коллекции в wish.
    */
   fun add(input: CommonCollectionKmm) {
      addContent(input)
   }

   fun add(input: CommonCollectionKmm, collectionTitle: String?) {
      addContent(input, collectionTitle)
   }

   /**
    * Отправляет запрос на добавление книги или коллекции в wish. В колбэке возвращает результат запроса.
    */
   fun add(input: CommonCollectionKmm, onResult: (Result<Unit>) -> Unit) {
      addContent(input, onResult = onResult)
   }

   fun add(input: CommonCollectionKmm, collectionTitle: String?, onResult: (Result<Unit>) -> Unit) {
      addContent(input, collectionTitle, onResult)
   }

   // при ошибке авторизации сообщаем во вне о необходимости авторизации
   private fun addContent(input: CommonCollectionKmm, collectionTitle: String? = null) {
      addContent(input, collectionTitle) { result ->
         if (result.isFailure && result.exceptionOrNull() is AuthoriseException) {
            // This runs inside onResult on the Main dispatcher, where a suspending send is not
            // possible, hence trySend.
            authorization.trySend(Unit)
         }
      }
   }

   private fun addContent(input: CommonCollectionKmm, collectionTitle: String? = null, onResult: (Result<Unit>) -> Unit) {
      coroutineScope.launch(Dispatchers.IO) {
         val response = repository.changeWishState(input, true)
         when {
            // On an authorization failure the input is kept so it can be added after login. Other
            // failures send nothing to either channel and only reach onResult.
            response.isFailure && response.exceptionOrNull() is AuthoriseException -> {
               // сохраняем контент для отправки в Add после авторизации
               tempContentFlow.send(TitledContent(input, collectionTitle))
            }
            response.isSuccess -> {
               eventFlow.send(WishCollectionEvent.SuccessAddEvent(input, collectionTitle))
               // The null clears any content held from an earlier authorization failure.
               tempContentFlow.send(null) // зачищаем контент
            }
         }
         // onResult runs only after the sends above have been received, because each send suspends
         // until a collector takes it.
         withContext(Dispatchers.Main) {
            onResult(response)
         }
      }
   }

   /**
    * Отправляет запрос на удаление книги/коллекции из wish.
    */
   fun remove(input: CommonCollectionKmm) {
      // Unlike add, a failed remove keeps no pending content; it only raises the authorization
      // signal.
      remove(input) { result ->
         if (result.isFailure && result.exceptionOrNull() is AuthoriseException) {
            authorization.trySend(Unit)
         }
      }
   }

   /**
    * Отправляет запрос на удаление книги/коллекции из wish.
    */
   fun remove(input: CommonCollectionKmm, onResult: (Result<Unit>) -> Unit) {
      coroutineScope.launch(Dispatchers.IO) {
         val response = repository.changeWishState(input, false)
         withContext(Dispatchers.Main) {
            onResult(response)
         }
      }
   }

   suspend fun isWish(id: Int): Boolean {
      return repository.isWish(id)
   }

   /**
    * Метод для подписки на изменение состояния сохранненых данных
    */
   fun observeStorageChanged(): Flow<Unit> {
      return repository.observeStorageChanged()
   }

   fun observeWishState(): Flow<List<WishStateModelKmm>> {
      return repository.observeWishState()
   }

   /**
    * Метод для отслеживания необходимости авторизации при добавлении книги или коллекции через коннекторы
    */
   fun observeAuthorizationEvent(): Flow<Unit> {
      return authorization.receiveAsFlow()
   }

   /**
    * Получение количества книг в wish
    */
   suspend fun getWishBooksCount(): Int {
      return repository.getWishBooksCount()
   }

   /**
    * Метод для ручного обновления кэша wish
    */
   suspend fun updateMyWishList(sendIfEmpty: Boolean = true) {
      repository.updateMyWishList(sendIfEmpty)
   }

   /**
    * Возвращает коллекции пользователя.
    */
   suspend fun getWishCollections(
      page: Int,
      sortOrder: CompilationSortOrderKmm = CompilationSortOrderKmm.ACTIVITY,
      count: Int = 200,
   ): ClientCollectionListModelKmm? {
      return repository.getWishCollections(page, sortOrder, count)
   }

   suspend fun deleteAll() {
      repository.deleteAll()
   }
}
