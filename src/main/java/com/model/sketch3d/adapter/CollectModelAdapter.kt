/*
 * Shows a user's collected entries as model cards backed by an AsyncListDiffer. Pages arrive
 * through appendItems, which submits the current rows plus the new page as a fresh list; the
 * differ compares it off the main thread and then tells the adapter which rows changed.
 * getItemCount and onBindViewHolder both read the differ's currentList, so rows change only
 * through submitList. Binding loads the project's cover with Coil, sets its title, hides the tag
 * and sets a debounced click that opens the exhibition screen with the project's id and title, or
 * the login screen when no user is logged in.
 */
package com.model.sketch3d.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.model.sketch3d.R
import com.model.sketch3d.ext.onDebounceClick
import com.model.sketch3d.ui.login.LoginActivity
import com.model.sketch3d.ui.model.ModelExhibitionActivity
import app.support.UserStore
import com.model.sketch3d.data.CollectBean

class CollectModelAdapter(activity: FragmentActivity) :
    RecyclerView.Adapter<SelectItemHolder>() {

    /**
     * The context is the activity, so startActivity needs no new-task flag.
     */
    private val context: Context = activity
    private val inflater: LayoutInflater = LayoutInflater.from(activity)
    val differ = AsyncListDiffer(this, ItemDiffCallback<CollectBean>(5))

    override fun getItemCount(): Int {
        return differ.currentList.size
    }


    override fun onBindViewHolder(holder: SelectItemHolder, position: Int) {
        val collectBean = differ.currentList[position]
        // Only entries with a project are bound; for a null project the holder is left untouched.
        collectBean.project?.let {
            holder.binding.apply {
                // The let check above allows collectBean.project to be read here with no further
                // null check.
                modelImg.load(collectBean.project.cover) { crossfade(true) }
                title.text = collectBean.project.title
                // Collected rows hide the charge tag that ModelAdapter shows.
                tag.visibility = View.GONE

                // Set on each bind that has a project, replacing whatever listener a recycled
                // holder carried.
                modelItemView.onDebounceClick {
                    // Login is checked on each click rather than at bind time, so logging in later
                    // needs no rebind.
                    if (UserStore.isLoggedIn()) {
                        val intent = Intent(context, ModelExhibitionActivity::class.java)
                        // Same extra keys as ModelItemClick, but no downLoadUrl is passed.
                        intent.putExtra("modelId", collectBean.project.id)
                        intent.putExtra("modelTitle", collectBean.project.title)
                        context.startActivity(intent)
                    } else {
                        context.startActivity(Intent(context, LoginActivity::class.java))
                    }

                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectItemHolder {
        // attachToRoot is false because RecyclerView adds the view itself; parent still supplies
        // the layout params.
        val view = inflater.inflate(R.layout.item_model_list, parent, false)
        return SelectItemHolder(view)
    }

    /**
     * Appends a page to the current rows; a new list, since the differ ignores its own list.
     */
    fun appendItems(list: List<CollectBean>) {
        differ.submitList(ArrayList(differ.currentList).apply { addAll(list) })
    }


}
