/*
 * Click handler that stores the trimmed search box text as the activity's keyword. Unless the text
 * is blank, it restarts the search from page one.
 */
package com.model.sketch3d.ui.home

import android.view.View
import androidx.appcompat.widget.AppCompatEditText

class SearchButtonClick(private val activity: SearchActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        //获取查找关键词并加载数据
        activity.keyword = (activity._binding.d as AppCompatEditText).text.toString().trim()
        if (activity.keyword.isNotEmpty()) {
            activity.page = 1
            activity.loadSearchResults()
        }
    }
}
