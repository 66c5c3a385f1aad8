/*
 * Shows the home page. The fragment builds its view binding by hand and wires the search entry,
 * pull-to-refresh, the QR code button and two list adapters. It then starts a background data load
 * behind a wait dialog. Binding and adapters live only between onCreateView and onDestroyView,
 * where they are set back to null, and later access goes through null-safe calls, so late
 * callbacks do nothing. The two banners are started and stopped with onStart and onStop, and
 * destroyed with the view.
 */
package com.model.sketch3d.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.kongzue.dialogx.dialogs.WaitDialog
import com.model.sketch3d.R
import com.model.sketch3d.adapter.InformationAdapter
import com.model.sketch3d.adapter.ModelAdapter
import com.model.sketch3d.ext.onDebounceClick
import com.model.sketch3d.widgets.QrCodeDialogFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.youth.banner.Banner
import com.model.sketch3d.databinding.FragmentHomeBinding
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeFragment : Fragment() {
    /**
     * Set only in onCreateView once every required view is found; null before that and after
     * onDestroyView.
     */
    var binding: FragmentHomeBinding? = null

    /**
     * 资讯适配器
     */
    var informationAdapter: InformationAdapter? = null

    /**
     * 模型适配器
     */
    var modelAdapter: ModelAdapter? = null

    companion object {
        /**
         * 默认下标
         */
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Views are looked up one by one. missingId always holds the id being searched, so when
        // one is absent, say homeModelRv, the nested checks fall through and the exception at the
        // end names that id's resource.
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        // 依次查找布局中的控件，缺少任一控件时抛出异常
        var missingId = R.id.advertising_layout
        val advertisingLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId)
        if (advertisingLayout != null) {
            missingId = R.id.banner
            val advertisingBanner = ViewBindings.findChildViewById<Banner<*, *>>(view, missingId)
            if (advertisingBanner != null) {
                missingId = R.id.homeInformationRv
                val homeInformationRv = ViewBindings.findChildViewById<RecyclerView>(view, missingId)
                if (homeInformationRv != null) {
                    missingId = R.id.homeModelRv
                    val homeModelRv = ViewBindings.findChildViewById<RecyclerView>(view, missingId)
                    if (homeModelRv != null) {
                        missingId = R.id.homeQRCodeImg
                        val homeQRCodeImg = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId)
                        if (homeQRCodeImg != null) {
                            missingId = R.id.homeSearchLayout
                            val homeSearchLayout = ViewBindings.findChildViewById<LinearLayoutCompat>(view, missingId)
                            if (homeSearchLayout != null) {
                                missingId = R.id.homeSketchInformationBanner
                                val homeSketchInformationBanner = ViewBindings.findChildViewById<Banner<*, *>>(view, missingId)
                                if (homeSketchInformationBanner != null) {
                                    missingId = R.id.pullLayout
                                    val pullLayout = ViewBindings.findChildViewById<SmartRefreshLayout>(view, missingId)
                                    if (pullLayout != null) {
                                        missingId = R.id.title_bg
                                        // title_bg must exist but is not kept in the binding.
                                        if (ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) != null) {
                                            missingId = R.id.topLine
                                            val topLine = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId)
                                            if (topLine != null) {
                                                // The root view is cast to ConstraintLayout; a
                                                // layout with another root type would throw
                                                // ClassCastException here.
                                                binding = FragmentHomeBinding(
                                                    view as ConstraintLayout,
                                                    advertisingLayout,
                                                    advertisingBanner,
                                                    homeInformationRv,
                                                    homeModelRv,
                                                    homeQRCodeImg,
                                                    homeSearchLayout,
                                                    homeSketchInformationBanner,
                                                    pullLayout,
                                                    topLine
                                                )
                                                // Only the search bar gets its click here; the other
                                                // listeners are set in onViewCreated.
                                                homeSearchLayout.setOnClickListener {
                                                    startActivity(Intent(requireContext(), SearchActivity::class.java))
                                                }
                                                return binding!!.root
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns missingId into a
        // readable name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * 二维码内容
     */
    var qrCodeContent = ""

    /**
     * 二维码标题
     */
    var qrCodeTitle = ""
    /**
     * Runs after onCreateView, so binding is set; the listeners and both adapters are in place
     * before the data load is launched at the end.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            (pullLayout as SmartRefreshLayout?)?.setEnableLoadMore(false)
            (pullLayout as SmartRefreshLayout?)?.setOnRefreshListener(HomeClickListener(this@HomeFragment, 0))

            // The dialog is built at tap time, so it shows whatever qrCodeContent and qrCodeTitle
            // hold then, which is empty strings until something assigns them.
            homeQRCodeImg?.onDebounceClick {
                QrCodeDialogFragment(qrCodeContent, qrCodeTitle)
                    .show(childFragmentManager, "QRCodeDialogFragment")
            }
        }

        // New adapters are made on every view creation, since onDestroyView sets the old ones to
        // null.
        modelAdapter = ModelAdapter(requireActivity())
        (binding?.homeModelRv as RecyclerView?)?.adapter = modelAdapter
        (binding?.homeModelRv as RecyclerView?)?.addItemDecoration(SpacingItemDecoration(this, 1))

        informationAdapter = InformationAdapter(requireActivity())
        (binding?.homeInformationRv as RecyclerView?)?.adapter = informationAdapter
        (binding?.homeInformationRv as RecyclerView?)?.addItemDecoration(SpacingItemDecoration(this, 0))

        // The wait dialog is shown here on the main thread; the load itself runs on Dispatchers.IO
        // inside lifecycleScope and is cancelled when the fragment is destroyed.
        WaitDialog.show("数据加载中...")
        lifecycleScope.launch(Dispatchers.IO) {
            HomeDataCoroutine(this@HomeFragment)()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The banners go with the view: onDestroy comes after the binding is gone.
        (binding?.advertisingBanner as Banner<*, *>?)?.destroy()
        (binding?.homeSketchInformationBanner as Banner<*, *>?)?.destroy()
        // Dropping the binding and adapters lets the destroyed view hierarchy be freed while the
        // fragment instance itself may live on, for example on the back stack.
        binding = null
        informationAdapter = null
        modelAdapter = null
    }

    /**
     * When the binding is null, as after onDestroyView, both banner calls are skipped.
     */
    override fun onStart() {
        super.onStart()
        (binding?.advertisingBanner as Banner<*, *>?)?.start()
        (binding?.homeSketchInformationBanner as Banner<*, *>?)?.start()
    }

    /**
     * Stopping pairs with the start in onStart, so the banners run only while the fragment is
     * started.
     */
    override fun onStop() {
        super.onStop()
        (binding?.advertisingBanner as Banner<*, *>?)?.stop()
        (binding?.homeSketchInformationBanner as Banner<*, *>?)?.stop()
    }

}
