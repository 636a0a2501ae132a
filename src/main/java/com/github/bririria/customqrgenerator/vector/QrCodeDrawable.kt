/*
 * Encodes the data into a bit matrix once, when the drawable is built, and renders that matrix
 * into the current bounds on every draw. Inside one alpha layer, draw paints the optional
 * background first. It then paints the dark modules outside the three corner eyes and outside the
 * logo's free area as a single path, then each eye as a frame and a ball, and finally the logo
 * clipped to its outline. Module shapes receive their eight neighbours from the matrix, so a shape
 * can depend on which adjacent modules are dark. setAlpha and setColorFilter only store values,
 * and the next draw applies them.
 */
package com.github.bririria.customqrgenerator.vector

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.Drawable
import com.github.bririria.customqrgenerator.QrData
import com.github.bririria.customqrgenerator.style.Neighbors
import com.github.bririria.customqrgenerator.style.forEye
import com.github.bririria.customqrgenerator.vector.style.QrVectorColor
import com.github.bririria.customqrgenerator.vector.style.QrVectorShapeModifier
import com.github.bririria.customqrgenerator.vector.style.toPath
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.qrcode.encoder.Encoder
import kotlin.math.min

/**
 * Draws [data] as a QR code styled by [options], scaled to the drawable bounds.
 * */
class QrCodeDrawable(
    data: QrData,
    private val options: QrVectorOptions,
) : Drawable() {

    // A logo hides modules, so the code then carries the highest error correction.
    private val matrix = Encoder.encode(
        data.encode(),
        if (options.logo != null) ErrorCorrectionLevel.H else ErrorCorrectionLevel.M
    ).matrix

    /**
     * One Paint serves every part of the code; paintFor sets its filter and colour just before
     * each drawPath.
     */
    private val paint by Recreating { Paint(Paint.ANTI_ALIAS_FLAG) }

    /**
     * Opacity from 0 to 255, applied once to the whole layer in draw.
     */
    private var drawableAlpha = 255

    /**
     * Passed to the shared paint on every paintFor call; null draws unfiltered.
     */
    private var drawableColorFilter: ColorFilter? = null

    override fun draw(canvas: Canvas) {
        // The code is square, so it takes the shorter side; bounds of 400x300 give a size of 300,
        // which leaves 50 on each side horizontally for centring.
        val size = min(bounds.width(), bounds.height()).toFloat()
        val count = matrix.width
        // Padding is capped just under half, so codeSize stays positive. For example, size 300
        // with padding 0.1 gives 30 per side and a codeSize of 240, and a 25-module matrix then
        // gives a moduleSize of 9.6.
        val padding = size * options.padding.coerceIn(0f, .49f)
        val codeSize = size - 2 * padding
        val moduleSize = codeSize / count

        // Drawing into one layer lets drawableAlpha fade the combined image once, and keeps CLEAR
        // from Eraser inside what this layer holds.
        canvas.saveLayerAlpha(RectF(bounds), drawableAlpha)
        options.background?.drawable?.let {
            it.bounds = bounds
            it.draw(canvas)
        }

        // Moves the origin to the code's top left corner, inside the centred square and its
        // padding; from here on, module x starts at x * moduleSize.
        canvas.translate(
            bounds.left + (bounds.width() - size) / 2 + padding,
            bounds.top + (bounds.height() - size) / 2 + padding
        )

        val logo = options.logo
        // The logo size is a fraction of codeSize, and freeSize adds the padding on both sides.
        // For example, codeSize 240, size 0.2 and padding 0.25 give a 48 logo and a 72 free area
        // starting at 84.
        val logoSize = codeSize * (logo?.size?.coerceIn(0f, 1f) ?: 0f)
        val freeSize = logoSize * (1 + 2 * (logo?.padding?.value ?: 0f))
        val freeStart = (codeSize - freeSize) / 2

        val pixels = Path()
        for (x in 0 until count) for (y in 0 until count) {
            // Eye modules are left out here because the eyes are drawn below as whole shapes.
            if (!isDark(x, y) || isEye(x, y, count)) continue
            // Each module's centre is shifted into the free area's own coordinates, and the logo
            // shape decides whether that centre falls inside; any module it covers is not drawn.
            if (logo != null && freeSize > 0 && logo.shape.contains(
                    (x + .5f) * moduleSize - freeStart, (y + .5f) * moduleSize - freeStart, freeSize
                )
            ) continue
            // Each outline is built at the origin and appended at its module offset, so every
            // module lands in one path and one drawPath call.
            pixels.addPath(
                options.shapes.darkPixel.toPath(moduleSize, neighbors(x, y)),
                x * moduleSize, y * moduleSize
            )
        }
        canvas.drawPath(pixels, paintFor(options.colors.dark))

        // The top left, top right and bottom left eyes, with the index passed to forEye; the frame
        // spans 7 modules, and the ball spans 3 modules inset by 2.
        listOf(0 to 0, count - 7 to 0, 0 to count - 7).forEachIndexed { number, (x, y) ->
            val neighbors = Neighbors.forEye(number, false)
            drawShape(canvas, options.shapes.frame, 7 * moduleSize, neighbors,
                x * moduleSize, y * moduleSize, options.colors.frame)
            drawShape(canvas, options.shapes.ball, 3 * moduleSize, neighbors,
                (x + 2) * moduleSize, (y + 2) * moduleSize, options.colors.ball)
        }

        // The logo goes on top of the modules at its own size, centred. save and restore keep its
        // translation and clip from reaching the outer restore.
        logo?.drawable?.let {
            val logoStart = (codeSize - logoSize) / 2
            canvas.save()
            canvas.translate(logoStart, logoStart)
            canvas.clipPath(logo.shape.toPath(logoSize, Neighbors()))
            it.setBounds(0, 0, logoSize.toInt(), logoSize.toInt())
            it.draw(canvas)
            canvas.restore()
        }
        // Pops the layer opened by saveLayerAlpha, compositing everything with drawableAlpha.
        canvas.restore()
    }

    private fun drawShape(
        canvas: Canvas, shape: QrVectorShapeModifier, size: Float, neighbors: Neighbors,
        left: Float, top: Float, color: QrVectorColor,
    ) {
        // The shape is built at the given size and then moved to left, top in code coordinates.
        val path = shape.toPath(size, neighbors)
        path.offset(left, top)
        canvas.drawPath(path, paintFor(color))
    }

    /**
     * Returns the shared paint after setting the filter and either the solid colour or, for
     * Eraser, the CLEAR transfer mode.
     */
    private fun paintFor(color: QrVectorColor): Paint = paint.apply {
        colorFilter = drawableColorFilter
        when (color) {
            is QrVectorColor.Solid -> this.color = color.color
            QrVectorColor.Eraser -> xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
    }

    /**
     * Cells outside the matrix count as light, so neighbors can probe past the edges; a stored 1
     * means dark.
     */
    private fun isDark(x: Int, y: Int): Boolean =
        x in 0 until matrix.width && y in 0 until matrix.height && matrix.get(x, y).toInt() == 1

    // The three 7x7 finder patterns in the top left, top right and bottom left corners.
    private fun isEye(x: Int, y: Int, count: Int): Boolean =
        (x < 7 || x >= count - 7) && y < 7 || x < 7 && y >= count - 7

    /**
     * At the corner 0,0 the three top cells and the left cells fall outside the matrix and come
     * back false.
     */
    private fun neighbors(x: Int, y: Int) = Neighbors(
        topStart = isDark(x - 1, y - 1),
        top = isDark(x, y - 1),
        topEnd = isDark(x + 1, y - 1),
        left = isDark(x - 1, y),
        right = isDark(x + 1, y),
        bottomStart = isDark(x - 1, y + 1),
        bottom = isDark(x, y + 1),
        bottomEnd = isDark(x + 1, y + 1),
    )

    /**
     * Only stored; the redraw applies it through the layer alpha.
     */
    override fun setAlpha(alpha: Int) {
        drawableAlpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        drawableColorFilter = colorFilter
        invalidateSelf()
    }

    /**
     * Always reports translucent, whatever the options.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
