/*
 * Posts AddXxCoupon for the current project with the manikinId kept in pendingUrl; the reply and
 * any error are both discarded, so nothing on screen changes.
 */
package com.model.sketch3d.ui.information

import http.HttpClient
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.toAwait
import param.HttpParams
import app.support.UserStore

@OptIn(ExperimentalStdlibApi::class)
internal suspend fun InformationDetailActivity.couponRequest() {
    runCatching {
        val params = HttpClient.post("AddXxCoupon").apply {
            HttpParams.add(this, "Id", projectId)
            HttpParams.add(this, "manikinId", pendingUrl)
            HttpParams.add(this, "UserId", UserStore.getUserId())
            // Type is infoType minus one: an article (infoType 2) sends 1 and a video (infoType 3)
            // sends 2.
            HttpParams.add(this, "Type", infoType - 1)
        }
        params.toAwait(HttpClient.parser<String>(typeOf<String>().javaType)).await()
    }.onSuccess {}.onFailure {}
}
