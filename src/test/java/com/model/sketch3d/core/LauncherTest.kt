/*
 * Drives LauncherActivity with either a launcher intent or a VIEW link, then reads the one
 * activity it starts before finishing itself. A plain start, or a link whose id is empty, leads to
 * the main screen. Any other link opens the model viewer with the id as "modelId".
 */
package com.model.sketch3d.core

import android.content.Intent
import android.net.Uri
import com.model.sketch3d.AppTestBase
import com.model.sketch3d.ui.LauncherActivity
import com.model.sketch3d.ui.MainActivity
import com.model.sketch3d.ui.login.LoginActivity
import com.model.sketch3d.ui.model.ModelExhibitionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class LauncherTest : AppTestBase() {

    private fun launch(data: Uri?): Intent {
        // No data gives the launcher-icon intent; a URI gives a VIEW intent that carries it.
        val intent = Intent(if (data == null) Intent.ACTION_MAIN else Intent.ACTION_VIEW, data)
        val activity = Robolectric.buildActivity(LauncherActivity::class.java, intent).setup().get()
        // The launcher must finish after forwarding in every case tested here.
        assertTrue(activity.isFinishing)
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun launcherIconOpensTheMainScreen() {
        assertEquals(MainActivity::class.java.name, launch(null).component!!.className)
    }

    @Test
    fun linkWithAModelIdOpensTheViewer() {
        val next = launch(Uri.parse("http://share.example/?id=m01"))
        assertEquals(ModelExhibitionActivity::class.java.name, next.component!!.className)
        assertEquals("m01", next.getStringExtra("modelId"))
        // Logged out, the viewer's detail call is refused: the re-login message, then the login screen.
        val viewer = Robolectric.buildActivity(ModelExhibitionActivity::class.java, next).setup().get()
        // No user is logged in, so the viewer's first call is refused and the viewer closes
        // itself.
        waitUntil { viewer.isFinishing }
        assertEquals("验证信息已失效，请重新登录！", ShadowToast.getTextOfLatestToast())
        assertEquals(LoginActivity::class.java.name, shadowOf(viewer).nextStartedActivity.component!!.className)
    }

    @Test
    fun linkWithAnEmptyIdOpensTheMainScreen() {
        // "id=" with no value counts as no model, so nothing goes to the viewer.
        assertEquals(MainActivity::class.java.name, launch(Uri.parse("http://share.example/?id=")).component!!.className)
    }
}
