/*
 * Loops while the activity reports loading, waiting delayTime ms per pass, raising a local
 * progress value and redrawing the wait dialog on the main thread.
 */
package com.model.sketch3d.ui.model

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * @param delayTime 间隔多长时间显示一次进度
 */
suspend fun ProgressTickerCoroutine(activity: ModelExhibitionActivity, delayTime: Long) {
    val progress = Ref.FloatRef()
    while (activity.isLoading) {
        if (delayTime > 0) {
            //每隔 delayTime 执行一次
            delay(delayTime)
        }
        //限制进度的数值,做到不让其自己到达100%
        if (progress.element <= 0.99) {
            // With delayTime 100, the shown percentage climbs about one point every 100 ms.
            progress.element += 0.01f
        }
        withContext(Dispatchers.Main){
            DownloadProgressCoroutine(activity, progress)
        }
    }
}
