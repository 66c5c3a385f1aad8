/*
 * Shows a 3D model on a GL surface that the user can rotate, move and zoom by touch, with a
 * painting overlay and a row of action buttons. onCreate reads the model id and title from the
 * intent. When the id is non-empty it starts a background detail load behind a wait dialog. It
 * then wires each control to a listener object that is given this activity and a mode code, and
 * attaches a ModelRenderer to the surface. Loading and downloading run on the IO dispatcher and
 * return to the main thread only to close the dialog and apply the completion update. Touch events
 * go to onTouchGesture, which keeps the previous finger positions in fields and turns their change
 * into renderer calls.
 */
package com.model.sketch3d.ui.model

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.dialogs.WaitDialog
import com.model.sketch3d.R
import com.model.sketch3d.data.EnumGesture
import com.model.sketch3d.ext.onDebounceClick
import com.model.sketch3d.databinding.ActivityModelExhibitionBinding
import java.io.File
import kotlin.math.hypot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.support.ModelRenderer

/**
 * 模型展示
 */
class ModelExhibitionActivity : AppCompatActivity() {

    /**
     * Set in onCreate; reading it, or _binding, before then throws because it is lateinit.
     */
    lateinit var binding: ActivityModelExhibitionBinding
    val _binding get() = binding

    /**
     * Every use in this class is a safe call, so once onDestroy sets this to null those calls do
     * nothing.
     */
    @JvmField var renderer: ModelRenderer? = null
    /**
     * Previous position of the first tracked finger; lastX2 and lastY2 hold the second.
     * onTouchGesture reseeds them when a finger goes down or up, and updates them after each
     * applied move.
     */
    private var lastX: Float = 0f
    private var lastY: Float = 0f
    private var lastX2: Float = 0f
    private var lastY2: Float = 0f

    //触屏横向滑动
    var horizontalDrag = false
    /**
     * resetModel sets this to false.
     */
    @JvmField var tipsVisible = true

    /**
     * Starts fully opaque on the 0–255 alpha scale.
     */
    @JvmField var brushAlpha = 255

    //画笔颜色
    @JvmField var brushColor: Int = R.color.brush_color_4

    //模型ID
    var modelId: String = ""

    //详情页标题
    var modelTitle = ""

    companion object {
        /**
         * Mode code passed to the click, checked-change and seek bar listeners; the other controls
         * sharing a listener class get the literal codes 1 and 2.
         */
        const val DEFAULT_MODE = 0

        /** Opens the viewer on a model; downLoadProportion1 is not read by the viewer. */
        fun start(context: Context, id: String, downLoadProportion1: String, title: String) {
            // Only the id and title go into the intent; onCreate reads them back under the same
            // keys.
            context.startActivity(
                Intent(context, ModelExhibitionActivity::class.java)
                    .putExtra("modelId", id)
                    .putExtra("modelTitle", title)
            )
        }

        /** Loads the model files of a folder into the renderer, then reports the load complete. */
        @JvmStatic
        suspend fun loadModelResources(activity: ModelExhibitionActivity, folder: String?) =
            activity.loadModelResources(folder ?: activity.modelFolder)
    }

    /**
     * Set to the model id before the detail load, and to the given folder during a resource load.
     */
    var modelFolder = ""
    @JvmField var modelLoaded = false
    /**
     * waitBriefly writes this as a whole percent, from "0" up to "100".
     */
    var progressText = "0"

    var isLoading = true
    var loadingText = "数据加载中..."

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityModelExhibitionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this).apply {
            transparentStatusBar()
            statusBarDarkFont(true)
            init()
        }
        //传递过来的标题不为空，给到当前详情页标题，否则默认
        modelTitle = intent.getStringExtra("modelTitle") ?: "模型详情"
        binding.titleBar.setTitleText(modelTitle)
        // An empty id, whether missing or passed empty, skips both the wait dialog and the load.
        modelId = intent.getStringExtra("modelId") ?: ""
        if (modelId.isNotEmpty()) {
            WaitDialog.show(loadingText)
            lifecycleScope.launch(Dispatchers.IO) {
                // This is assigned before the loader runs, so a null-folder call to the companion
                // loadModelResources then uses this id.
                modelFolder = modelId
                ModelDetailLoader(this@ModelExhibitionActivity).invoke()
            }
        }
        binding.modelBrushTv.setOnClickListener(ExhibitionClickListener(this, DEFAULT_MODE))
        binding.brushArrowsImg.setOnClickListener(ExhibitionClickListener(this, 1))
        binding.brushCancelImg.setOnClickListener(ExhibitionClickListener(this, 2))
        binding.brushModeCkb.setOnCheckedChangeListener(ExhibitionCheckedListener(this, DEFAULT_MODE))
        binding.eraserModeCkb.setOnCheckedChangeListener(ExhibitionCheckedListener(this, 1))
        binding.brushSeekBar.setOnSeekBarChangeListener(BrushSeekBarListener(this, DEFAULT_MODE))
        binding.opaquenessSeekBar.setOnSeekBarChangeListener(BrushSeekBarListener(this, 1))
        binding.brushColorRadioGroup.setOnCheckedChangeListener(ExhibitionBrushListener(this))
        binding.titleBar.binding.tvTitleText.setTextColor(ContextCompat.getColor(this, R.color.white))
        binding.titleBar.setBackColor(ContextCompat.getColor(this, R.color.white))
        binding.brushQuashTv.onDebounceClick(clickListener = UndoClickListener(this))
        binding.brushEmptyTv.onDebounceClick(clickListener = ClearPaintClickListener(this))
        binding.modelCollectTv.onDebounceClick(clickListener = ModelActionClickListener(this))
        binding.modelCollectTv2.onDebounceClick(clickListener = ModelCollectClickListener(this))
        binding.modelShareTv.onDebounceClick(clickListener = ShareClickListener(this))
        binding.modelInformationTv.onDebounceClick(clickListener = OpenInformationClickListener(this))
        binding.brushScreenshotImg.onDebounceClick(clickListener = SaveImageClickListener(this))
        binding.modelResetTv.onDebounceClick(clickListener = RotateResetClickListener(this))
        binding.tipsContentTv.text = "1、单指可自由旋转模型\n2、双指可对模型进行缩放或移动\n3、点击“复位”按钮可恢复模型为初始状态"
        binding.tipsDismissBtn.onDebounceClick(clickListener = HideViewClickListener(this))
        // Created after the controls are wired and kept in the field, so touch handling and
        // onDestroy can reach it.
        val r = ModelRenderer(this)
        renderer = r
        // GLSurfaceView needs the config chooser set before setRenderer. This one asks for 8 bits
        // per RGBA channel, a 16-bit depth buffer and no stencil.
        binding.surfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0)
        // The translucent format keeps an alpha channel, and the media-overlay Z order places this
        // surface above a plain SurfaceView but under the window's views.
        binding.surfaceView.holder.setFormat(PixelFormat.TRANSLUCENT)
        binding.surfaceView.setZOrderMediaOverlay(true)
        binding.surfaceView.setRenderer(r)
    }

    /**
     * 关闭画笔并清空画布
     */
    fun resetModel() {
        // Hides the tips, the brush layout and its tool panel. It then empties the undo and redo
        // stacks and clears both backing canvases, so nothing can be redrawn. Painting is switched
        // off last.
        tipsVisible = false
        binding.brushModelLayout.visibility = View.GONE
        collapsePanel()
        binding.paintBrushCanvasView.apply {
            setImageBitmap(null)
            redoPaths.clear()
            undoPaths.clear()
            mHoldCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            mBufferCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            invalidate()
        }
        binding.paintBrushCanvasView.openPaint = false
    }

    /** 在后台加载模型资源，完成后回到主线程 */
    private suspend fun loadModelResources(folder: String) {
        loadingText = "资源加载中，\n全身模块较大，请耐心等待\n"
        withContext(Dispatchers.IO) {
            modelFolder = folder
            // Runs to completion before the main-thread block below starts, so the dialog closes
            // and the completion update runs only after the files task returns.
            LoadModelFilesTask(this@ModelExhibitionActivity, folder).run()
        }
        withContext(Dispatchers.Main) {
            WaitDialog.dismiss()
            LoadCompleteUpdate(this@ModelExhibitionActivity).run()
        }
    }

    /**
     * 执行下载
     */
    fun downloadModel(folder: String) {
        loadingText = "获取资源中..."
        val outFolder = "models/$modelId/$folder/"
        // For example, modelId "a" and folder "b" give filesDir/models/a/b/a.zip: the zip is
        // downloaded there (resuming a partial one), then unzipped beside it and loaded.
        val filePath = File(filesDir, "$outFolder$modelId.zip").path

        lifecycleScope.launch(Dispatchers.IO) {
            // Receives this coroutine's scope, which belongs to lifecycleScope and is cancelled
            // when the activity is destroyed.
            ModelDownloadCoroutine(this@ModelExhibitionActivity, folder, filePath).invoke(this)
        }
    }

    /**部件 layout 合并*/
    fun collapsePanel() {
        // An arrow at 180 degrees marks the collapsed panel; expandPanel sets it back to 0.
        binding.brushArrowsImg.rotation = 180f
        binding.brushToolLayout.visibility = View.GONE
    }

    /**部件 layout 展开*/
    fun expandPanel() {
        binding.brushArrowsImg.rotation = 0f
        binding.brushToolLayout.visibility = View.VISIBLE
    }

    /**
     * 等待
     */
    suspend fun waitBriefly() {
        // Polls the clock every 10 ms on the IO dispatcher. For example, 400 ms in gives "50". The
        // loop always ends by writing "100" once 800 ms have passed, and each delay is a
        // cancellation point.
        val duration = 800L
        withContext(Dispatchers.IO) {
            val startTime = System.currentTimeMillis()
            while (true) {
                val elapsed = System.currentTimeMillis() - startTime
                if (elapsed >= duration) {
                    progressText = "100"
                    break
                }
                progressText = "${elapsed * 100 / duration}"
                delay(10)
            }
        }
    }

    /**
     * Stays the same across move events until a finger goes down or up.
     */
    private var gesture = EnumGesture.NONE
    @SuppressLint("ClickableViewAccessibility")
    fun onTouchGesture(event: MotionEvent) {
        // A finger going down or up starts a new gesture from where the fingers now are: one
        // finger left rotates, two are told apart (move or zoom) by their next moves.
        val action = event.actionMasked
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_POINTER_UP) {
            // On ACTION_POINTER_UP the lifting finger is still in the event, so its index is
            // dropped. For example, with two fingers down and index 0 lifting, down is [1]. That
            // finger's position seeds lastX and lastY, and rotation goes on from there without a
            // jump.
            val lifted = if (action == MotionEvent.ACTION_POINTER_UP) event.actionIndex else -1
            val down = (0 until event.pointerCount).filter { it != lifted }
            lastX = event.getX(down[0])
            lastY = event.getY(down[0])
            if (down.size > 1) {
                lastX2 = event.getX(down[1])
                lastY2 = event.getY(down[1])
            }
            // Two or more fingers start as NONE; the check below picks TRANSLATE or SCALE once
            // both have moved.
            gesture = if (down.size == 1) EnumGesture.ROTATION else EnumGesture.NONE
            // Returning here means an event that changes the finger count never moves the model.
            return
        }
        //触发操作
        if (event.pointerCount == 2) {
            val x1 = 0
            val x2 = 1
            val p1 = event.getX(x1)
            val q1 = event.getY(x1)
            val p22 = event.getX(x2)
            val q2 = event.getY(x2)
            val dx1 = p1 - lastX
            val dy1 = q1 - lastY
            val dx2 = p22 - lastX2
            val dy2 = q2 - lastY2
            val dist1 = hypot(dx1.toDouble(), dy1.toDouble()).toFloat()
            val dist2 = hypot(dx2.toDouble(), dy2.toDouble()).toFloat()

            if (dist1 > 1f && dist2 > 1f) {
                gesture = if (dx1 * dx2 + dy1 * dy2 > 0) {
                    EnumGesture.TRANSLATE
                } else {
                    EnumGesture.SCALE
                }
            }
        }

        // NONE and any other value leave the model unchanged.
        when(gesture) {
            EnumGesture.TRANSLATE -> {
                val pointer1 = 0
                val pointer2 = 1
                val x1 = event.getX(pointer1)
                val y1 = event.getY(pointer1)
                val x2 = event.getX(pointer2)
                val y2 = event.getY(pointer2)

                val dx1 = x1 - lastX
                val dy1 = y1 - lastY
                lastX = x1
                lastY = y1
                lastX2 = x2
                lastY2 = y2
                // Only the first finger's movement is used, divided by 15, so a 30 px drag right
                // moves the model 2 units on x.
                renderer?.model?.translate(dx1 / 15f, dy1 / 15f, 0f)
            }

            EnumGesture.SCALE -> {
                val pointer1 = 0
                val pointer2 = 1
                val x1 = event.getX(pointer1)
                val y1 = event.getY(pointer1)
                val x2 = event.getX(pointer2)
                val y2 = event.getY(pointer2)

                val dx1 = x1 - lastX
                val dy1 = y1 - lastY
                val dx2 = x2 - lastX2
                val dy2 = y2 - lastY2

                // 只在有显著变化时才进行缩放
                val dist1 = hypot(dx1.toDouble(), dy1.toDouble()).toFloat()
                val dist2 = hypot(dx2.toDouble(), dy2.toDouble()).toFloat()

                // Here either finger moving over 2 px is enough, whereas choosing the gesture
                // needs both over 1 px. Smaller moves still update the stored positions below, so
                // they are not accumulated.
                if (dist1 > 2f || dist2 > 2f) {
                    // 计算两指距离的变化
                    val prevDist = Math.sqrt(((lastX - lastX2) * (lastX - lastX2) + (lastY - lastY2) * (lastY - lastY2)).toDouble()).toFloat()
                    val currDist = Math.sqrt(((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2)).toDouble()).toFloat()

                    // Only the direction of the change in finger spread counts, not its size. Each
                    // qualifying move event applies the same fixed growing or shrinking factor.
                    val scale = if (currDist / prevDist > 1) {
                        1.0199999f
                    } else {
                        0.9811111f
                    }

                    renderer?.applyScale(scale)
                }

                lastX = x1
                lastY = y1
                lastX2 = x2
                lastY2 = y2
            }

            EnumGesture.ROTATION -> {
                // These are the coordinates of pointer index 0.
                val x1 = event.x
                val y1 = event.y
                val dx1 = x1 - lastX
                val dy1 = y1 - lastY
                lastX = x1
                lastY = y1

                // 忽略微小抖动
                val moveDistance = hypot(dx1.toDouble(), dy1.toDouble()).toFloat()
                // The stored position was already updated above, so moves of 2 px or less are
                // dropped rather than added to the next one.
                if (moveDistance <= 2f) return

                // 判断主拖动方向：横向 vs 纵向
                horizontalDrag = Math.abs(dx1) > Math.abs(dy1) * 0.5f
                if (horizontalDrag && Math.abs(dx1) > 2) {
                    val rotationY = dx1 / -260f
                    renderer?.model?.rotateY(rotationY)
                } else if (!horizontalDrag && Math.abs(dy1) > 2) {
                    // 纵向 -> 绕 X 轴旋转
                    val rotationX = dy1 / -520f
                    renderer?.model?.rotateX(rotationX)
                }
            }

            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        renderer?.let {
            // Flushes all textures from jPCT's shared TextureManager. It then clears the
            // renderer's model, frame buffer and activity reference, so the renderer keeps no link
            // to this destroyed activity.
            com.threed.jpct.TextureManager.getInstance().flush()
            it.model = null
            it.frameBuffer = null
            it.activityRef = null
        }

        renderer = null
    }

    override fun onPause() {
        super.onPause()
        // GLSurfaceView must be told when the activity pauses and resumes so it can stop and
        // restart its render thread.
        binding.surfaceView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.surfaceView.onResume()
    }

}
