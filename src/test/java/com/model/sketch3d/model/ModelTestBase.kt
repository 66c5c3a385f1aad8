/*
 * Shared setup for the model tests. Before each test it registers a new account on the shared
 * server, logs it in, stores the user the way the app does, and reports a connected Wi-Fi network.
 * After each test it winds down every activity passed through track and dismisses any wait dialog.
 * The helpers open the viewer with a fixed surface size, wait for a model to load, click dialog
 * buttons by their text, capture gallery writes and build multi-touch events; subclasses call them
 * only after the @Before has run.
 */
package com.model.sketch3d.model

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.SystemClock
import android.view.MotionEvent
import org.robolectric.RuntimeEnvironment
import app.support.UserStore
import com.kongzue.dialogx.dialogs.WaitDialog
import com.model.sketch3d.AppTestBase
import com.model.sketch3d.data.UserInfoBean
import com.model.sketch3d.ui.model.ModelExhibitionActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkInfo
import rxhttp.toAwaitResponse
import rxhttp.wrapper.param.RxHttp

/** A fresh account per test (the server is shared), logged in the way the app stores a login. */
abstract class ModelTestBase : AppTestBase() {
    /**
     * Set in loginFreshAccount; relogin and the VIP changes in subclasses use it.
     */
    lateinit var account: String
    private val controllers = mutableListOf<ActivityController<*>>()

    @Before
    fun loginFreshAccount() {
        // Builds "139" plus the last eight digits of nanoTime, zero-padded, to get 11 digits: a
        // nanoTime of 123456789012 gives 56789012 and account 13956789012, and a remainder of 42
        // gives 13900000042.
        account = "139" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')
        runBlocking {
            // runBlocking waits for registration to finish, because relogin needs the account to
            // exist.
            RxHttp.postForm("Register").add("Account", account).add("Password", "pw").toAwaitResponse<String>().await()
        }
        relogin()
        // Wi-Fi by default, so the viewer downloads without asking first; the off-Wi-Fi test
        // switches this off.
        onWifi(true)
    }

    @After
    fun closeActivities() {
        // Each controller goes through pause, stop and destroy; runCatching keeps a failure on one
        // from skipping the rest.
        controllers.forEach { runCatching { it.pause().stop().destroy() } }
        // Any failure from dismissing is ignored.
        runCatching { WaitDialog.dismiss() }
    }

    /** Logs in again, so the stored user carries what the server now says (e.g. after makeVip). */
    fun relogin() = runBlocking {
        val user = RxHttp.postForm("Login").add("Account", account).add("Password", "pw")
            .toAwaitResponse<UserInfoBean>().await()
        UserStore.saveUserInfo(user)
    }

    fun onWifi(wifi: Boolean) {
        val cm = RuntimeEnvironment.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Only the type changes: the network is always reported as connected, so false means
        // mobile data, not offline.
        val type = if (wifi) ConnectivityManager.TYPE_WIFI else ConnectivityManager.TYPE_MOBILE
        shadowOf(cm).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED)
        )
    }

    /**
     * Returns the controller's activity after adding the controller to the list that
     * closeActivities winds down.
     */
    fun <T : Activity> track(controller: ActivityController<T>): T = controller.also { controllers += it }.get()

    /** Starts the viewer the way the app does (ModelExhibitionActivity.start's intent), with a 1080x1920 surface. */
    fun openViewer(id: String, title: String = "模型"): ModelExhibitionActivity {
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), ModelExhibitionActivity::class.java)
            .putExtra("modelId", id).putExtra("modelTitle", title)
        val controller = Robolectric.buildActivity(ModelExhibitionActivity::class.java, intent)
        // Only create runs at first: the renderer is needed for the size call, and the size is set
        // before start, resume and visible run.
        controller.create()
        // The GL thread would report the surface size; nothing renders here.
        controller.get().renderer!!.onSurfaceChanged(null, 1080, 1920)
        controller.start().resume().visible()
        return track(controller)
    }

    /**
     * openViewer followed by a wait for the load-complete text, so callers can use renderer.model
     * right away.
     */
    fun openLoaded(id: String): ModelExhibitionActivity {
        val activity = openViewer(id)
        waitUntil { "加载完成!" in texts(activity) }
        return activity
    }

    /** Clicks the first shown view whose text is [text] (DialogX buttons sit in the activity's window). */
    fun click(activity: Activity, text: String) {
        // Depth-first search that skips hidden subtrees, so a button of a dismissed dialog left in
        // the hierarchy is not matched; the first matching TextView in child order wins.
        fun find(v: android.view.View): android.view.View? {
            if (!v.isShown) return null
            if (v is android.widget.TextView && v.text.toString() == text) return v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        // Searching from the decor view also covers dialogs drawn in the window; text that is not
        // found makes the !! throw.
        find(activity.window.decorView)!!.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** Where the app's next gallery insert writes (Robolectric numbers inserts from 1). */
    fun galleryOutput(activity: Activity): java.io.ByteArrayOutputStream {
        val out = java.io.ByteArrayOutputStream()
        // Targets only the first insert's uri, so this catches only the first image a test saves;
        // the stream must be registered before the app writes.
        val uri = android.net.Uri.parse(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString() + "/1")
        shadowOf(activity.contentResolver).registerOutputStream(uri, out)
        return out
    }

    /** A touch event with the given pointers (x0, y0, x1, y1, ...), their ids 0, 1, ... unless [ids] are given. */
    fun touch(action: Int, vararg xy: Float, ids: IntArray? = null): MotionEvent {
        // xy holds x, y pairs, so n is half its length and an odd last value is dropped; ids, when
        // given, needs at least n entries.
        val n = xy.size / 2
        // For touch(ACTION_MOVE, 130f, 100f, 230f, 200f, ids = intArrayOf(1, 2)), pointer 0 is at
        // (130, 100) with id 1 and pointer 1 is at (230, 200) with id 2.
        val props = Array(n) { MotionEvent.PointerProperties().apply { id = ids?.get(it) ?: it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = Array(n) { MotionEvent.PointerCoords().apply { x = xy[2 * it]; y = xy[2 * it + 1] } }
        val now = SystemClock.uptimeMillis()
        // Down time and event time are both now; meta and button state are 0, x and y precision
        // are 1, and device, edge flags, source and flags are all 0.
        return MotionEvent.obtain(now, now, action, n, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
    }
}
