/*
 * Applies a fetched ModelBean to ModelExhibitionActivity: it sets the title and collect buttons,
 * then blocks members-only models for non-VIP users. It then either reuses a cached copy under
 * filesDir/models/<modelId>/<version>, or clears stale cache and downloads. The download starts at
 * once on Wi-Fi, or after confirmation on other networks. It touches views and dialogs, so it must
 * run on the main thread.
 */
package com.model.sketch3d.ui.model

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.model.sketch3d.data.ModelBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.support.UserStore
import java.io.File

// Applies the loaded model: opens a cached version or asks to download it.
internal class ApplyModelResultCoroutine(
    private val activity: ModelExhibitionActivity,
    private val bean: ModelBean
) {

    suspend operator fun invoke() {
        WaitDialog.dismiss()
        // An id of "0" means the model was not found; nothing on the screen is updated.
        if (bean.id == "0") {
            TipDialog.show(
                "模型未找到!",
                WaitDialog.TYPE.ERROR
            )
            return
        }
        activity.modelTitle = bean.title
        activity._binding.titleBar.setTitleText(activity.modelTitle)
        if (bean.isSc == 1) {
            activity._binding.collectButton.visibility = View.GONE
            activity._binding.collectedButton.visibility = View.VISIBLE
            activity.progressText = bean.scId
        } else {
            activity._binding.collectButton.visibility = View.VISIBLE
            activity._binding.collectedButton.visibility = View.GONE
        }
        // 当前模型是否需要会员身份
        if (bean.chargeType == 1) {
            // A non-VIP user gets a 5.5 second error tip whose dismissal is handled by
            // ExhibitionDismissCallback, and no files are fetched.
            if (!UserStore.isVip()) {
                TipDialog.show(
                    "当前模型需要会员身份才能使用!",
                    WaitDialog.TYPE.ERROR, 5500L
                ).setDialogLifecycleCallback(ExhibitionDismissCallback(activity))
                return
            }
        }
        activity.apply {
            modelFolder = bean.bizFile
            modelTitle = bean.title
            // With no bizFile there is nothing to fetch, so it stops after setting the title.
            if (modelFolder.isEmpty()) {
                return
            }
            // A null version falls back to "v1", which names the cache subfolder.
            val version = bean.version ?: "v1"
            val parentFile = File(filesDir, "models/${modelId}")
            if (parentFile.exists()) {
                val files = parentFile.listFiles()
                if (!files.isNullOrEmpty()) {
                    val find = files.firstOrNull {
                        it.name == version
                    }
                    if (find != null) {
                        val finds = find.listFiles()
                        if (!finds.isNullOrEmpty()) {
                            // Example: if models/<modelId>/v1 holds two or more entries, the cache
                            // is used and no download starts. With exactly one entry, the whole
                            // models/<modelId> folder is deleted and the download path runs.
                            if (finds.size > 1) {
                                val versionPath = "models/${modelId}/${version}"
                                val modelDirectory = File(filesDir, versionPath)
                                lifecycleScope.launch(Dispatchers.IO) {
                                    ModelDirectoryLoadCoroutine(
                                        activity,
                                        modelDirectory
                                    )
                                }
                                return
                            }
                            parentFile.deleteRecursively()
                        }
                    } else {
                        // No subfolder matches the version, so the cached copy belongs to another
                        // version and is cleared.
                        parentFile.deleteRecursively()
                    }
                }
            }
            val connectivityManager =
                getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val info = connectivityManager.activeNetworkInfo
            // Only Wi-Fi downloads without asking. On other or unknown networks, isLoading is
            // reset and the dialog's OK button starts the sync through
            // ExhibitionVersionClickListener.
            if (info != null && info.type == ConnectivityManager.TYPE_WIFI) {
                downloadModel(version)
            } else {
                isLoading = false
                MessageDialog.show(
                    "提示",
                    "当前模型未同步，目前未连接WIFI是否进行同步？",
                    "确定"
                ).setOkButton(ExhibitionVersionClickListener(activity, version))
            }
        }
    }

}
