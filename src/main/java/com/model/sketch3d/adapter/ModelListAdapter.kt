/*
 * Shows a list of models that mixes header rows with model rows. getItemViewType decides each
 * row's kind from the bean's pid and manikinType. onCreateViewHolder inflates the model layout for
 * type 1 and the header layout for any other type. Model rows show their content only while their
 * own isUnfold is true, and header arrows turn from the same flag. Taps are passed to
 * ModelItemClick for model rows and to UnfoldClick for headers, with this adapter passed along.
 */
package com.model.sketch3d.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.model.sketch3d.R
import com.model.sketch3d.data.ModelBean
import com.model.sketch3d.ext.onDebounceClick

/**
 * 模型列表适配器
 */
class ModelListAdapter(activity: FragmentActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val context: Context = activity

    val inflater: LayoutInflater = LayoutInflater.from(activity)

    val differ = AsyncListDiffer<ModelBean>(this, ItemDiffCallback(6))

    /**
     * Only pid "0" together with manikinType 2 gives type 2. For example, pid "0" with type 2
     * gives 2, pid "5" with type 2 gives 1, and pid "0" with type 1 gives 1.
     */
    override fun getItemViewType(position: Int): Int {
        val bean = differ.currentList[position]
        return when {
            bean.pid != "0" || bean.manikinType != 2 -> 1
            bean.pid == "0" && bean.manikinType == 2 -> 2
            else -> 1
        }
    }

    /**
     * Type 1 uses the model row layout. Every other type, in practice 2, uses the header layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val view = inflater.inflate(R.layout.item_model_list, parent, false)
                CollectItemViewHolder(view)
            }
            else -> {
                val view = inflater.inflate(R.layout.item_model_list_type, parent, false)
                ModelTypeViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = differ.currentList[position]
        // The row type is worked out again from the same current list, so the cast below matches
        // the holder that onCreateViewHolder made for this position.
        when (getItemViewType(position)) {
            1 -> {
                holder as CollectItemViewHolder
                // A model row whose isUnfold is false has its item view set to GONE.
                if (bean.isUnfold) {
                    holder.binding.modelItemView.visibility = View.VISIBLE
                } else {
                    holder.binding.modelItemView.visibility = View.GONE
                }

                val imageLoader = Coil.imageLoader(holder.binding.modelImg.context)
                val builder = ImageRequest.Builder(holder.binding.modelImg.context)
                    .data(bean.cover)
                    .target(holder.binding.modelImg)
                builder.crossfade(true)
                imageLoader.enqueue(builder.build())
                holder.binding.modelTitle.text = bean.title
                // chargeType 1 shows a red "会员" label. Any other value shows a blue "免费" label.
                if (bean.chargeType == 1) {
                    holder.binding.chargeTypeText.setBackgroundDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.shape_radius_bottom_10_red
                        )
                    )
                    holder.binding.chargeTypeText.text = "会员"
                } else {
                    holder.binding.chargeTypeText.setBackgroundDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.shape_radius_bottom_10_blue
                        )
                    )
                    holder.binding.chargeTypeText.text = "免费"
                }

                // ModelItemClick gets the bean and this adapter and handles the debounced tap on
                // the row.
                holder.binding.modelItemView.onDebounceClick(
                    clickListener = ModelItemClick(bean, this)
                )
            }
            else -> {
                holder as ModelTypeViewHolder
                holder.binding.modelTypeTitle.text = bean.title
                // An expanded header shows its arrow at 0°, and a collapsed one turns it to -90°.
                if (bean.isUnfold) {
                    holder.binding.modelTypeArrow.rotation = 0f
                } else {
                    holder.binding.modelTypeArrow.rotation = -90f
                }
                // UnfoldClick gets this adapter, the position captured at bind time and the
                // header's bean.
                holder.binding.modelTypeItemView.onDebounceClick(clickListener = UnfoldClick(this, position, bean))
            }
        }
    }

    override fun getItemCount(): Int = differ.currentList.size

}
