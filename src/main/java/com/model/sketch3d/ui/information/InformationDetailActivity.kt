/*
 * Shows the detail of one information item. onCreate inflates the layout, looks up seven required
 * child views by ID and builds the binding by hand. It then reads the item id from the intent,
 * shows a wait dialog and runs loadDetailTask on the IO dispatcher. renderContent shows HTML
 * content in an AgentWeb view, while initPlayer plays a video whose ExoPlayer follows the activity
 * lifecycle. The collect state lives in collected and collectId and is changed by the collect
 * extension functions, and full-screen playback reports its stop position back through
 * resultLauncher.
 */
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
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBindings
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.ui.PlayerView
import com.model.sketch3d.databinding.ActivityInformationDetailBinding
import com.gyf.immersionbar.ImmersionBar
import com.just.agentweb.AgentWeb
import com.kongzue.dialogx.dialogs.WaitDialog
import com.model.sketch3d.R
import com.model.sketch3d.data.InformationBean
import com.model.sketch3d.ext.onDebounceClick
import com.model.sketch3d.ui.WebTitleChromeClient
import com.model.sketch3d.widgets.TitleLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InformationDetailActivity : AppCompatActivity() {

    lateinit var binding: ActivityInformationDetailBinding
    /**
     * Null until initPlayer runs; the lifecycle overrides use safe calls, so they do nothing when
     * no video was set up.
     */
    var player: ExoPlayer? = null
    /**
     * Sent as ScId by toggleCollect and replaced by the id that onCollectSuccess receives.
     */
    var collectId = "0"
    /**
     * Sent as InfoType with collect requests; starts at 2.
     */
    var infoType: Int = 2
    /**
     * Filled from the "id" extra in onCreate and sent as ProjectId; empty if the extra is missing.
     */
    var projectId: String = ""
    /**
     * Mirrors the check box; set true after a successful collect and false after a successful
     * cancel.
     */
    var collected = false

    var pendingUrl: String = ""

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Full-screen playback hands back where it stopped; playing on here starts from there.
            it.data?.getLongExtra("videoPosition", 0L)?.let { position -> player?.seekTo(position) }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_information_detail, null, false)
        // viewId always holds the ID being looked up, so the exception at the end names the first
        // view that was not found.
        var viewId = R.id.fl_web
        val flWeb = ViewBindings.findChildViewById<FrameLayout>(view, viewId)
        if (flWeb != null) {
            viewId = R.id.informationCollectCkb
            val collectCkb = ViewBindings.findChildViewById<CheckBox>(view, viewId)
            if (collectCkb != null) {
                viewId = R.id.informationDetailTimeTv
                val timeTv = ViewBindings.findChildViewById<AppCompatTextView>(view, viewId)
                if (timeTv != null) {
                    viewId = R.id.informationDetailTitleTv
                    val titleTv = ViewBindings.findChildViewById<AppCompatTextView>(view, viewId)
                    if (titleTv != null) {
                        viewId = R.id.informationDetailWatchNumTv
                        val watchNumTv = ViewBindings.findChildViewById<AppCompatTextView>(view, viewId)
                        if (watchNumTv != null) {
                            viewId = R.id.titleBar
                            val titleBar = ViewBindings.findChildViewById<TitleLayout>(view, viewId)
                            if (titleBar != null) {
                                viewId = R.id.videoPlayerView
                                val videoPlayerView = ViewBindings.findChildViewById<PlayerView>(view, viewId)
                                if (videoPlayerView != null) {
                                    // The layout root is cast to ConstraintLayout; a root of
                                    // another type fails here with ClassCastException.
                                    val root = view as ConstraintLayout
                                    binding = ActivityInformationDetailBinding(
                                        root, flWeb, collectCkb,
                                        timeTv, titleTv, watchNumTv, titleBar, videoPlayerView
                                    )
                                    setContentView(root)
                                    ImmersionBar.with(this).fitsSystemWindows(true)
                                        .transparentStatusBar().statusBarDarkFont(true).init()
                                    projectId = intent.getStringExtra("id") ?: ""
                                    WaitDialog.show("数据加载中...")
                                    // The load runs off the main thread and is cancelled with
                                    // lifecycleScope when the activity is destroyed.
                                    lifecycleScope.launch(Dispatchers.IO) { loadDetailTask() }
                                    (binding.c as CheckBox).onDebounceClick {
                                        collectClickAction(it)
                                    }
                                    // Returning here skips the throw below, which is reached only
                                    // when one of the lookups returned null.
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if informationDetailTitleTv is absent from the layout, the lookups stop there
        // and the message names that resource.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(viewId)
        )
    }

    /**
     * Hides the PlayerView and builds an AgentWeb that fills the FrameLayout (-1 is MATCH_PARENT).
     * It then loads the item's content as HTML with wide viewport, overview mode and DOM storage
     * turned on.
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
                        // 18sp converted to pixels for this screen; at a scaledDensity of 3 this
                        // gives 54, written into the CSS as font-size:54px.
                        val textSize =
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_SP,
                                18f, resources.displayMetrics
                            )
                                .toInt()
                        // Images and videos are capped at the page width; bean.content is inserted
                        // into the body as raw HTML.
                        val html =
                            "<html><head><title></title><style>img {max-width:100%;} video {max-width:100%;} body {font-size:" +
                                "$textSize" +
                                "px;}</style></head><body> ${bean.content} <body></html>"
                        // With a null base URL, relative links in the content have nothing to
                        // resolve against.
                        agentWeb
                            .urlLoader
                            .loadDataWithBaseURL(
                                null, html,
                                "text/html", "utf-8", null
                            )
                    }
            }
    }

    /**
     * Builds an ExoPlayer for movieAddress and attaches it to the PlayerView. It wires the
     * full-screen button to VideoPlayerActivity through resultLauncher and starts playback once
     * the player is prepared.
     */
    fun initPlayer(movieAddress: String) {
        player = ExoPlayer.Builder(this).build()
        val context = DefaultDataSource.Factory(this)
        // A progressive source reads the address as a single media file rather than an adaptive
        // stream.
        val mediaItem = ProgressiveMediaSource.Factory(context)
            .createMediaSource(MediaItem.fromUri(movieAddress))
        player = player?.also {
            val playerView = binding.h as PlayerView
            // Fills the view with the video and crops any edges that don't fit.
            it.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
            playerView.player = it
            // The lookup is null-safe, so a player layout without exo_fullscreen simply gets no
            // click handler.
            playerView
                .findViewById<ImageView>(R.id.exo_fullscreen)
                ?.setOnClickListener {
                    resultLauncher
                        .launch(VideoPlayerActivity.newIntent(this, movieAddress))
                }
            playerView.setShowNextButton(false)
            playerView.setShowPreviousButton(false)
            it.setMediaSource(mediaItem)
            it.prepare()
            it.apply {
                // playWhenReady makes playback begin as soon as enough data is buffered.
                playWhenReady = true
            }
        }
    }

    override fun onDestroy() {
        // Frees the player's codecs and buffers; the instance can't be used again after this.
        player?.release()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Prepares again after the stop() in onStop left the player idle, so playback can continue
        // when the screen returns.
        player?.prepare()
    }

    override fun onStop() {
        super.onStop()
        // stop() frees decoding resources while the screen is hidden but keeps the media source
        // for the next prepare().
        player?.stop()
    }

    /**
     * Starts this screen; onCreate reads only the "id" extra.
     */
    companion object {
        /** Opens the article or video [id]; [title] goes along as the "title" extra. */
        fun start(context: Context, id: String, title: String) {
            context.startActivity(
                Intent(context, InformationDetailActivity::class.java)
                    .putExtra("id", id)
                    .putExtra("title", title)
            )
        }
    }
}
