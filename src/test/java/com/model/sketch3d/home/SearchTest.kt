/*
 * Tests SearchActivity as opened from the home tab's search bar. A keyword typed and sent with the
 * keyboard's search action asks the server for matching models, 20 per page. A keyword with no
 * match clears the list, and loading more appends pages until an empty one arrives.
 * Pull-to-refresh clears the keyword and lists all models again, and a blank keyword sent by the
 * search icon starts no search.
 */
package com.model.sketch3d.home

import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import com.model.sketch3d.R
import com.model.sketch3d.ui.home.SearchActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

class SearchTest : HomeAreaTest() {

    /** The search screen as the home tab's search bar opens it. */
    private fun openSearch(): SearchActivity {
        val main = startApp()
        tap(view(main, R.id.homeSearchLayout))
        return Robolectric.buildActivity(SearchActivity::class.java, started(main)).setup().get()
    }

    private fun SearchActivity.searchFromKeyboard(keyword: String) {
        val edit = view<AppCompatEditText>(this, R.id.searchEdit)
        edit.setText(keyword)
        // Runs the edit's editor-action listener, as the keyboard's search key does.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    private fun SearchActivity.count() = searchAdapter!!.itemCount

    @Test
    fun aKeywordShowsTheMatchingModels() {
        val search = openSearch()
        search.searchFromKeyboard("头部")
        // The keyword matches 6 models, all of them on the first page.
        waitUntil { search.count() == 6 }
        assertEquals(listOf("人体头部 01", "人体头部 02"), search.searchAdapter!!.differ.currentList.take(2).map { it.title })
        waitUntil { texts(search).containsAll(listOf("免费", "人体头部 01", "会员", "人体头部 02")) }
    }

    @Test
    fun aSearchWithoutMatchesClearsTheEarlierResults() {
        val search = openSearch()
        search.searchFromKeyboard("头部")
        waitUntil { search.count() == 6 }
        search.searchFromKeyboard("没有这个模型")
        // The empty result gives the no-more-data toast and replaces the 6 earlier rows.
        waitUntil { ShadowToast.getTextOfLatestToast() == "没有更多数据了~" }
        waitUntil { search.count() == 0 }
    }

    @Test
    fun loadMoreAppendsTheNextPageThenStopsOnAnEmptyOne() {
        val search = openSearch()
        // 22 matches mean 20 on the first page, 2 on the second and then an empty third page.
        search.searchFromKeyboard("人体") // 22 models: pages of 20 and 2
        waitUntil { search.count() == 20 }
        val pull = view<SmartRefreshLayout>(search, R.id.pullLayout)
        pull.autoLoadMore()
        waitAnimated { search.count() == 22 && pull.state == RefreshState.None }
        pull.autoLoadMore()
        waitAnimated { ShadowToast.getTextOfLatestToast() == "没有更多数据了~" && pull.state == RefreshState.None }
        assertEquals(22, search.count())
        // After the empty page, load more stays off.
        assertFalse(pull.autoLoadMore())
    }

    @Test
    fun refreshStartsOverWithoutTheKeyword() {
        val search = openSearch()
        search.searchFromKeyboard("头部")
        waitUntil { search.count() == 6 }
        val pull = view<SmartRefreshLayout>(search, R.id.pullLayout)
        pull.autoRefresh()
        waitAnimated { search.count() == 20 && pull.state == RefreshState.None }
        // Refresh empties the search box, and the list starts again from the first of all models.
        assertEquals("", textOf(view(search, R.id.searchEdit)))
        assertEquals("人体站姿 01", search.searchAdapter!!.differ.currentList.first().title)
    }

    @Test
    fun anEmptyKeywordFromTheSearchIconDoesNothing() {
        val search = openSearch()
        // A keyword of spaces only counts as empty.
        view<AppCompatEditText>(search, R.id.searchEdit).setText("  ")
        tap(view(search, R.id.searchImg))
        // Gives a search, had one started, time to answer before the count is checked.
        Thread.sleep(300)
        waitUntil { true }
        assertEquals(0, search.count())
        search.searchFromKeyboard("手部")
        // The screen still works afterwards: a real keyword finds its 4 models.
        waitUntil { search.count() == 4 }
    }
}
