/*
 * Models what the player screen renders as a sealed family of three PlayerUiData variants:
 * Placeholder, Data and PodcastData. Placeholder takes only three constructor inputs and fixes
 * every other property at an empty or idle value. The other two variants take all their values
 * through constructors. Consumers can branch on isPlaceholder or on the subclass. Equality differs
 * by variant: Placeholder and PodcastData compare by identity, while Data compares its displayed
 * fields, so two Data instances built from equal values are equal even when their callbacks are
 * new lambdas.
 */
package ru.telvolin.books.player.entity

import ru.telvolin.books.player.ui.widgets.ToolbarAction
import ru.telvolin.books.ui.R

sealed class PlayerUiDataImpl : PlayerUiData {

    /**
     * Derived from the runtime type, so it is true only for Placeholder instances and the other
     * variants never set it.
     */
    override val isPlaceholder: Boolean
        get() = this is Placeholder

    /**
     * Only the back, hide-widget and new-year-animation inputs come from the caller, so a
     * placeholder can still be dismissed while every other control stays inert.
     */
    class Placeholder(
        override val isShowNewYearAnimation: Boolean,
        override val onBackPressed: () -> Unit,
        override val onHideWidget: () -> Unit
    ) : PlayerUiDataImpl() {
        /**
         * All text is empty, so views bound to these fields show nothing until a Data or
         * PodcastData replaces this object.
         */
        override val bookTitle: String = ""
        override val imageUrl: String = ""
        override val liveImageUrl: String = ""
        override val description: String = ""
        override val fileTitle: String = ""

        /**
         * Positions, durations and the three progress values below are all zero, so any bar bound
         * to them starts empty.
         */
        override val loadedSeconds: Long = 0
        override val currentSecond: Long = 0
        override val maxSeconds: Long = 0
        override val secondForBookEnd: Long = 0

        override val fileProgress: Float = 0f
        override val fileLoadedProgress: Float = 0f
        override val bookProgress: Float = 0f

        override val fragmentBtnState: FragmentBtnUiState = FragmentBtnUiState.Hidden
        /**
         * The play button shows LOADING, the fragment button is hidden and both skip buttons are
         * disabled.
         */
        override val playBtnState: PlayState = PlayState.LOADING

        override val isPreviousBtnEnable: Boolean = false
        override val isNextBtnEnable: Boolean = false

        override val castingPlayingName: String = ""
        override val isCastingPlaying: Boolean = false

        /**
         * There is one toolbar action with the content menu icon, and its click does nothing.
         */
        override val toolbarActions: List<ToolbarAction> = listOf(
            ToolbarAction(R.drawable.ic_content_menu) {}
        )

        /**
         * List(3) calls the lambda once for each index from 0 to 2, which gives three identical
         * PlaceholderAction entries.
         */
        override val bottomActions: List<BottomItemAction> = List(3) {
            BottomItemAction.PlaceholderAction
        }

        override val isInCatalogState: Boolean = false

        /**
         * Every remaining callback is a no-op, so play, skip, seek, seek-bar updates, widget taps
         * and podcast taps do nothing in this state.
         */
        override val onPlayBtnClick: () -> Unit = {}
        override val onPreviousBtnClick: () -> Unit = {}
        override val onNextBtnClick: () -> Unit = {}
        override val onSeekBackClick: () -> Unit = {}
        override val onSeekForwardClick: () -> Unit = {}
        override val updateSecond: (second: Long) -> Unit = {}
        override val onWidgetClick: () -> Unit = {}
        override val onPodcastClicked: () -> Unit = {}

        /**
         * Two placeholders built with the same arguments are still unequal, so swapping one
         * placeholder for a new one counts as a change.
         */
        override fun equals(other: Any?): Boolean = this === other

        /**
         * A constant hash stays consistent with identity equality, because equal objects are the
         * same instance and therefore get the same value.
         */
        override fun hashCode(): Int = -869264266
    }

    class Data(
        override val bookTitle: String,
        override val imageUrl: String,
        override val liveImageUrl: String,
        override val description: String,
        override val fileTitle: String,

        override val loadedSeconds: Long,
        override val currentSecond: Long,
        override val maxSeconds: Long,
        override val secondForBookEnd: Long,

        override val fileProgress: Float,
        override val fileLoadedProgress: Float,
        override val bookProgress: Float,

        override val fragmentBtnState: FragmentBtnUiState,
        override val playBtnState: PlayState,

        override val isPreviousBtnEnable: Boolean,
        override val isNextBtnEnable: Boolean,

        override val toolbarActions: List<ToolbarAction>,
        override val bottomActions: List<BottomItemAction>,

        override val isInCatalogState: Boolean,

        override val isShowNewYearAnimation: Boolean,

        override val castingPlayingName: String,
        override val isCastingPlaying: Boolean,

        override val onPlayBtnClick: () -> Unit,
        override val onPreviousBtnClick: () -> Unit,
        override val onNextBtnClick: () -> Unit,
        override val onSeekBackClick: () -> Unit,
        override val onSeekForwardClick: () -> Unit,
        override val onBackPressed: () -> Unit,
        override val updateSecond: (second: Long) -> Unit,
        override val onHideWidget: () -> Unit,
        override val onWidgetClick: () -> Unit,
    ) : PlayerUiDataImpl() {
        // This is a fixed no-op, unlike PodcastData, which receives this callback as a constructor
        // parameter.
        override val onPodcastClicked: () -> Unit = {}

        // Callbacks, liveImageUrl and isShowNewYearAnimation are left out of equality
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // This is an exact class match rather than an is check, so a PodcastData is never
            // equal to a Data.
            if (javaClass != other?.javaClass) return false

            other as Data

            if (bookTitle != other.bookTitle) return false
            if (imageUrl != other.imageUrl) return false
            if (description != other.description) return false
            if (fileTitle != other.fileTitle) return false
            if (loadedSeconds != other.loadedSeconds) return false
            if (currentSecond != other.currentSecond) return false
            if (maxSeconds != other.maxSeconds) return false
            if (secondForBookEnd != other.secondForBookEnd) return false
            if (fileProgress != other.fileProgress) return false
            if (fileLoadedProgress != other.fileLoadedProgress) return false
            if (bookProgress != other.bookProgress) return false
            if (fragmentBtnState != other.fragmentBtnState) return false
            if (playBtnState != other.playBtnState) return false
            if (isPreviousBtnEnable != other.isPreviousBtnEnable) return false
            if (isNextBtnEnable != other.isNextBtnEnable) return false
            // Lists compare element by element in order, so reordered or differently sized action
            // lists make two objects unequal.
            if (toolbarActions != other.toolbarActions) return false
            if (bottomActions != other.bottomActions) return false
            if (isInCatalogState != other.isInCatalogState) return false
            if (castingPlayingName != other.castingPlayingName) return false
            return isCastingPlaying == other.isCastingPlaying
        }

        // This hashes the same fields that equals compares, so objects that are equal also get
        // equal hashes. Any field added to equals must be added here too.
        override fun hashCode(): Int {
            // Each step multiplies the running value by 31 and adds the next field's hash, and Int
            // overflow wraps silently. For example, hashes 1 and 2 for the first two fields give
            // 31 * 1 + 2 = 33.
            var result = bookTitle.hashCode()
            result = 31 * result + imageUrl.hashCode()
            result = 31 * result + description.hashCode()
            result = 31 * result + fileTitle.hashCode()
            result = 31 * result + loadedSeconds.hashCode()
            result = 31 * result + currentSecond.hashCode()
            result = 31 * result + maxSeconds.hashCode()
            result = 31 * result + secondForBookEnd.hashCode()
            result = 31 * result + fileProgress.hashCode()
            result = 31 * result + fileLoadedProgress.hashCode()
            result = 31 * result + bookProgress.hashCode()
            result = 31 * result + fragmentBtnState.hashCode()
            result = 31 * result + playBtnState.hashCode()
            result = 31 * result + isPreviousBtnEnable.hashCode()
            result = 31 * result + isNextBtnEnable.hashCode()
            result = 31 * result + toolbarActions.hashCode()
            result = 31 * result + bottomActions.hashCode()
            result = 31 * result + isInCatalogState.hashCode()
            result = 31 * result + castingPlayingName.hashCode()
            result = 31 * result + isCastingPlaying.hashCode()
            return result
        }
    }

    /**
     * Has the same fields as Data plus a caller-supplied onPodcastClicked. It overrides neither
     * equals nor hashCode, so two instances are equal only when they are the same object.
     */
    class PodcastData(
        override val bookTitle: String,
        override val imageUrl: String,
        override val liveImageUrl: String,
        override val description: String,
        override val fileTitle: String,

        override val loadedSeconds: Long,
        override val currentSecond: Long,
        override val maxSeconds: Long,
        override val secondForBookEnd: Long,

        override val fileProgress: Float,
        override val fileLoadedProgress: Float,
        override val bookProgress: Float,

        override val fragmentBtnState: FragmentBtnUiState,
        override val playBtnState: PlayState,

        override val isPreviousBtnEnable: Boolean,
        override val isNextBtnEnable: Boolean,

        override val toolbarActions: List<ToolbarAction>,
        override val bottomActions: List<BottomItemAction>,

        override val isInCatalogState: Boolean,

        override val isShowNewYearAnimation: Boolean,

        override val onPlayBtnClick: () -> Unit,
        override val onPreviousBtnClick: () -> Unit,
        override val onNextBtnClick: () -> Unit,
        override val onSeekBackClick: () -> Unit,
        override val onSeekForwardClick: () -> Unit,
        override val onBackPressed: () -> Unit,
        override val updateSecond: (second: Long) -> Unit,
        override val onHideWidget: () -> Unit,
        override val onWidgetClick: () -> Unit,

        override val onPodcastClicked: () -> Unit,
        override val castingPlayingName: String,
        override val isCastingPlaying: Boolean,
    ) : PlayerUiDataImpl()
}
