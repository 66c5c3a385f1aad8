/*
 * Shows a list of information articles, each with a cover image and a title, and opens an
 * article's detail screen on tap. The list is held in an AsyncListDiffer that callers feed through
 * differ.submitList, because the adapter never changes it itself. On bind, Coil loads the cover
 * asynchronously into the row's image view with a crossfade. A debounced tap starts
 * InformationDetailActivity with the item's id and title.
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
import com.model.sketch3d.data.InformationBean
import com.model.sketch3d.ext.onDebounceClick
import com.model.sketch3d.ui.information.InformationDetailActivity

/**
 * 资讯列表适配器
 */
class InformationAdapter(activity: FragmentActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val context: Context = activity

    val inflater: LayoutInflater = LayoutInflater.from(activity)

    val differ = AsyncListDiffer<InformationBean>(this, ItemDiffCallback(2))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.item_information_list, parent, false)
        return TypeItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as TypeItemViewHolder
        val bean = differ.currentList[position]
        // Coil's shared image loader comes from the image view's context, and the request targets
        // that view directly.
        val imageLoader = Coil.imageLoader(holder.binding.informationCoverImg.context)
        val builder = ImageRequest.Builder(holder.binding.informationCoverImg.context)
            .data(bean.cover)
            .target(holder.binding.informationCoverImg)
        builder.crossfade(true)
        imageLoader.enqueue(builder.build())
        holder.binding.informationTitle.text = bean.title
        // Uses the context kept from the activity, so the detail screen starts from that activity.
        holder.binding.informationItemView.onDebounceClick {
            InformationDetailActivity.start(
                context,
                bean.id, bean.title
            )
        }
    }

    override fun getItemCount(): Int = differ.currentList.size

}
