/*
 * Builds a centered consent dialog that cannot be dismissed by touching outside it, shows a web
 * page in an embedded AgentWeb view, and offers two buttons. Accepting stores true under
 * "readClause" through UserStore and closes the dialog. Refusing finishes the host activity. The
 * binding, dialog and web fields are assigned only in onCreateDialog, so reading them before it
 * runs throws.
 */
package com.model.sketch3d.widgets

import android.app.Dialog
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.just.agentweb.AgentWeb
import com.model.sketch3d.R
import com.model.sketch3d.ext.onDebounceClick
import com.model.sketch3d.ui.WebTitleChromeClient
import com.model.sketch3d.databinding.DialogClauseBinding
import app.support.UserStore

class ClauseDialogFragment : DialogFragment() {

    lateinit var binding: DialogClauseBinding
    lateinit var _dialog: Dialog
    lateinit var agentWeb: AgentWeb


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogClauseBinding.inflate(layoutInflater)
        _dialog = Dialog(requireContext(), R.style.ThemeDialog)      // 根据需求存入自己的dialog style
        _dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)         //无标题
        _dialog.setContentView(binding.root)                          // 先设置布局，再设置宽高才能生效
        _dialog.setCanceledOnTouchOutside(false)                      // 触摸外部不可取消
        val window = _dialog.window
        val lp = window?.attributes
        lp?.gravity = Gravity.CENTER                                  // 居中显示
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        // The 30dp margin is converted to pixels for the screen density and truncated to whole
        // pixels. For example, density 3.0 gives 90.
        lp?.horizontalMargin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            30f,
            requireContext().resources.displayMetrics
        ).toInt().toFloat()                                           // 设置width无效，通过设置父窗体水平margin
        window?.attributes = lp
        // The web view is attached so it fills binding.flWeb, with the default indicator and a
        // WebTitleChromeClient built with 3.
        agentWeb =AgentWeb.with(this@ClauseDialogFragment)
            .setAgentWebParent(binding.flWeb, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator()
            .setWebChromeClient(WebTitleChromeClient(3))
            .createAgentWeb()
            .ready()
            .get()
        // A wide viewport with overview mode scales a page laid out for a wider screen down to fit
        // the dialog's width.
        agentWeb.agentWebSettings.webSettings.apply {
            useWideViewPort = true
            loadWithOverviewMode = true
        }
        val url = "http://privacy.example/yszc.html"
        agentWeb.urlLoader.loadUrl(url)
        binding.consentClauseTv.onDebounceClick {
            UserStore.saveValue(true, "readClause")
            //关闭弹窗
            _dialog.dismiss()
        }
        // Refusing finishes the hosting activity instead of dismissing the dialog. If the fragment
        // is no longer attached, activity is null and nothing happens.
        binding.refuseClauseTv.onDebounceClick {
            activity?.finish()
        }
        return _dialog
    }
}
