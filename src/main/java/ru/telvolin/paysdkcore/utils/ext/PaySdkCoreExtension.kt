package ru.telvolin.paysdkcore.utils.ext

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import com.google.gson.Gson
import retrofit2.adapter.rxjava2.HttpException
import ru.telvolin.paysdkcore.data.model.RestErrorModel
import ru.telvolin.paysdkcore.domain.exception.PaySdkException
import ru.telvolin.paysdkcore.domain.model.ErrorDomainModel
import ru.telvolin.paysdkcore.domain.model.ErrorRequestMethod
import ru.telvolin.paysdkcore.domain.model.ErrorType

/**
 * Конвертация неконтролируемых ошибок в PaySDKException
 */

internal fun Throwable.convertToPaySDKException(): PaySdkException {
    // A server error answer carries a RestErrorModel body, which becomes the exception's error.
    // Every other error gets code -1, and the original throwable is passed as message.
    val rest = (this as? HttpException)?.response()?.errorBody()?.source()?.apply { request(Long.MAX_VALUE) }?.buffer?.clone()?.readUtf8()
        ?.let { runCatching { Gson().fromJson(it, RestErrorModel::class.java) }.getOrNull() }
        ?: return PaySdkException(-1, cause = this)
    return PaySdkException(this.code(), ErrorDomainModel(ErrorType.getErrorType(rest.code), rest.code,
        rest.userMessage, rest.message, rest.isFatal.toBoolean(), rest.requestId, ErrorRequestMethod.UNKNOWN), this)
}

/**
 * Подписка на Single c превращением PaySdkException экземпляра неизвестных ошибок
 */
internal fun <T : Any> Single<T>.paySdkSubscribeEx(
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

internal fun <T : Any> Single<T>.paySdkDoOnErrorEx(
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

internal fun <T : Any> Observable<T>.paySdkDoOnErrorObsEx(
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
internal fun <T : Any> Observable<T>.paySdkSubscribeObsEx(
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
