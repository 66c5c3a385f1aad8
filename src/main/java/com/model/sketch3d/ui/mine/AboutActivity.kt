/*
 * Shows the about screen. It inflates the layout, starts loadTermsContinuation on the IO
 * dispatcher, sets an immersive status bar with dark icons, shows the installed version name and
 * wires the agreement and privacy links to debounced clicks.
 */
package com.model.sketch3d.ui.mine

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.model.sketch3d.ext.onDebounceClick
import com.model.sketch3d.databinding.ActivityAboutBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AboutActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    var versionPlaceholder = ""

    lateinit var _binding: ActivityAboutBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(_binding.root)
        // This is started before the rest of the setup, so the load runs alongside it, and
        // lifecycleScope cancels it if the screen is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            this@AboutActivity.loadTermsContinuation()
        }
        val immersionBar = ImmersionBar.with(this)
        immersionBar.fitsSystemWindows(true)
        immersionBar.transparentStatusBar()
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()
        // A failed lookup is logged and yields null, so the version name falls back to an empty
        // string.
        val info = try {
            packageManager.getPackageInfo(
                packageName,
                PackageManager.GET_ACTIVITIES
            )
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
        val versionName: String = info?.versionName ?: ""
        // For versionName 1.2.0 this shows v1.2.0; with no version name it shows just v.
        _binding.aboutVersionTv.text = "v" + versionName

        _binding.aboutAgreementTv.onDebounceClick { UserAgreementClick(this@AboutActivity).invoke(it) }
        _binding.aboutClauseTv.onDebounceClick { PrivacyPolicyClick(this@AboutActivity).invoke(it) }
    }


}
