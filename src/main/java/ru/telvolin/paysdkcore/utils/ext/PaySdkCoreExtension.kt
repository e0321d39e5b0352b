package ru.telvolin.paysdkcore.utils.ext

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import ru.telvolin.paysdkcore.domain.exception.PaySdkException

/**
 * Конвертация неконтролируемых ошибок в PaySDKException
 */

public fun Throwable.convertToPaySDKException(): PaySdkException {
    // Every wrapped error gets code -1, and the original throwable is passed as message.
    return PaySdkException(-1, message = this)
}

/**
 * Подписка на Single c превращением PaySdkException экземпляра неизвестных ошибок
 */
public fun <T : Any> Single<T>.paySdkSubscribeEx(
    onSuccess: Consumer<T>,
    onError: Consumer<in PaySdkException>
): Disposable = subscribe(
    onSuccess,
    { throwable ->
        when (throwable) {
            is PaySdkException -> onError.accept(throwable)
            // PaySdkException is matched first, so it is forwarded without being wrapped again. A
            // null throwable still reaches onError as a bare code -1 exception.
            null -> onError.accept(PaySdkException(-1))
            else -> onError.accept(throwable.convertToPaySDKException())
        }
    }
)

/**
 * Метод doOnError с превращением PaySdkException экземпляра неизвестных ошибок
 */

public fun <T : Any> Single<T>.paySdkDoOnErrorEx(
    onError: Consumer<in PaySdkException>
): Single<T> = doOnError { throwable ->
    when (throwable) {
        is PaySdkException -> onError.accept(throwable)
        // doOnError only observes the error. Downstream still receives the original throwable, not
        // the converted one.
        null -> onError.accept(PaySdkException(-1))
        else -> onError.accept(throwable.convertToPaySDKException())
    }
}

/**
 * Метод doOnError с превращением PaySdkException экземпляра неизвестных ошибок
 */

public fun <T : Any> Observable<T>.paySdkDoOnErrorObsEx(
    onError: Consumer<in PaySdkException>
): Observable<T> = doOnError { throwable ->
    when (throwable) {
        is PaySdkException -> onError.accept(throwable)
        // As in paySdkDoOnErrorEx, the converted error goes only to onError, and downstream sees
        // the original.
        null -> onError.accept(PaySdkException(-1))
        else -> onError.accept(throwable.convertToPaySDKException())
    }
}

/**
 * Подписка на Observable c превращением PaySdkException экземпляра неизвестных ошибок
 */
public fun <T : Any> Observable<T>.paySdkSubscribeObsEx(
    onNext: Consumer<T>,
    onError: Consumer<in PaySdkException>
): Disposable = subscribe(
    onNext,
    { throwable ->
        when (throwable) {
            is PaySdkException -> onError.accept(throwable)
            null -> onError.accept(PaySdkException(-1))
            else -> onError.accept(throwable.convertToPaySDKException())
        }
    }
)
