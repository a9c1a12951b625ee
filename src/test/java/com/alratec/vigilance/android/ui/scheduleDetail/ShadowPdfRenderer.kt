/*
 * Replaces PdfRenderer and its Page under Robolectric so that showing a PDF can be tested on the
 * host. The constructor reads the whole file once and counts page objects. getPageCount returns
 * that count, and openPage builds a real Page whose own constructor is shadowed to do nothing.
 * Pages report a fixed size and render nothing, so any bitmap passed in is left unchanged.
 */
package com.alratec.vigilance.android.ui.scheduleDetail

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.FileInputStream
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * Stand-in for the platform's PDF renderer (native pdfium, which the host does not have): it
 * counts the pages of the file and hands out blank US-letter pages.
 */
@Implements(PdfRenderer::class)
class ShadowPdfRenderer {
    @RealObject
    private lateinit var real: PdfRenderer
    private var pages = 0

    @Implementation
    protected fun __constructor__(input: ParcelFileDescriptor) {
        // ISO-8859-1 maps every byte to one char, so binary streams inside the PDF cannot break
        // the decoding.
        val text = FileInputStream(input.fileDescriptor).readBytes().toString(Charsets.ISO_8859_1)
        // Counts each /Type /Page entry. The \b keeps /Type /Pages, the page-tree node, from
        // matching. A file with two page objects gives 2.
        pages = Regex("/Type\\s*/Page\\b").findAll(text).count()
    }

    @Implementation
    fun getPageCount(): Int = pages

    /**
     * Calls Page's hidden constructor by reflection with the real renderer, which runs
     * ShadowPage's empty constructor below.
     */
    @Implementation
    fun openPage(index: Int): PdfRenderer.Page = ReflectionHelpers.callConstructor(
        PdfRenderer.Page::class.java,
        ClassParameter.from(PdfRenderer::class.java, real),
        ClassParameter.from(Int::class.javaPrimitiveType, index)
    )

    /**
     * Nothing is opened by the constructor, so close and finalize have nothing to release.
     */
    @Implementation
    fun close() {}

    @Implementation
    protected fun finalize() {}

    @Implements(PdfRenderer.Page::class)
    class ShadowPage {
        @Implementation
        protected fun __constructor__(renderer: PdfRenderer, index: Int) {}

        @Implementation
        fun getWidth(): Int = 612

        @Implementation
        fun getHeight(): Int = 792

        @Implementation
        fun render(destination: Bitmap, destClip: Rect?, transform: Matrix?, renderMode: Int) {}

        @Implementation
        fun close() {}

        @Implementation
        protected fun finalize() {}
    }
}
