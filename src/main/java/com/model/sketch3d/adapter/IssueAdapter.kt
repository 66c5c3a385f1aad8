/*
 * Shows question-and-answer items as a list where each answer can be expanded or collapsed. Each
 * row is numbered from its position and shows the title. The answer text is shown or hidden by the
 * bean's isUnfold flag, and the arrow is turned to match. Tapping the title flips that flag on the
 * bean in place and redraws the row.
 */
package com.model.sketch3d.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.model.sketch3d.R
import com.model.sketch3d.data.IssueBean
import com.model.sketch3d.ext.onDebounceClick

/**
 * 问答适配器
 */
class IssueAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val inflater: LayoutInflater = LayoutInflater.from(context)
    val differ = AsyncListDiffer<IssueBean>(this, ItemDiffCallback(3))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        IssueViewHolder(inflater.inflate(R.layout.item_issue, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as IssueViewHolder
        val bean = differ.currentList[position]
        // Numbers start at 1: position 0 shows "Q1" and position 4 shows "Q5".
        val number = "Q${position + 1}"
        with(holder.binding) {
            issueNumberTv.text = number
            issueTitleTv.text = bean.title
            issueContentTv.text = bean.requestParam
            // An expanded item shows its answer with the arrow at 0°. A collapsed item hides the
            // answer and turns the arrow 180°.
            val rotation = if (bean.isUnfold) {
                issueContentTv.visibility = View.VISIBLE
                0f
            } else {
                issueContentTv.visibility = View.GONE
                180f
            }
            issueArrowsImg.rotation = rotation
            // The flag changes in place without a new list, so notifyItemChanged is what redraws
            // the row with its new state.
            issueTitleItemView.onDebounceClick {
                differ.currentList[position].isUnfold = bean.isUnfold.not()
                notifyItemChanged(position)
            }
        }

    }

    override fun getItemCount(): Int = differ.currentList.size

}
