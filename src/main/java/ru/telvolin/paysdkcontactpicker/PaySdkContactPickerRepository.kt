package ru.telvolin.paysdkcontactpicker

import android.content.Context
import android.database.Cursor
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.loader.app.LoaderManager
import ru.telvolin.paysdkcontactpicker.internal.LoaderCallbackImpl

/**
 * Репозиторий - взаимодействие с внешним источником данных: ContentResolver
 */
class PaySdkContactPickerRepository<T>(
    private val owner: T,
    private val resultCallback: PaySdkContactPickerCallback
) : DefaultLifecycleObserver where  T : LifecycleOwner, T : ViewModelStoreOwner {
    private var loaderManager: LoaderManager? = null
    private var loaderCallback: LoaderCallbackImpl? = null

    /**
     * Must run before findContacts or loadAllContacts. Until then, and after destroyLoader, both
     * calls do nothing.
     */
    fun initLoader(context: Context) {
        loaderManager = LoaderManager.getInstance(owner)
        loaderCallback = LoaderCallbackImpl(context, resultCallback)
    }

    fun destroyLoader() {
        loaderManager?.destroyLoader(0)
        loaderCallback?.destroy()
        loaderManager = null
        loaderCallback = null
    }

    fun findContacts(searchedQuery: String?) {
        /**
         * если нужно найти контакт, то событие из конкретно этого loader'а и его callback
         */
        loaderCallback?.setInputQuery(searchedQuery)
        load()
    }

    /**
     * Загрузка всех контактов без фильтра по запросу
     */
    fun loadAllContacts() {
        loaderCallback?.setInputQuery(null)
        load()
    }

    /**
     * Loader id 0 is shared by every call. The first call creates the loader, and later calls
     * restart it so the new query is used.
     */
    private fun load() {
        loaderCallback?.let {
            if (loaderManager?.getLoader<Cursor>(0) == null) {
                loaderManager?.initLoader(0, null, it)
            } else {
                loaderManager?.restartLoader(0, null, it)
            }
        }
    }

    /**
     * The fields stay set here, so the next load finds no loader and creates a fresh one.
     */
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        loaderManager?.destroyLoader(0)
        loaderCallback?.destroy()
    }

    companion object {
        /**
         * Метод для принятия решения об отображении "точки входа" в сценарий выбора контакта
         * @return true если функционал поиска контактов доступен в данном клиенте, иначе false
         */
        @JvmStatic
        fun isContactPickerAvailable() = true
    }
}
