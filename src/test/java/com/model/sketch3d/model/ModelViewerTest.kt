/*
 * Runs the model viewer end to end against the shared server. Each test opens
 * ModelExhibitionActivity through openViewer or openLoaded, waits for a status text, and then
 * checks the files under filesDir/models/<id>/<version>, the renderer's world and model, or what
 * the activity started. The cases cover a fresh download and unzip, reuse of a cached version, a
 * new version replacing the old one, the off-Wi-Fi confirmation, member-only, unknown and failing
 * models, a stale login, touch gestures and a launcher deep link.
 */
package com.model.sketch3d.model

import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import com.model.sketch3d.ui.LauncherActivity
import com.model.sketch3d.ui.model.ModelExhibitionActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The viewer: detail call, download, unzip, load into the renderer, gestures. */
class ModelViewerTest : ModelTestBase() {

    /**
     * The app keeps each model here, with one subfolder per version, such as v1 or v2.
     */
    private fun modelDir(activity: ModelExhibitionActivity, id: String) = File(activity.filesDir, "models/$id")

    @Test
    fun freeModelDownloadsUnzipsAndLoads() {
        // The title passed in the intent is replaced by the one from the detail call, as the next
        // assertion shows.
        val activity = openViewer("m02", "from list")
        waitUntil { "加载完成!" in texts(activity) }
        assertTrue("人体站姿 02" in texts(activity))
        // The downloaded zip is kept in the v1 folder beside its unpacked obj, mtl and texture
        // files.
        val files = File(modelDir(activity, "m02"), "v1").list()!!.toSet()
        assertTrue(files.containsAll(setOf("m02.zip", "model.obj", "model.mtl", "texture.png")))
        val renderer = activity.renderer!!
        // There is one object in the world, named from the detail title, with 8 unique vertices in
        // this served mesh; the scale range must be positive and non-empty so the gestures have
        // something to clamp into.
        assertEquals(1, renderer.world.size)
        val model = renderer.model!!
        assertEquals("人体站姿 02", model.name)
        assertEquals(8, model.mesh.uniqueVertexCount)
        assertTrue(renderer.maxScale > renderer.minScale && renderer.minScale > 0f)
        assertFalse(activity.isLoading)
    }

    @Test
    fun cachedVersionLoadsWithoutDownloadAndNewVersionDownloads() {
        val first = openLoaded("m04")
        val zip = File(modelDir(first, "m04"), "v1/m04.zip")
        first.finish()
        // Deleting the zip leaves the unpacked v1 files; because the zip is still absent after the
        // second open, that open did not download again.
        assertTrue(zip.delete())
        val again = openLoaded("m04")
        assertFalse("the cached version is not downloaded again", zip.exists())
        assertNotNull(again.renderer!!.model)
        // Once the server moves to v2, the next open downloads it and v1 is gone, so only the
        // current version is kept on disk.
        server.bumpModelVersion("m04")
        val newer = openLoaded("m04")
        assertEquals(setOf("v2"), modelDir(newer, "m04").list()!!.toSet())
        assertTrue(File(modelDir(newer, "m04"), "v2/m04.zip").exists())
    }

    @Test
    fun offWifiOnlyOkDownloads() {
        // Off Wi-Fi, the viewer asks first, and nothing is fetched until 确定 is clicked in that
        // dialog.
        onWifi(false)
        val activity = openViewer("m05")
        waitUntil { "当前模型未同步，目前未连接WIFI是否进行同步？" in texts(activity) }
        assertFalse(modelDir(activity, "m05").resolve("v1/m05.zip").exists())
        click(activity, "确定")
        waitUntil { "加载完成!" in texts(activity) }
        assertNotNull(activity.renderer!!.model)
    }

    @Test
    fun memberModelForNonVipClosesAndUnknownIdIsNotFound() {
        val member = openViewer("m03")
        // For a non-VIP account the member tip appears and no model folder is created, so the
        // check comes before any download.
        waitUntil { "当前模型需要会员身份才能使用!" in texts(member) }
        assertFalse(modelDir(member, "m03").exists())
        // the tip's own timeout needs its progress view drawn, which never happens here: dismiss it
        com.kongzue.dialogx.dialogs.WaitDialog.dismiss()
        // Each check moves the main looper's clock forward 100 ms, until the activity finishes
        // itself.
        waitUntil {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            member.isFinishing
        }

        // An id the server does not know leaves the renderer without a model.
        val unknown = openViewer("nope")
        waitUntil { "模型未找到!" in texts(unknown) }
        assertTrue(unknown.renderer!!.model == null)
    }

    @Test
    fun failedDownloadShowsSyncFailure() {
        // The m06 v1 zip request is set to fail, and the account is made VIP and stored, so the
        // flow reaches the download and must show the sync failure text without loading a model.
        server.failNext("files/model/m06/v1.zip")
        server.makeVip(account)
        relogin()
        val activity = openViewer("m06")
        waitUntil { "模型同步失败！" in texts(activity) }
        assertTrue(activity.renderer!!.model == null)
    }

    @Test
    fun detailWithAStaleLoginLogsOut() {
        // Replaces the stored KeyGuid with a value the server rejects, so the detail call fails on
        // authentication.
        app.support.UserStore.saveValue("stale", "KeyGuid")
        val activity = openViewer("m01")
        // The viewer finishes, shows the expired-login toast, starts LoginActivity and clears the
        // stored login.
        waitUntil { activity.isFinishing }
        waitUntil { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null }
        assertEquals("验证信息已失效，请重新登录！", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertEquals(com.model.sketch3d.ui.login.LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertFalse(app.support.UserStore.isLoggedIn())
    }

    @Test
    fun gesturesZoomMoveRotateAndReset() {
        val activity = openLoaded("m07")
        val renderer = activity.renderer!!
        val model = renderer.model!!
        val view = activity.binding.surfaceView
        // The scale the model was fitted to on load; reset must return to it.
        val fitted = model.scale

        // two fingers moving apart: zoom in, step by step, never past maxScale
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 500f, 900f))
        // The second finger goes down 100 px right and 100 px below the first, about 141 px away.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 500f, 900f, 600f, 1000f))
        // Each step moves both fingers 5 px further apart on each axis, so after 200 steps they
        // are about 2970 px apart (roughly 21 times the start) and the scale ends clamped at
        // maxScale.
        for (i in 1..200) view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 500f - 5 * i, 900f - 5 * i, 600f + 5 * i, 1000f + 5 * i))
        assertTrue(model.scale > fitted)
        assertEquals(renderer.maxScale, model.scale, 1e-4f)

        // two fingers moving the same way: the model moves, its scale stays
        val before = model.translation
        // Both fingers move +30 on x and y each step and keep their 2100 px spacing, so only the
        // translation changes.
        for (i in 1..3) view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, -500f + 30 * i, -100f + 30 * i, 1600f + 30 * i, 2000f + 30 * i))
        assertTrue(model.translation.x > before.x)
        assertEquals(renderer.maxScale, model.scale, 1e-4f)

        // one finger left: it rotates about Y
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), -410f, -10f, 1690f, 2090f))
        val axis = model.xAxis
        // A one-finger drag of 110 px along x rotates the model about Y, which turns its x axis.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, -300f, -10f))
        assertTrue(Math.abs(model.xAxis.x - axis.x) > 1e-3f)
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, -300f, -10f))

        // a new two-finger touch elsewhere, pointer ids 1 and 2: the move is measured from where it began
        val ids = intArrayOf(1, 2)
        // The pointer ids start at 1, so this passes only if pointers are followed by id rather
        // than assumed to be id 0.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100f, 100f, ids = intArrayOf(1)))
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100f, 100f, 200f, 200f, ids = ids))
        val start = model.translation.x
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 130f, 100f, 230f, 200f, ids = ids))
        // Both fingers move 30 px in x, and the translation grows by exactly 2 from where this
        // touch began, with nothing carried over from the earlier gesture.
        assertEquals(2f, model.translation.x - start, 1e-3f)
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 130f, 100f, 230f, 200f, ids = ids))
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 130f, 100f, ids = intArrayOf(1)))

        // Reset returns the fitted scale, zero x translation and an x axis whose x is 1.
        activity.binding.modelResetTv.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(fitted, model.scale, 1e-4f)
        assertEquals(0f, model.translation.x, 1e-4f)
        assertEquals(1f, model.xAxis.x, 1e-4f)
    }

    @Test
    fun launcherDeepLinkOpensThePipeline() {
        // A VIEW intent whose query carries id=m08 makes the launcher start the viewer for that
        // id; the test builds the started intent into an activity and waits for it to load.
        val launcher = Robolectric.buildActivity(
            LauncherActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("http://share.example/?id=m08"))
        ).setup().get()
        val started = shadowOf(launcher).nextStartedActivity
        assertEquals(ModelExhibitionActivity::class.java.name, started.component!!.className)
        val activity = track(Robolectric.buildActivity(ModelExhibitionActivity::class.java, started).setup())
        waitUntil { "加载完成!" in texts(activity) }
        assertEquals("人体站姿 08", activity.renderer!!.model!!.name)
    }
}
