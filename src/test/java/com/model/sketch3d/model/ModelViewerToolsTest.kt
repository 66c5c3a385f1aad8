/*
 * Exercises the viewer's toolbar on a model loaded through openLoaded. It covers the brush overlay
 * with its size, opacity, colour, eraser, undo, clear and close controls, saving a snapshot
 * through MediaStore, the share chooser, the related-articles screen, and collecting on the
 * server. Brush tests call brushOn first, because the overlay gets its picture only after a render
 * frame. Snapshot output is caught with galleryOutput before the click. Collect state is read back
 * through CollectList, so the server is checked as well as the buttons.
 */
package com.model.sketch3d.model

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Looper
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.model.sketch3d.R
import com.google.gson.JsonObject
import com.model.sketch3d.ui.information.InformationListActivity
import com.model.sketch3d.ui.model.ModelExhibitionActivity
import com.model.sketch3d.widgets.PaintData
import java.lang.reflect.Proxy
import javax.microedition.khronos.opengles.GL10
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import rxhttp.toAwaitResponse
import rxhttp.wrapper.param.RxHttp

/** The viewer's tools on a loaded model: brush, snapshot, share, articles, collect. */
class ModelViewerToolsTest : ModelTestBase() {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Brush on, then one GL frame as the render thread would draw it (a GL that reads nothing). */
    private fun brushOn(activity: ModelExhibitionActivity) {
        activity.binding.modelBrushTv.performClick()
        idle()
        // Every GL10 call on this proxy returns null, so the frame runs without rendering
        // anything; a GL method with a primitive return type would throw on that null.
        val gl = Proxy.newProxyInstance(GL10::class.java.classLoader, arrayOf(GL10::class.java)) { _, _, _ -> null } as GL10
        // The brush click alone leaves the canvas without a drawable; it appears only after a
        // frame is drawn, so the frame is called by hand and the test waits for the result.
        activity.renderer!!.onDrawFrame(gl)
        waitUntil { activity.binding.paintBrushCanvasView.drawable != null }
    }

    private fun stroke(view: View, vararg xy: Float) {
        // The first pair is the down, each later pair is a move, and the last pair is repeated for
        // the up: stroke(v, 10f, 10f, 60f, 60f, 120f, 90f) sends down (10,10), moves (60,60) and
        // (120,90), then up at (120,90).
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, xy[0], xy[1]))
        for (i in 2 until xy.size step 2) view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, xy[i], xy[i + 1]))
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, xy[xy.size - 2], xy[xy.size - 1]))
    }

    @Test
    fun brushDrawsErasesUndoesClearsAndCloses() {
        val activity = openLoaded("m10")
        brushOn(activity)
        val b = activity.binding
        val paint = b.paintBrushCanvasView
        assertEquals(View.VISIBLE, b.brushModelLayout.visibility)
        assertEquals(View.VISIBLE, b.brushToolLayout.visibility)
        assertTrue(b.brushModeCkb.isChecked)

        // Size, opacity and colour are set before the stroke and copied into its PaintData.
        b.brushSeekBar.progress = 30
        b.opaquenessSeekBar.progress = 128
        b.brushColorRadioGroup.check(R.id.brushModelRadioButton2)
        stroke(paint, 10f, 10f, 60f, 60f, 120f, 90f)
        val first = paint.undoPaths[0] as PaintData
        assertEquals(30f, first.paint.strokeWidth)
        assertEquals(128, first.paint.alpha)
        // Only the RGB bits are compared, because the paint's alpha byte holds the opacity of 128
        // instead of the colour's own alpha.
        assertEquals(ContextCompat.getColor(activity, R.color.brush_color_1) and 0xFFFFFF, first.paint.color and 0xFFFFFF)
        assertEquals(ContextCompat.getColor(activity, R.color.brush_color_1), (b.colorView.background as android.graphics.drawable.ColorDrawable).color)

        // Checking the eraser unchecks the brush, and the next stroke's paint gets a PorterDuff
        // xfermode.
        b.eraserModeCkb.isChecked = true
        assertTrue(!b.brushModeCkb.isChecked)
        stroke(paint, 10f, 10f, 60f, 60f)
        assertTrue((paint.undoPaths[1] as PaintData).paint.xfermode is PorterDuffXfermode)

        // Undo drops the eraser stroke and leaves one; clear then empties the list, including the
        // stroke just added.
        b.brushQuashTv.performClick(); idle()
        assertEquals(1, paint.undoPaths.size)
        stroke(paint, 5f, 5f, 9f, 9f)
        b.brushEmptyTv.performClick(); idle()
        assertEquals(0, paint.undoPaths.size)

        // The arrow hides only the tool layout; cancel closes the whole brush layout, leaves no
        // bitmap and turns painting off.
        b.brushArrowsImg.performClick()
        assertEquals(View.GONE, b.brushToolLayout.visibility)
        b.brushCancelImg.performClick()
        assertEquals(View.GONE, b.brushModelLayout.visibility)
        assertNull((paint.drawable as android.graphics.drawable.BitmapDrawable?)?.bitmap)
        assertTrue(!paint.openPaint)
    }

    @Test
    fun snapshotIsSavedToTheGallery() {
        val activity = openLoaded("m13")
        brushOn(activity)
        stroke(activity.binding.paintBrushCanvasView, 10f, 10f, 80f, 80f)
        // Registered before the click, so the saved image lands in png.
        val png = galleryOutput(activity)
        activity.binding.brushScreenshotImg.performClick()
        waitUntil { "已截图!" in texts(activity) }
        // There is exactly one insert, a PNG under external images, and the decoded image is as
        // wide as the paint canvas.
        val insert = shadowOf(activity.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.uri)
        assertEquals("image/png", insert.contentValues.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        assertTrue(insert.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).endsWith(".png"))
        val image = android.graphics.BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size())
        assertEquals(activity.binding.paintBrushCanvasView.width, image.width)
    }

    @Test
    fun shareAndRelatedArticles() {
        val activity = openLoaded("m14")
        // Share opens a chooser whose inner text names the model and ends with ?id=m14, the same
        // form the launcher test opens.
        activity.binding.modelShareTv.performClick(); idle()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("模型分享", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        val text = (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.contains("人体肌肉 04") && text.endsWith("?id=m14"))

        // The articles button starts InformationListActivity with the model id under the "id"
        // extra.
        activity.binding.modelInformationTv.performClick(); idle()
        val info = shadowOf(activity).nextStartedActivity
        assertEquals(InformationListActivity::class.java.name, info.component!!.className)
        assertEquals("m14", info.getStringExtra("id"))
    }

    /**
     * Fetches the account's collections with CollectType 1 and InfoType 1 from the server and
     * returns each entry's project id.
     */
    private fun collected(): List<String> = runBlocking {
        RxHttp.postForm("CollectList").add("UserId", app.support.UserStore.getUserId()).add("CollectType", 1)
            .add("InfoType", 1).toAwaitResponse<List<JsonObject>>().await()
            .map { it.getAsJsonObject("project").get("id").asString }
    }

    @Test
    fun collectAndUncollect() {
        val activity = openLoaded("m16")
        val b = activity.binding
        // Collecting swaps the two buttons and adds m16 on the server; uncollecting reverses both.
        b.modelCollectTv.performClick()
        waitUntil { "收藏成功!" in texts(activity) }
        assertEquals(View.GONE, b.modelCollectTv.visibility)
        assertEquals(View.VISIBLE, b.modelCollectTv2.visibility)
        assertEquals(listOf("m16"), collected())

        b.modelCollectTv2.performClick()
        waitUntil { "已取消收藏!" in texts(activity) }
        assertEquals(View.VISIBLE, b.modelCollectTv.visibility)
        assertEquals(View.GONE, b.modelCollectTv2.visibility)
        assertEquals(emptyList<String>(), collected())

        // reopened after loading, a collected model shows it and can be uncollected
        Thread.sleep(600) // a second tap within 500 ms is ignored
        b.modelCollectTv.performClick()
        waitUntil { "收藏成功!" in texts(activity) }
        // A second viewer for the same model, opened while the first is still up, reads the
        // collected state when it loads.
        val again = openLoaded("m16")
        assertEquals(View.VISIBLE, again.binding.modelCollectTv2.visibility)
        again.binding.modelCollectTv2.performClick()
        waitUntil { "已取消收藏!" in texts(again) }
        assertEquals(emptyList<String>(), collected())
    }
}
