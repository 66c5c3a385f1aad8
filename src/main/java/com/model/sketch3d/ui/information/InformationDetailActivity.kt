package com.model.sketch3d.ui.information

import android.os.Bundle
import android.util.TypedValue
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.c1_2
import com.google.android.exoplayer2.h0_2
import com.google.android.exoplayer2.t_2
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.datepicker.c_2
import com.gyf.immersionbar.ImmersionBar
import com.just.agentweb.AgentWeb
import com.kongzue.dialogx.dialogs.WaitDialog
import com.model.sketch3d.R
import com.model.sketch3d.data.InformationBean
import com.model.sketch3d.ext.onDebounceClick
import com.model.sketch3d.ui.WebTitleChromeClient
import com.model.sketch3d.widgets.TitleLayout
import j6.x_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InformationDetailActivity : AppCompatActivity() {

    lateinit var binding: c_2
    var player: h0_2? = null
    /**
     * Starts as "0" and is replaced by the ID passed to onCollectSuccess. toggleCollect sends this
     * value as ScId.
     */
    var collectId = "0"
    var infoType: Int = 2
    var projectId: String = ""
    var collected = false

    var pendingUrl: String = ""

    val resultLauncher =
        registerForActivityResult(b.d_2()) {
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_information_detail, null, false)
        // viewId always holds the ID looked up last, so the exception at the bottom names the
        // first required view that was missing.
        var viewId = R.id.fl_web
        val flWeb = x_2.L(view, viewId) as FrameLayout?
        if (flWeb != null) {
            viewId = R.id.informationCollectCkb
            val collectCkb = x_2.L(view, viewId) as CheckBox?
            if (collectCkb != null) {
                viewId = R.id.informationDetailTimeTv
                val timeTv = x_2.L(view, viewId) as AppCompatTextView?
                if (timeTv != null) {
                    viewId = R.id.informationDetailTitleTv
                    val titleTv = x_2.L(view, viewId) as AppCompatTextView?
                    if (titleTv != null) {
                        viewId = R.id.informationDetailWatchNumTv
                        val watchNumTv = x_2.L(view, viewId) as AppCompatTextView?
                        if (watchNumTv != null) {
                            viewId = R.id.titleBar
                            val titleBar = x_2.L(view, viewId) as TitleLayout?
                            if (titleBar != null) {
                                viewId = R.id.videoPlayerView
                                val videoPlayerView = x_2.L(view, viewId) as PlayerView?
                                if (videoPlayerView != null) {
                                    // All required views were found. The inflated root is cast
                                    // directly, so a layout whose root is not a ConstraintLayout
                                    // throws ClassCastException here.
                                    val root = view as ConstraintLayout
                                    binding = c_2(
                                        root, flWeb, collectCkb,
                                        timeTv, titleTv, watchNumTv, titleBar, videoPlayerView
                                    )
                                    setContentView(root)
                                    ImmersionBar.with(this).c()
                                        .l().g().e()
                                    // A missing "id" extra becomes an empty projectId, never null.
                                    projectId = intent.getStringExtra("id") ?: ""
                                    WaitDialog.show("数据加载中...")
                                    lifecycleScope.launch(Dispatchers.IO) { loadDetail() }
                                    (binding.c as CheckBox).onDebounceClick {
                                        lifecycleScope.launch(Dispatchers.IO) { toggleCollect() }
                                    }
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(viewId)
        )
    }

    /**
     * Shows the item as HTML in an embedded web view and hides the video player.
     */
    fun renderContent(bean: InformationBean) {
        (binding.h as PlayerView).isVisible = false
        (binding.b as FrameLayout)
            .let { parent ->
                AgentWeb.with(this)
                    .setAgentWebParent(
                        parent,
                        FrameLayout.LayoutParams(-1, -1)
                    )
                    .useDefaultIndicator()
                    .setWebChromeClient(WebTitleChromeClient(1))
                    .createAgentWeb()
                    .ready()
                    .get()
                    .let { agentWeb ->
                        agentWeb
                            .agentWebSettings
                            .webSettings
                            .let { setting ->
                                setting.useWideViewPort = true
                                setting.loadWithOverviewMode = true
                                setting.domStorageEnabled = true

                            }
                        // 18sp converted to whole pixels for this screen, e.g. 54 at density 3.0
                        // with font scale 1.0.
                        val textSize =
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_SP,
                                18f, resources.displayMetrics
                            )
                                .toInt()
                        // Images and videos are capped at the page width. bean.content is inserted
                        // as raw HTML, not escaped.
                        val html =
                            "<html><head><title></title><style>img {max-width:100%;} video {max-width:100%;} body {font-size:" +
                                "$textSize" +
                                "px;}</style></head><body> ${bean.content} <body></html>"
                        // With a null base URL the page loads as about:blank, so relative paths
                        // inside the content have no server to resolve against.
                        agentWeb
                            .urlLoader
                            .loadDataWithBaseURL(
                                null, html,
                                "text/html", "utf-8", null
                            )
                    }
            }
    }

    fun initPlayer(movieAddress: String) {
        val builder = t_2(this)
        x_2.l(!builder.t)
        builder.t = true
        player = h0_2(builder)
        val context = s4.b_2.U(this)
        val mediaItem = w2.h0_2(context)
            .a(c1_2.a(movieAddress))
        // player was assigned on the line above, so this block always runs and the same instance
        // is stored back.
        player = player?.also {
            val playerView = binding.h as PlayerView
            it.S(2)
            playerView.player = it
            playerView
                .findViewById<ImageView>(R.id.exo_fullscreen)
                .setOnClickListener {
                    // The launcher's result callback is empty, so nothing here reacts when
                    // fullscreen playback returns.
                    resultLauncher
                        .launch(VideoPlayerActivity.newIntent(this, movieAddress))
                }
            playerView.setShowNextButton(false)
            playerView.setShowPreviousButton(false)
            it.Q(mediaItem)
            it.K()
            it.apply {
                e0()
                val playbackState = C()
                // The value from z.e decides the second argument of b0: 1 stays 1, anything else
                // becomes 2.
                val repeatMode = z.e(playbackState, true)
                b0(repeatMode, if (repeatMode == 1) 1 else 2, true)
            }
        }
    }

    /**
     * player stays null unless initPlayer ran, so these lifecycle calls do nothing for items
     * without video.
     */
    override fun onDestroy() {
        player?.L()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // K() is the same call made right after the media item is set in initPlayer, so returning
        // to the screen repeats it.
        player?.K()
    }

    override fun onStop() {
        super.onStop()
        player?.Y()
    }

    companion object
}
