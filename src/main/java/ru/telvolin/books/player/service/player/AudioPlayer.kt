package ru.telvolin.books.player.service.player

import androidx.annotation.UiThread
import androidx.media3.common.MediaItem
import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.entity.pojo.PlayerSpeed
import ru.telvolin.books.player.entity.PlayInfoData

/**
 * Класс для работы с аудио плеером.
 */
interface AudioPlayer {

    /**
     * Воспроизведение внутреннего плеера.
     */
    @UiThread
    fun play()

    /**
     * Пауза внутреннего плеера.
     */
    @UiThread
    fun pause()

    /**
     * Перемотка вперед.
     */
    @UiThread
    fun seekForward()

    /**
     * Перемотка назад.
     */
    @UiThread
    fun seekBack()

    /**
     * Not marked with a doc comment; callers must still stay on the UI thread.
     */
    @UiThread
    fun playPause()

    /**
     * Event stream for collectors. Unlike the other members, it carries no UiThread mark.
     */
    val playerCallback: Flow<PlayerCallback>

    /**
     * Список треков, который будет играть
     */
    @UiThread
    fun addMediaItemList(mediaItems: List<MediaItem>, playingIndex: Int, positionMs: Long)

    /**
     * Позиция трека, который сейчас проигрывается.
     */
    @UiThread
    fun getPlayInfo(): PlayInfoData

    /**
     * Возвращает признак проигрывания аудио.
     */
    @UiThread
    fun isPlaying(): Boolean

    /**
     * Возвращает признак состояния плеера.
     */
    @UiThread
    fun isPlayerIdle(): Boolean

    /**
     * Меняет скорость проигрывания.
     */
    @UiThread
    fun setSpeed(state: PlayerSpeed)

    /**
     * positionMs is in milliseconds within the track at playingIndex, as in addMediaItemList.
     */
    @UiThread
    fun setPosition(playingIndex: Int, positionMs: Long)

    /**
     * Переводим на трек
     */
    @UiThread
    fun goToFile(mediaItemIndex: Int)

    /**
     * Переводим на следующий трек
     */
    @UiThread
    fun goToNext()

    /**
     * Переводим на трек назад
     */
    @UiThread
    fun goToPrevious()

    /**
     * Обновляем текущий трек по смещению в секундах.
     */
    @UiThread
    fun updateProgress(second: Long)

    /**
     * Очищаем плейлист треков плеера от предыдущей книги.
     */
    @UiThread
    fun clearPlaylist()

    /**
     * Освобождение плеера.
     */
    fun release()
}
