package com.model.sketch3d.ui.model

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.catch

class ModelDownloadCoroutine(private val activity: ModelExhibitionActivity, private val version: String, private val localPath: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Output directory models/<modelId>/<version> under the app files dir, created up front so
        // the unzip step has somewhere to write.
        val file = activity.filesDir.resolve("models/${activity.modelId}/${version}").apply {
            if (!exists()) {
                mkdirs()
            }
        }
        val url = activity.modelFolder
        val request: q7.b_2 = q7.g_2(e7.f_2.e(url, *arrayOf<Any?>()), q7.f_2.GET)
        val call = q7.k_2(request)
        val streamFactory = l7.a_2(localPath)
        request.d.e(l7.a_2::class.java, streamFactory)
        val clientBuilder = call.d.a()
        clientBuilder.c.add(p7.d_2())
        call.d = okhttp3.i0_2(clientBuilder)
        val streamParser = rxhttp.wrapper.parse.d_2(streamFactory)
        var parser: rxhttp.wrapper.parse.b_2 = streamParser
        val callFlow = rxhttp.wrapper.coroutines.g_2(call, streamParser)
        val parserRef = Ref.ObjectRef<Any>()
        // Unwrap decorated parsers down to the innermost one
        while (true) {
            // After the loop this holds the innermost parser. It is checked below and handed to
            // the progress flow.
            parserRef.element = parser
            val current = parserRef.element
            if (current !is rxhttp.wrapper.parse.a_2) {
                break
            }
            parser = current.a
        }
        // Any other innermost parser is accepted only with a j7.a_2 call factory. Otherwise fail
        // early, naming both classes.
        if (parserRef.element !is rxhttp.wrapper.parse.d_2) {
            val callFactory = callFlow.c
            if (callFactory !is j7.a_2) {
                throw UnsupportedOperationException(
                    "parser is " + parserRef.element.javaClass.name + ", callFactory is " + callFactory.javaClass.name
                )
            }
        }
        val progressFlow = kotlinx.coroutines.channels.l_2.c(
            kotlinx.coroutines.flow.c_2(
                rxhttp.wrapper.coroutines.f_2(parserRef, callFlow, null),
                EmptyCoroutineContext,
                -2,
                BufferOverflow.SUSPEND
            ),
            null,
            2,
            BufferOverflow.DROP_OLDEST,
            1
        )
        // catch handles only upstream failures, so errors thrown inside ModelUnzipCollector never
        // reach SyncErrorHandlerCoroutine.
        androidx.slidingpanelayout.widget.e_2(progressFlow, ProgressFlowCollector(activity), 1)
            .catch(SyncErrorHandlerCoroutine())
            .collect(ModelUnzipCollector(localPath, file, activity, scope))
    }
}
