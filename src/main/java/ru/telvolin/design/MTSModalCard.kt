/*
 * Holds builders that collect a modal card's text, button labels, click listeners and an optional
 * image, and hand them to SimpleMTSModalCard in a fixed argument order. BaseBuilder declares the
 * shared values as open properties with empty defaults. Builder overrides most of them through its
 * own constructor and adds a secondary button and an image. All values are fixed at construction,
 * so build only forwards them.
 */
package ru.telvolin.design

import android.graphics.drawable.Drawable
import android.view.View
import ru.telvolin.design.enums.SimpleMTSModalCardState

class MTSModalCard {
    /**
     * Subclasses supply values by overriding these properties; Builder calls this constructor with
     * no arguments, so its own backing values stay at their defaults.
     */
    abstract class BaseBuilder(
        open val title: String = "",
        open val message: String = "",
        open val primaryButtonText: String = "",
        open val cancelButtonText: String = "",
        open val background: Drawable? = null,
        open val primaryButtonClickListener: View.OnClickListener? = null,
        open val cancelButtonClickListener: View.OnClickListener? = null,
        open val cancelAction: () -> Unit = {}
    )

    class Builder(
        private val drawable: Drawable? = null,
        override val title: String = "",
        override val message: String = "",
        override val primaryButtonText: String = "",
        private val secondaryButtonText: String = "",
        override val cancelButtonText: String = "",
        override val primaryButtonClickListener: View.OnClickListener? = null,
        private val secondaryButtonClickListener: View.OnClickListener? = null,
        override val cancelButtonClickListener: View.OnClickListener? = null,
        override val cancelAction: () -> Unit = {}
    ) : BaseBuilder() {
        // Starts as null and no shown code assigns it, so build passes null.
        private var state: SimpleMTSModalCardState? = null

        // Each call creates a new card. background is not overridden by Builder, so this reads
        // BaseBuilder's default.
        fun build(): SimpleMTSModalCard {
            return SimpleMTSModalCard(
                this.state,
                this.drawable,
                this.title,
                this.message,
                this.primaryButtonText,
                this.secondaryButtonText,
                this.cancelButtonText,
                null,
                this.background,
                this.primaryButtonClickListener,
                this.secondaryButtonClickListener,
                this.cancelButtonClickListener,
                this.cancelAction
            )
        }

    }
}
