/*
 * Zoom is kept in two matrices. baseMatrix places the unzoomed drawable by the chosen scale type,
 * and suppMatrix holds the user's zoom and pan on top of it. applyMatrix multiplies them, clamps
 * the result and sets it as the image matrix. Pinch, double tap and scroll each post to suppMatrix
 * and call applyMatrix, while a new drawable, size or scale type rebuilds baseMatrix and drops the
 * zoom. After construction the view always draws in MATRIX mode, yet getScaleType reports the base
 * type.
 */
package com.alratec.vigilance.android.utils.photoview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.max
import kotlin.math.min

/**
 * An ImageView that zooms with a pinch or a double tap and pans while zoomed. The scale type set
 * on it (FIT_CENTER by default) places the unzoomed image; zooming runs from 1x to [maximumScale].
 * While the image is not zoomed, a scrolling parent keeps its one-finger scroll gestures.
 */
class PhotoView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(requireNotNull(context) { "PhotoView needs a Context" }, attrs, defStyleAttr) {

    // Gestures keep the zoom between 1 and this value, so the image is never drawn smaller than
    // its base placement.
    private val maximumScale = 4f
    // Below this, a double tap jumps to it; at or above it, the image returns to 1x. From 3x a
    // double tap goes to 1x, and from 1x it goes to 2x.
    private val doubleTapScale = 2f

    private val baseMatrix = Matrix()
    // Only uniform scales and translations are posted here, so MSCALE_X is the zoom factor that
    // currentScale reads.
    private val suppMatrix = Matrix()
    // Base followed by supp, rebuilt on each applyMatrix and handed to the ImageView.
    private val drawMatrix = Matrix()
    // Where the drawable lands in view coordinates under drawMatrix; reused across calls.
    private val displayRect = RectF()
    private val matrixValues = FloatArray(9)

    private var baseScaleType: ScaleType
    // Stays false while the ImageView constructor runs, which may already call setScaleType and
    // setImageDrawable from XML. At that point this class's matrices do not exist yet, so those
    // overrides pass straight to the superclass until init sets this.
    private var ready = false

    private val scaleDetector = ScaleGestureDetector(
        getContext(),
        object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                val scale = currentScale()
                // The total zoom is clamped, not the step. At 3.5x a pinch factor of 1.5 would
                // give 5.25, so target is 4 and the posted factor is 4 / 3.5 ≈ 1.14, pivoting on
                // the fingers' focus point.
                val target = (scale * detector.scaleFactor).coerceIn(1f, maximumScale)
                val factor = target / scale
                suppMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
                applyMatrix()
                return true
            }
        })

    private val gestureDetector = GestureDetector(
        getContext(),
        object : GestureDetector.SimpleOnGestureListener() {
            override fun onScroll(
                e1: MotionEvent?,
                e2: MotionEvent,
                distanceX: Float,
                distanceY: Float
            ): Boolean {
                // At 1x there is nothing to pan, since applyMatrix would centre the image again
                // anyway.
                if (currentScale() <= 1f) return false
                // Scroll distances are the previous position minus the current one, so negating
                // them moves the image with the finger.
                suppMatrix.postTranslate(-distanceX, -distanceY)
                applyMatrix()
                return true
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                val scale = currentScale()
                val target = if (scale < doubleTapScale) doubleTapScale else 1f
                // Posting target / scale brings the zoom to exactly target around the tap point;
                // going from 1x to 2x posts a factor of 2.
                suppMatrix.postScale(target / scale, target / scale, e.x, e.y)
                applyMatrix()
                return true
            }
        })

    init {
        // The scale type from XML was applied by the superclass before this point; keep it as the
        // base placement and draw through the matrix from now on.
        baseScaleType = super.getScaleType().takeIf { it != ScaleType.MATRIX } ?: ScaleType.FIT_CENTER
        super.setScaleType(ScaleType.MATRIX)
        ready = true
        // Places a drawable set from XML, which skipped this while ready was false; it returns
        // early if the view has no size yet.
        updateBaseMatrix()
    }

    // Once built, callers see the base placement type, never MATRIX.
    override fun getScaleType(): ScaleType = if (ready) baseScaleType else super.getScaleType()

    override fun setScaleType(scaleType: ScaleType) {
        if (!ready) {
            super.setScaleType(scaleType)
            return
        }
        // MATRIX is ignored after construction because drawing must stay on this class's matrix.
        // Setting the current type again does not reset the zoom.
        if (scaleType != ScaleType.MATRIX && scaleType != baseScaleType) {
            baseScaleType = scaleType
            updateBaseMatrix()
        }
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        // A new image rebuilds the placement and drops the zoom left from the previous one.
        if (ready) updateBaseMatrix()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Runs on every size change, including the first layout from zero size, which is when a
        // drawable set earlier first gets placed.
        updateBaseMatrix()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Without a drawable, touches get the default ImageView handling.
        if (drawable == null) return super.onTouchEvent(event)
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        // The parent is kept out during multi-touch, an active pinch or any zoom above 1x;
        // otherwise interception is allowed again, so at 1x a scrolling parent can take one-finger
        // drags.
        val zooming = event.pointerCount > 1 || scaleDetector.isInProgress || currentScale() > 1f
        parent?.requestDisallowInterceptTouchEvent(zooming)
        // Returning true keeps the rest of the gesture coming here, including the later pointers
        // of a pinch.
        return true
    }

    private fun currentScale(): Float {
        suppMatrix.getValues(matrixValues)
        return matrixValues[Matrix.MSCALE_X]
    }

    // Padding is removed, so placement and clamping work in the content box, where ImageView
    // applies the image matrix.
    private fun viewWidth() = width - paddingLeft - paddingRight

    private fun viewHeight() = height - paddingTop - paddingBottom

    /** Places the unzoomed image as its scale type asks and drops any zoom. */
    private fun updateBaseMatrix() {
        val image = drawable ?: return
        val viewWidth = viewWidth().toFloat()
        val viewHeight = viewHeight().toFloat()
        val imageWidth = image.intrinsicWidth.toFloat()
        val imageHeight = image.intrinsicHeight.toFloat()
        // Returns early before layout or for drawables with no intrinsic size, such as a colour
        // drawable reporting -1.
        if (viewWidth <= 0 || viewHeight <= 0 || imageWidth <= 0 || imageHeight <= 0) return

        baseMatrix.reset()
        val source = RectF(0f, 0f, imageWidth, imageHeight)
        val target = RectF(0f, 0f, viewWidth, viewHeight)
        // Any type not listed, in practice FIT_CENTER, falls to ScaleToFit.CENTER.
        when (baseScaleType) {
            ScaleType.CENTER ->
                baseMatrix.postTranslate((viewWidth - imageWidth) / 2f, (viewHeight - imageHeight) / 2f)
            ScaleType.CENTER_CROP, ScaleType.CENTER_INSIDE -> {
                // A 2000x1000 image in a 1000x1000 view gives fill = max(0.5, 1) = 1 and fit =
                // min(1, 0.5) = 0.5. Because fit is capped at 1, CENTER_INSIDE never enlarges.
                val fill = max(viewWidth / imageWidth, viewHeight / imageHeight)
                val fit = min(1f, min(viewWidth / imageWidth, viewHeight / imageHeight))
                val scale = if (baseScaleType == ScaleType.CENTER_CROP) fill else fit
                baseMatrix.postScale(scale, scale)
                baseMatrix.postTranslate(
                    (viewWidth - imageWidth * scale) / 2f,
                    (viewHeight - imageHeight * scale) / 2f
                )
            }
            ScaleType.FIT_XY -> baseMatrix.setRectToRect(source, target, Matrix.ScaleToFit.FILL)
            ScaleType.FIT_START -> baseMatrix.setRectToRect(source, target, Matrix.ScaleToFit.START)
            ScaleType.FIT_END -> baseMatrix.setRectToRect(source, target, Matrix.ScaleToFit.END)
            else -> baseMatrix.setRectToRect(source, target, Matrix.ScaleToFit.CENTER)
        }
        // Zoom and pan are dropped because they were relative to the old placement.
        suppMatrix.reset()
        applyMatrix()
    }

    /** Keeps the zoomed image over the view (or centred where it is smaller) and draws it. */
    private fun applyMatrix() {
        val image = drawable ?: return
        drawMatrix.set(baseMatrix)
        // suppMatrix applies after baseMatrix, so zoom and pan act in view coordinates, matching
        // the focus points the detectors report.
        drawMatrix.postConcat(suppMatrix)
        displayRect.set(0f, 0f, image.intrinsicWidth.toFloat(), image.intrinsicHeight.toFloat())
        drawMatrix.mapRect(displayRect)

        val viewWidth = viewWidth().toFloat()
        val viewHeight = viewHeight().toFloat()
        // For a 1000-wide view, an image drawn 600 wide at left 100 fits, so dx = (1000 - 600) / 2
        // - 100 = 100. Drawn 2000 wide at left 50, dx = -50; at left -1200 its right edge is 800,
        // so dx = 200.
        val dx = when {
            displayRect.width() <= viewWidth ->
                (viewWidth - displayRect.width()) / 2f - displayRect.left
            displayRect.left > 0 -> -displayRect.left
            displayRect.right < viewWidth -> viewWidth - displayRect.right
            else -> 0f
        }
        // The same three cases, measured against the view's height.
        val dy = when {
            displayRect.height() <= viewHeight ->
                (viewHeight - displayRect.height()) / 2f - displayRect.top
            displayRect.top > 0 -> -displayRect.top
            displayRect.bottom < viewHeight -> viewHeight - displayRect.bottom
            else -> 0f
        }
        // The correction is stored in suppMatrix, so later gestures start from the clamped
        // position, and drawMatrix is rebuilt to include it.
        if (dx != 0f || dy != 0f) {
            suppMatrix.postTranslate(dx, dy)
            drawMatrix.set(baseMatrix)
            drawMatrix.postConcat(suppMatrix)
        }
        // This takes effect only because init switched the scale type to MATRIX.
        imageMatrix = drawMatrix
    }
}
