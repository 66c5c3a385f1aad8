/*
 * Searches models by keyword. The activity builds its binding by hand. A keyboard search or the
 * search button sets keyword and page and calls loadSearchResults, which runs loadSearchList on a
 * background thread. Pull-to-refresh and load-more are handed to SearchRefreshListener instances
 * built with this activity. keyword and page are the state the search paths share, and mKeyWord
 * and mPage are only other names for them.
 */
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
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchActivity : AppCompatActivity() {
    /**
     * 注册返回键监听
     */
    val backPressedCallback = object : OnBackPressedCallback(true) {
        // Back always just finishes the activity; the callback is enabled from creation.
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
    /**
     * Registers back handling and sets a transparent status bar with dark icons before inflating,
     * then finds each view in turn; missingId holds the id being looked up so the final exception
     * can name the first one missing.
     */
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
        val modelListRv = ViewBindings.findChildViewById<RecyclerView>(view, missingId)
        if (modelListRv != null) {
            missingId = R.id.pullLayout
            val pullLayout = ViewBindings.findChildViewById<SmartRefreshLayout>(view, missingId)
            if (pullLayout != null) {
                missingId = R.id.searchEdit
                val searchEdit = ViewBindings.findChildViewById<AppCompatEditText>(view, missingId)
                if (searchEdit != null) {
                    missingId = R.id.searchImg
                    val searchImg = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId)
                    if (searchImg != null) {
                        missingId = R.id.searchView
                        val searchView = ViewBindings.findChildViewById<LinearLayoutCompat>(view, missingId)
                        if (searchView != null) {
                            missingId = R.id.titleBar
                            val titleBar = ViewBindings.findChildViewById<TitleLayout>(view, missingId)
                            if (titleBar != null) {
                                val root = view as ConstraintLayout
                                // _binding must be assigned before anything below reads it;
                                // because it is lateinit, an earlier read would throw.
                                _binding = ActivitySearchBinding(root, modelListRv, pullLayout, searchEdit, searchImg, searchView, titleBar, 2)
                                // onCreate itself starts no search, so the list stays empty until
                                // a keyboard search, the button or a refresh runs one.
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
                                        // A keyboard search replaces the keyword with the field's
                                        // text and resets page to 1, so a user on page 3 of an old
                                        // keyword starts again at page 1.
                                        mKeyWord = (_binding.d as AppCompatEditText).text.toString()
                                        mPage = 1
                                        loadSearchResults()
                                    }
                                    // Returning false reports the action as not consumed, so the
                                    // system's default handling of the IME action still runs.
                                    false
                                }

                                /**
                                 * 搜索按钮
                                 */
                                (_binding.e as AppCompatImageView).onDebounceClick(SearchButtonClick(this))
                                // Returning here skips the throw below, which runs only when a
                                // lookup failed.
                                return
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Returns at once; loadSearchList runs on Dispatchers.IO in lifecycleScope and is cancelled
     * when the activity is destroyed, and each call starts a new coroutine without cancelling an
     * earlier one.
     */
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
            // Writes through to keyword; mKeyWord has no storage of its own.
            keyword = value
        }

    /**
     * mPage likewise reads and writes page, so both names always agree.
     */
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
        // Called once from onCreate; calling it again would add a second item decoration to the
        // same list.
        searchAdapter = ModelAdapter(this@SearchActivity)
        (_binding.b as RecyclerView).adapter = searchAdapter
        (_binding.b as RecyclerView).addItemDecoration(SpacingItemDecoration(this))
    }
}
