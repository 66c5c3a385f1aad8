/*
 * Shows the user's collected items in the same layout as the information list, with a cover image
 * and a title for each. Each CollectBean carries an optional project, and all the displayed data
 * comes from it. Binding loads the cover with Coil, sets the title and opens
 * InformationDetailActivity on a debounced tap. New pages are added through appendItems, which
 * submits a combined list so AsyncListDiffer works out the changes.
 */
package com.model.sketch3d.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.model.sketch3d.R
import com.model.sketch3d.data.CollectBean
import com.model.sketch3d.ext.onDebounceClick
import com.model.sketch3d.ui.information.InformationDetailActivity

/**
 * 收藏适配器
 */
class CollectAdapter(activity: FragmentActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val context: Context = activity

    val inflater: LayoutInflater = LayoutInflater.from(activity)

    val differ = AsyncListDiffer<CollectBean>(this, ItemDiffCallback(1))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.item_information_list, parent, false)
        return TypeViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as TypeViewHolder
        val bean = differ.currentList[position]

        // Nothing is bound for an item without a project. The item still takes a row, and its
        // views are left as they are.
        if (bean.project != null) {
            // The image request loads the cover asynchronously into the holder's own image view,
            // and crossfade fades it in once it arrives.
            val imageLoader = Coil.imageLoader(holder.binding.informationCoverImg.context)
            val builder = ImageRequest.Builder(holder.binding.informationCoverImg.context)
                .data(bean.project.cover)
                .target(holder.binding.informationCoverImg)
            builder.crossfade(true)
            imageLoader.enqueue(builder.build())
            holder.binding.informationTitle.text = bean.project.title
            // A tap passes the project's id and title to the detail screen.
            holder.binding.informationItemView.onDebounceClick {
                InformationDetailActivity.start(
                    context, bean.project.id, bean.project.title
                )
            }
        }
    }

    override fun getItemCount(): Int = differ.currentList.size

    /**
     * AsyncListDiffer's current list is read-only, so a fresh list is built: the shown items
     * first, then the new ones in order. For example, 10 items plus a page of 5 submits 15. An
     * empty page submits the same contents again.
     */
    fun appendItems(bean: List<CollectBean>) {
        val list = mutableListOf<CollectBean>()
        list.addAll(differ.currentList)
        list.addAll(bean)
        differ.submitList(list)
    }

}
