/*
 * Shows a list of ModelBean rows, each with a cover image, a title and a charge tag.
 * AsyncListDiffer holds the current list, and getItemCount and onBindViewHolder both read from it.
 * A debounced click on each row is passed to ModelCardClickListener.
 */
package com.model.sketch3d.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.model.sketch3d.R
import com.model.sketch3d.data.ModelBean
import com.model.sketch3d.ext.onDebounceClick
import com.model.sketch3d.ui.model.ModelExhibitionActivity

class ModelAdapter(val context: Context) : RecyclerView.Adapter<SelectItemViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Callers submit new lists through differ. The count and the bound rows both read
     * differ.currentList, so they always match the list the differ last applied.
     */
    val differ = AsyncListDiffer(this, ItemDiffCallback<ModelBean>(4))

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onBindViewHolder(holder: SelectItemViewHolder, position: Int) {
        val modelBean = differ.currentList[position]

        holder.binding.modelImg.load(modelBean.cover) { crossfade(true) }

        holder.binding.title.text = modelBean.title

        // A chargeType of 1 gets the red member tag. Every other value, including unknown ones,
        // falls through to the blue free tag.
        if (modelBean.chargeType == 1){
            holder.binding.tag.setBackgroundDrawable(
                ContextCompat.getDrawable(context, R.drawable.shape_radius_bottom_10_red))
            holder.binding.tag.text = "会员"
        }else{
            holder.binding.tag.setBackgroundDrawable(
                ContextCompat.getDrawable(context, R.drawable.shape_radius_bottom_10_blue))
            holder.binding.tag.text = "免费"

        }

        // The listener is set again on every bind, so a recycled row opens the bean now at its
        // position rather than the one it showed before.
        holder.binding.modelItemView.onDebounceClick {
            ModelCardClickListener(modelBean, this)(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectItemViewHolder {
        val view = inflater.inflate(R.layout.item_model_list, parent, false)
        return SelectItemViewHolder(view)
    }
}
