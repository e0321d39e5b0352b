/*
 * Shows one image full screen and chooses how to load it from the DetailImage that getInstance
 * stores in the fragment arguments. onCreateDialog builds the window and onCreateView inflates the
 * layout. onViewCreated then injects fields through the ViewModel-held component and starts one
 * load. Every load reports to a single BitmapLoaderListener, which recolours the background, hides
 * the progress view and shows either the bitmap or the warning.
 */
package ru.telvolin.books.detailimageloader.view

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.telvolin.books.core.manager.ImageLoaderManager
import ru.telvolin.books.core.manager.ImagePathManager
import ru.telvolin.books.core.manager.image.BitmapLoaderListener
import ru.telvolin.books.core.manager.image.CoreDiskCacheStrategy
import ru.telvolin.books.core.manager.image.CoreRequestOptions
import ru.telvolin.books.core.manager.image.ImageLoader
import ru.telvolin.books.detailimageloader.DetailImage
import ru.telvolin.books.detailimageloader.DetailImageBooks
import ru.telvolin.books.detailimageloader.DetailImageEpubReader
import ru.telvolin.books.detailimageloader.DetailImageSchoolBooks
import ru.telvolin.books.detailimageloader.R as DetailImageR
import ru.telvolin.books.detailimageloader.databinding.DetailImageDialogBinding
import ru.telvolin.books.detailimageloader.di.DetailImageComponentViewModel
import com.davemorrissey.labs.subscaleview.ImageSource
import ru.telvolin.books.lib.android.viewbinding.viewBinding
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.utils.hideSystemUi
import ru.telvolin.clew.modo.Clew
import ru.telvolin.clew.modo.back

internal class DetailImageDialog : DialogFragment() {

    @Inject lateinit var imageLoaderManager: ImageLoaderManager

    @Inject lateinit var imagePathManager: ImagePathManager

    @Inject lateinit var clew: Clew

    val binding by viewBinding(DetailImageDialogBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ViewModel is keyed to this fragment, so it keeps one component across recreation.
        // Injection must run before clew or the managers are used, or the lateinit fields throw.
        val viewModel = ViewModelProvider(this).get(DetailImageComponentViewModel::class.java)
        viewModel.component.inject(this)
        val bundle = arguments
        // as? yields null if the arguments, the key or a DetailImage value is missing. The when
        // below then starts no load, and no callback runs.
        val detailImage = (bundle?.getSerializable(DETAIL_IMAGE_KEY) as? DetailImage)
        with(binding) {
            // Tapping the image leaves through clew.back().
            detailImageContainer.setOnClickListener {
                clew.back()
            }
            // The background is white while loading; loaded switches it to black and error sets it
            // back to white. Each colour change is skipped when there is no context.
            context?.let { detailBackground.setBackgroundColor(ContextCompat.getColor(it, R.color.white)) }
            val bitmapLoaderListener = object : BitmapLoaderListener {
                override fun loaded(resource: Bitmap) {
                    context?.let { detailBackground.setBackgroundColor(ContextCompat.getColor(it, R.color.black)) }
                    detailProgressView.isVisible = false
                    try {
                        // Any exception from setImage leaves through clew.back().
                        detailImageContainer.setImage(ImageSource.bitmap(resource))
                    } catch (e: Exception) {
                        clew.back()
                    }
                }

                // The passed drawable is not shown; a failure only shows the warning on a white
                // background.
                override fun error(errorDrawable: Drawable?) {
                    context?.let { detailBackground.setBackgroundColor(ContextCompat.getColor(it, R.color.white)) }
                    detailProgressView.isVisible = false
                    detailWarning.isVisible = true
                }

                override fun errorId(errorId: Int?) {
                    // Resolves an optional resource id and reuses error, so a null id still shows
                    // the warning. With no context, nothing changes.
                    val context = context ?: return
                    error(errorId?.let { AppCompatResources.getDrawable(context, it) })
                }

                override fun onResourceCleared(placeholder: Drawable?) {
                    // do nothing
                }
            }
            // There is no else branch, so null or another DetailImage type starts no load.
            when (detailImage) {
                is DetailImageBooks -> {
                    // Uses the same fixed arguments as the school-book branch, except that the
                    // sixth flag is false and no path lambda is given.
                    context?.let { context ->
                        imageLoaderManager
                            .getBookCoverImageLoader(
                                context,
                                detailImage.id,
                                2000,
                                false,
                                null,
                                false
                            ).into(detailImageContainer, bitmapLoaderListener)
                    }
                }
                is DetailImageSchoolBooks -> {
                    context?.let { context ->
                        val imageWidth = context.resources.getDimensionPixelSize(R.dimen.catalog_book_image_width)
                        imageLoaderManager
                            .getBookCoverImageLoader(
                                context,
                                detailImage.id,
                                2000,
                                false,
                                null,
                                true,
                                { imagePathManager.getSchoolBookImagePathById(detailImage.id, imageWidth) }
                            ).into(detailImageContainer, bitmapLoaderListener)
                    }
                }
                is DetailImageEpubReader -> {
                    // Loads the stored path as given, with disk cache strategy NONE and no circle
                    // crop.
                    context?.let { context ->
                        ImageLoader.Builder(context)
                            .load(detailImage.path)
                            .setRequestOptions(
                                CoreRequestOptions(
                                    diskCacheStrategy = CoreDiskCacheStrategy.NONE,
                                    isCircle = false
                                )
                            ).into(detailImageContainer, bitmapLoaderListener)
                    }
                }
            }
        }
    }

    /**
     * Builds a full-size untitled dialog around a LinearLayout placeholder; DialogFragment later
     * sets the view from onCreateView as its content.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val rootView = LinearLayout(activity).also {
            it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        return Dialog(requireActivity()).apply {
            // Must come before setContentView, because requesting a window feature after content
            // is added throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(rootView)
            // Sets a grey background and full-screen size, then calls hideSystemUi; all of this is
            // skipped when the dialog has no window.
            window?.run {
                setBackgroundDrawable(
                    ColorDrawable(Color.GRAY)
                )
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                hideSystemUi(this)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is not attached here; DialogFragment places the returned view in the dialog.
        return inflater.inflate(DetailImageR.layout.detail_image_dialog, container, false)
    }

    companion object {
        /**
         * Shared by getInstance and onViewCreated.
         */
        private const val DETAIL_IMAGE_KEY = "DETAIL_IMAGE"
        /**
         * Puts the DetailImage into the arguments Bundle, which survives fragment recreation, so
         * onViewCreated can read it again.
         */
        fun getInstance(detailImage: DetailImage) =
            DetailImageDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(DETAIL_IMAGE_KEY, detailImage)
                }
            }
    }
}
