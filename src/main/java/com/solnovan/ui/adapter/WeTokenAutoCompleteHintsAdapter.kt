/*
 * An ArrayAdapter for an autocomplete dropdown that shows a mixed list of user and hashtag
 * suggestions, both drawn with one shared row layout. getView inflates or reuses a row and picks
 * bindUser or bindHashtag by the item's runtime type. Each binder attaches a click listener that
 * hands the chosen model to the listener. The list is kept in this adapter's own field rather than
 * in ArrayAdapter storage, so getCount and getItem read it directly. updateItems swaps the list,
 * while the Filter just reports the current list and count back to the widget.
 */
package com.solnovan.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView

import com.facebook.drawee.view.SimpleDraweeView
import com.solnovan.R
import com.solnovan.model.abstracted.HashtagModel
import com.solnovan.model.abstracted.UserModel
import com.solnovan.ui.adapter.listener.TokenAutocompleteAdapterListener
import com.solnovan.util.UserUtils

class WeTokenAutoCompleteHintsAdapter(
    activityContext: Context,
    private var items: List<Any>?,
    private val listener: TokenAutocompleteAdapterListener?,
) : ArrayAdapter<Any>(activityContext, -1) {

    private val context = activityContext

    private val inflater: LayoutInflater = LayoutInflater.from(activityContext)

    private fun bindHashtag(
        model: HashtagModel?,
        view: View?,
    ) {
        if (view == null || model == null) return

        // Rows are reused between users and hashtags, so a hashtag row hides the avatar here and
        // bindUser makes it visible again.
        view.findViewById<SimpleDraweeView>(R.id.userAvatar)?.visibility = View.GONE

        val name = view.findViewById<TextView>(R.id.hintMainName)
        // A name of "kotlin" shows as "#kotlin"; a null name shows just "#".
        name?.text = String.format("#%s", model.name ?: "")
        // Cleared so a reused user row does not keep showing a nickname under a hashtag.
        view.findViewById<TextView>(R.id.suggestusername)?.text = ""

        // The listener is replaced on every bind, so a reused row reports the model it currently
        // shows.
        view.setOnClickListener { listener?.onHashTagSelected(model) }
    }

    private fun bindUser(
        model: UserModel?,
        view: View?,
    ) {
        if (model == null || view == null) return

        val avatar = view.findViewById<SimpleDraweeView>(R.id.userAvatar)
        avatar?.visibility = View.VISIBLE
        UserUtils.loadAvatar(model, avatar)

        val fullName = view.findViewById<TextView>(R.id.hintMainName)
        val nickName = view.findViewById<TextView>(R.id.suggestusername)

        fullName?.text = model.fullName
        nickName?.text = UserUtils.formatUserNickName(model)

        view.setOnClickListener { listener?.onUserMentionSelected(model) }
    }

    override fun getCount(): Int {
        // A null list counts as zero rows.
        return items?.size ?: 0
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val results = FilterResults()
                results.values = items
                // count is this adapter's getCount, so it is the list size, or 0 when the list is
                // null.
                results.count = count

                return results
            }

            override fun publishResults(
                constraint: CharSequence?,
                results: FilterResults?,
            ) {
                notifyAdapter(results)
            }

            private fun notifyAdapter(results: FilterResults?) {
                try {
                    // A positive count refreshes the dropdown; a zero count or null results
                    // invalidate it instead.
                    if (results != null && results.count > 0) {
                        notifyDataSetChanged()
                    } else {
                        notifyDataSetInvalidated()
                    }
                } catch (e: Exception) {
                    return
                }
            }
        }
    }

    override fun getItem(position: Int): Any? {
        // An out-of-range position yields null, so getView returns the row without binding it.
        return items?.getOrNull(position)
    }

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup,
    ): View {
        val view: View = convertView ?: inflater.inflate(R.layout.item_user_mention, parent, false)

        val item = getItem(position)
        // Items that are neither users nor hashtags leave the row with whatever it showed before.
        if (item is UserModel) {
            bindUser(item, view)
        } else if (item is HashtagModel) {
            bindHashtag(item, view)
        }
        return view
    }

    fun updateItems(newItems: ArrayList<Any>?) {
        // The given list is stored by reference, not copied.
        items = newItems
        notifyDataSetChanged()
    }
}
