/*
 * Custom ConstraintLayout that inflates a note layout into itself and fills it from
 * WeShopNoteData: images, texts, colors and two buttons. The buttons' clicks go to an optional
 * IWeShopNote callback. The binding is created lazily on the first setupView, after init has
 * inflated the children, so bind finds the views. Missing resources leave the current view content
 * unchanged.
 */
package com.solnovan.ui.custom.we_shop_note

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.solnovan.R
import com.solnovan.base.databinding.ViewWeShopNoteBinding
import com.solnovan.ui.custom.we_shop_note.data.WeShopNoteData
import com.solnovan.util.ViewUtil

class WeShopNote @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {
    /**
     * This lazy uses no synchronization, so it must first be touched on one thread. Binding before
     * inflate would fail to find the required views.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ViewWeShopNoteBinding.bind(this)
    }

    init {
        inflate(context, R.layout.view_we_shop_note, this)
    }

    private fun resolveColor(@ColorRes color: Int) = context.getColor(color)

    fun setupView(data: WeShopNoteData, note: IWeShopNote?) =
        binding.run {
            // The first button reports onNoteDismissed and the second onNoteShown. With a null
            // note, no listeners are attached here.
            note?.let {
                ViewUtil.setOnClickListener(note::onNoteDismissed, noteButton)
                ViewUtil.setOnClickListener(note::onNoteShown, noteButton2)
            }

            val shouldHideImage = data.noteImageRes == null
            noteImage.visibility = if (shouldHideImage) View.GONE else View.VISIBLE
            noteImageForeground.visibility = if (shouldHideImage) View.GONE else View.VISIBLE

            // INVISIBLE rather than GONE keeps the button's space in the layout. Nothing in this
            // method makes it visible again.
            if (data.noteButtonTwoRes == null) {
                // No need to display this button
                noteButton2.visibility = View.INVISIBLE
            }

            // Without a small image, a bias of 0.5 centers it vertically when the large image is
            // hidden, and 1 moves it to the bottom of its constraints otherwise. Its visibility is
            // left unchanged.
            if (data.noteImageSmallRes == null) {
                noteImageSmall.apply {
                    (this.layoutParams as LayoutParams).run {
                        verticalBias = when (shouldHideImage) {
                            true -> 0.5f
                            false -> 1f
                        }
                        // Here layoutParams is the small image's property, not a field of
                        // LayoutParams. Reassigning it makes the view request a new layout so the
                        // bias change takes effect.
                        layoutParams = this
                    }
                }
            } else {
                // Show small image
                noteImageSmall.visibility = View.VISIBLE
                noteImageSmall.apply {
                    (this.layoutParams as LayoutParams).run {
                        verticalBias = 0.5f
                        layoutParams = this
                    }
                }
            }

            // Each resource is applied only when non-null, so omitted fields keep whatever the
            // view already shows.
            data.noteImageRes?.let(noteImage::setImageResource)
            data.noteImageSmallRes?.let(noteImageSmall::setImageResource)
            data.noteTitleRes?.let(noteTitle::setText)
            data.noteMessageRes?.let(noteMessage::setText)
            data.noteButtonOneRes?.let(noteButton::setText)
            data.noteButtonTwoRes?.let(noteButton2::setText)
            // Style colors are resource ids, and each is turned into a color value through the
            // context's getColor before it is set.
            data.style?.run {
                noteTitleColorRes?.let { color -> noteTitle.setTextColor(resolveColor(color)) }
                noteMessageColorRes?.let { color -> noteMessage.setTextColor(resolveColor(color)) }
                noteButtonOneTextColorRes?.let { color ->
                    noteButton.setTextColor(
                        resolveColor(
                            color
                        )
                    )
                }
                noteButtonOneBackgroundColorRes?.let { color ->
                    noteButton.setBackgroundColor(
                        resolveColor(
                            color
                        )
                    )
                }
                noteButtonTwoTextColorRes?.let { color ->
                    noteButton2.setTextColor(
                        resolveColor(
                            color
                        )
                    )
                }
                noteButtonTwoBackgroundColorRes?.let { color ->
                    noteButton2.setBackgroundColor(
                        resolveColor(
                            color
                        )
                    )
                }
            }

            // Returning the binding from run makes the expression-bodied setupView hand it back to
            // callers.
            binding
        }
}
