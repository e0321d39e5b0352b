/*
 * Hosts a RecyclerView and a CarouselHeaderView, both inflated from the school carousel layout
 * into this ConstraintLayout. The init block runs init(null), which inflates the layout, gives the
 * list a horizontal LinearLayoutManager and applies the big side padding. setAdapter, getHeader
 * and setEdgeDecoration look their views up by id, so they rely on that inflation having run. The
 * sidePadding field and the lazily built EdgeItemDecoration share the padding value, which
 * setSidePadding keeps in step.
 */
package ru.telvolin.books.school.ui.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.books.school.R
import ru.telvolin.books.ui.R as UiR
import ru.telvolin.books.ui.adapters.decoration.EdgeItemDecoration
import ru.telvolin.books.ui.adapters.decoration.MarginValue
import ru.telvolin.books.ui.adapters.decoration.Value
import ru.telvolin.books.ui.view.CarouselHeaderView

class SchoolCatalogCarouselView(
    context: Context
) : ConstraintLayout(context) {

    /**
     * Starts as the side_padding dimension in pixels; setSidePadding overwrites it, which init
     * does during construction.
     */
    private var sidePadding = context.resources.getDimensionPixelSize(UiR.dimen.side_padding)

    /**
     * Built on first access from whatever sidePadding holds then; inside setSidePadding that is
     * after the field is updated, so it is created with the new value and then given the same
     * value again.
     */
    private val edgeItemDecoration: EdgeItemDecoration by lazy {
        EdgeItemDecoration(
            context, sidePadding
        )
    }

    init {
        init(null)
    }

    fun setAdapter(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>) {
        findViewById<RecyclerView>(R.id.rvCarousel).adapter = adapter
    }

    fun getHeader(): CarouselHeaderView {
        return findViewById(R.id.carouselHeader)
    }

    fun init(attrs: AttributeSet?) {
        val edgeDecoration: Boolean
        var sidePadding = sidePadding
        // The init block passes null, so on that path no styled attributes are read and edge
        // decoration stays off.
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, UiR.styleable.CatalogCarouselView, 0, 0)
            sidePadding =
                array.getDimensionPixelSize(UiR.styleable.CatalogCarouselView_sidePadding, sidePadding)
            edgeDecoration = array.getBoolean(UiR.styleable.CatalogCarouselView_edgeDecoration, false)
            array.recycle()
        } else {
            edgeDecoration = false
        }
        // Attaching with true must come before the findViewById calls below, which find the views
        // added here.
        LayoutInflater.from(context).inflate(R.layout.school_catalog_carousel_view, this, true)
        findViewById<RecyclerView>(R.id.rvCarousel).layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        setSidePadding(Value.Res(UiR.dimen.big_side_padding))
        if (edgeDecoration) {
            setEdgeDecoration()
        }
    }

    fun setSidePadding(marginValue: MarginValue) {
        sidePadding = marginValue.getValue(context)
        edgeItemDecoration.setPadding(sidePadding)
    }

    fun setEdgeDecoration() {
        findViewById<RecyclerView>(R.id.rvCarousel).addItemDecoration(edgeItemDecoration)
    }
}
