/*
 * Each test builds MainActivity against the stub server and watches what its start-up call leaves
 * behind. The stored user is refreshed from the server, and DownloadManager's singleton is
 * replaced, with an update dialog only when the server reports a newer version. The server's app
 * version is set per test and reset to 1 after each one, so the default case offers no update.
 */
package com.model.sketch3d.core

import android.content.DialogInterface
import android.content.Intent
import app.support.UserStore
import com.azhon.appupdate.manager.DownloadManager
import com.model.sketch3d.AppTestBase
import com.model.sketch3d.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What MainActivity's start-up call (CheckAppUpdate) does: refresh the stored user, offer an update. */
class AppUpdateTest : AppTestBase() {

    @After
    fun noUpdate() = server.setAppVersion(1)

    /**
     * Sleeps 20 × 25 ms = 500 ms in all, calling waitUntil with an already-true condition between
     * sleeps; it serves checks that something must not happen, where there is no condition to wait
     * for.
     */
    private fun settle() = repeat(20) { waitUntil { true }; Thread.sleep(25) }

    @Test
    fun startRefreshesTheStoredUser() {
        val account = loginNewUser()
        assertFalse(UserStore.isVip())
        // The server's record becomes VIP while the stored copy is not, so only a fresh fetch at
        // start-up can make isVip true.
        server.makeVip(account)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil { UserStore.isVip() }
    }

    @Test
    fun newerVersionShowsTheDialogAndDownloadsTheApk() {
        server.setAppVersion(2)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil { DownloadManager.getInstance()?.updateDialog?.isShowing == true }
        val manager = DownloadManager.getInstance()
        manager.updateDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The positive button starts the download; a null error and a non-empty appUpdate.apk mean
        // it finished.
        waitUntil { manager.isDone }
        assertNull(manager.error)
        assertEquals("appUpdate.apk", manager.apkFile.name)
        assertTrue(manager.apkFile.length() > 0)
        // The package installer opens the APK through the app's file provider.
        val app = RuntimeEnvironment.getApplication()
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("content://com.model.sketch3d.fileProvider/external_cache/appUpdate.apk", install.data.toString())
        // Reading the content URI back through the resolver must give exactly the file's byte
        // count, so the provider path maps to that same file.
        assertEquals(manager.apkFile.length(), app.contentResolver.openInputStream(install.data!!)!!.use { it.readBytes() }.size.toLong())
    }

    @Test
    fun sameVersionShowsNothing() {
        val before = DownloadManager.getInstance()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // A new DownloadManager instance shows that the version call has been handled, even when
        // no dialog follows.
        waitUntil { DownloadManager.getInstance() !== before }
        settle()
        assertNull(DownloadManager.getInstance().updateDialog)
    }

    @Test
    fun failingCallShowsNothing() {
        val before = DownloadManager.getInstance()
        server.failNext("AppVersion")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        // With the call failed, no new manager is made and the activity keeps running.
        assertSame(before, DownloadManager.getInstance())
        assertFalse(activity.isFinishing)
    }
}
