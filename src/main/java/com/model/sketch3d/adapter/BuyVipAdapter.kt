/*
 * Shows membership price options in a list and lets the user pick one by tapping it. The items
 * live in an AsyncListDiffer. Binding splits each item's value string into three text fields and
 * shows or hides the selection highlight from its isSelect flag. A tap clears isSelect on every
 * selected item, sets it on the tapped one, and redraws only those rows. The beans are changed in
 * place, and no new list is submitted.
 */
package com.model.sketch3d.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.model.sketch3d.R
import com.model.sketch3d.data.BuyVipChildren
import com.model.sketch3d.ext.onDebounceClick
import com.model.sketch3d.ui.mine.BuyVipActivity

/**
 * 购买会员适配器
 */
class BuyVipAdapter(activity: BuyVipActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val inflater: LayoutInflater = LayoutInflater.from(activity)

    val differ = AsyncListDiffer<BuyVipChildren>(this, ItemDiffCallback(0))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.item_buy_vip_list, parent, false)
        return BuyVipViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BuyVipViewHolder
        val bean = differ.currentList[position]
        holder.binding.customYiText.text = bean.customYi
        // The value must hold at least three comma-separated parts, and only the first three are
        // shown: "a,b,c,d" shows a, b and c.
        val values = bean.value.split(",")
        holder.binding.firstValueText.text = values[0]
        holder.binding.secondValueText.text = values[1]
        holder.binding.thirdValueText.text = values[2]

        // A selected item shows selectedGroup and the "on" pink background. Any other item hides
        // the group and uses the plain pink background.
        if (bean.isSelect) {
            holder.binding.selectedGroup.visibility = View.VISIBLE
            holder.binding.priceBackground.setBackgroundResource(R.drawable.shape_radius_10_pink_on)
        } else {
            holder.binding.selectedGroup.visibility = View.GONE
            holder.binding.priceBackground.setBackgroundResource(R.drawable.shape_radius_10_pink)
        }

        holder.binding.buyVipPriceItemView.onDebounceClick(){
            // Clears every earlier selection and redraws each cleared row, so only one highlight
            // remains.
            differ.currentList.forEachIndexed { index, bean: BuyVipChildren ->
                if (bean.isSelect){
                    bean.isSelect = false
                    notifyItemChanged(index)
                }
            }

            // The position captured at bind time marks the tapped row. Notifying it redraws the
            // row with the highlight.
            differ.currentList[position].isSelect = true
            notifyItemChanged(position)
        }
    }

    override fun getItemCount(): Int = differ.currentList.size

}
