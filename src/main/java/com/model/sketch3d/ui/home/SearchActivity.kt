package com.model.sketch3d.ui.home

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import com.model.sketch3d.databinding.ActivitySearchBinding
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.model.sketch3d.R
import com.model.sketch3d.adapter.ModelAdapter
import com.model.sketch3d.ext.onDebounceClick
import com.model.sketch3d.widgets.TitleLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import j6.x_2
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchActivity : AppCompatActivity() {
    /**
     * 注册返回键监听
     */
    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    companion object {
        /**
         * 默认下标
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * binding
     * */
    lateinit var _binding: ActivitySearchBinding

    /**
     * 关键字
     */
    @JvmField var keyword = ""

    /**
     * page
     */
    @JvmField var page = 1

    /**
     * searchAdapter
     */
    var searchAdapter: ModelAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        //初始化沉浸式
        val immersionBar = ImmersionBar.with(this)
        immersionBar.transparentStatusBar()
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()
        val view = layoutInflater.inflate(R.layout.activity_search, null, false)
        // 依次查找布局中的控件，缺少任一控件时抛出异常
        var missingId = R.id.modelListRv
        val modelListRv = x_2.L(view, missingId) as RecyclerView?
        if (modelListRv != null) {
            missingId = R.id.pullLayout
            val pullLayout = x_2.L(view, missingId) as SmartRefreshLayout?
            if (pullLayout != null) {
                missingId = R.id.searchEdit
                val searchEdit = x_2.L(view, missingId) as AppCompatEditText?
                if (searchEdit != null) {
                    missingId = R.id.searchImg
                    val searchImg = x_2.L(view, missingId) as AppCompatImageView?
                    if (searchImg != null) {
                        missingId = R.id.searchView
                        val searchView = x_2.L(view, missingId) as LinearLayoutCompat?
                        if (searchView != null) {
                            missingId = R.id.titleBar
                            val titleBar = x_2.L(view, missingId) as TitleLayout?
                            if (titleBar != null) {
                                val root = view as ConstraintLayout
                                _binding = ActivitySearchBinding(root, modelListRv, pullLayout, searchEdit, searchImg, searchView, titleBar, 2)
                                setContentView(root)
                                //数据初始化
                                initAdapter()
                                (_binding.c as SmartRefreshLayout).setOnRefreshListener(SearchRefreshListener(this))
                                (_binding.c as SmartRefreshLayout).setOnLoadMoreListener(SearchRefreshListener(this))

                                /**
                                 * edit 软键盘监听
                                 */
                                (_binding.d as AppCompatEditText).setOnEditorActionListener { _, actionId, _ ->
                                    //点击搜索按钮时触发的回调
                                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                                        mKeyWord = (_binding.d as AppCompatEditText).text.toString()
                                        mPage = 1
                                        loadSearchResults()
                                    }
                                    false
                                }

                                /**
                                 * 搜索按钮
                                 */
                                (_binding.e as AppCompatImageView).onDebounceClick(SearchButtonClick(this))
                                return
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    fun loadSearchResults() {
        lifecycleScope.launch(Dispatchers.IO) {
            loadSearchList()
        }
    }

    /**
     * The names the keyboard search below uses for keyword and page.
     */
    var mKeyWord: String
        get() = keyword
        set(value) {
            keyword = value
        }

    var mPage: Int
        get() = page
        set(value) {
            page = value
        }

    /** SearchRefreshListener's name for loadSearchResults. */
    fun loadData() = loadSearchResults()

    /**
     * 数据初始化
     */
    private fun initAdapter() {
        searchAdapter = ModelAdapter(this@SearchActivity)
        (_binding.b as RecyclerView).adapter = searchAdapter
        (_binding.b as RecyclerView).addItemDecoration(SpacingItemDecoration(this))
    }
}
