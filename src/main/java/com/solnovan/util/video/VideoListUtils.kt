/*
 * Tracks how much of each video cell in a RecyclerView is on screen and keeps per-cell state
 * across recreation. The listener from createScrollListener calls scheduleVisibilityUpdate, which
 * posts refreshVisibleItems to the RecyclerView. That step fills selectedItems with a 0–100
 * percent per visible position and then mutes every player. restoreCellStates and saveCellStates
 * move itemStates through a Bundle under one key, while the mute flag lives in shared preferences.
 */
package com.solnovan.util.video

import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solnovan.R
import com.solnovan.util.BaseSharedPrefsManager
import com.solnovan.util.Log
import java.util.LinkedHashMap
import kotlin.math.min

object VideoListUtils
{
    fun scheduleVisibilityUpdate(videoUI: VideoListUI)
    {
        val recyclerView = videoUI.recyclerView
        // Only a LinearLayoutManager is used to find visible positions, so any other manager skips
        // the update.
        val manager = recyclerView?.layoutManager as? LinearLayoutManager ?: return

        // Posting defers the measurement until the RecyclerView's queued work runs, after the
        // current scroll or layout step.
        recyclerView?.post {
            refreshVisibleItems(videoUI, manager)
        }
    }

    fun resetAdapter(videoUI: VideoListUI)
    {
        videoUI.videoAdapter?.releaseAll()
    }

    fun setMuteVolume(key: String, muted: Boolean)
    {
        // The key is appended with no separator, so key "feed" is stored as "mute_volumefeed".
        BaseSharedPrefsManager.putBoolean("mute_volume$key", muted)
    }
    fun getMuteVolume(key: String, default: Boolean = false): Boolean
    {
        return BaseSharedPrefsManager.getBoolean("mute_volume$key", default)
    }

    fun refreshAdapter(videoUI: VideoListUI)
    {
        videoUI.videoAdapter?.pauseAll()
    }

    fun restoreCellStates(videoUI: VideoListUI, savedInstanceState: Bundle?)
    {
        savedInstanceState?.let {
            if (it.containsKey("extra_cell_states"))
            {
                // API 33 and above use the typed getSerializable, while older levels cast the
                // result.
                val states = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                {
                    it.getSerializable("extra_cell_states", LinkedHashMap::class.java)
                } else {
                    it.getSerializable("extra_cell_states") as? LinkedHashMap<*,*>
                }

                // A missing or non-map value leaves an empty map rather than null.
                videoUI.itemStates = (states as? LinkedHashMap<Any, Any>) ?: linkedMapOf()
                // Because the key is removed, a second call with the same Bundle leaves itemStates
                // untouched.
                it.remove("extra_cell_states")
            }
        }
    }

    fun saveCellStates(videoUI: VideoListUI, outState: Bundle)
    {
        outState.putSerializable("extra_cell_states", videoUI.itemStates)
    }

    fun createScrollListener(videoUI: VideoListUI): RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Besides every scroll step, reaching idle triggers one more update so the final
            // resting positions are measured.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                scheduleVisibilityUpdate(videoUI)
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            scheduleVisibilityUpdate(videoUI)
        }
    }

    private fun refreshVisibleItems(videoUI: VideoListUI, layoutManager: LinearLayoutManager)
    {
        updateVisiblePercentages(videoUI, layoutManager)
        // Mutes all players after each measurement, whatever the new percentages are.
        videoUI.videoAdapter?.muteAll()
    }

    private fun updateVisiblePercentages(ui: VideoListUI?, manager: LinearLayoutManager) {
        ui ?: return

        if (ui.recyclerView == null) return

        val first = manager.findFirstVisibleItemPosition()
        val last = manager.findLastVisibleItemPosition()
        val activeRect = Rect()
        val itemRect = Rect()
        ui.recyclerView?.getGlobalVisibleRect(activeRect)

        for (pos in first..last) {
            val view = manager.findViewByPosition(pos)

            val playerContainer = view?.findViewById<RelativeLayout>(R.id.mediaPlayerContainer) ?: continue

            // Cells with no player container, zero height or nothing on screen are skipped, so
            // their earlier entries in selectedItems stay as they were.
            if (playerContainer.height <= 0) continue
            if (!playerContainer.getGlobalVisibleRect(itemRect)) continue

            // If the cell reaches past the list's bottom, the visible part runs from the cell's
            // top to the list's bottom; otherwise it runs from the list's top to the cell's
            // bottom, capped at 1. For example, with list bottom 1000, cell top 800 and height
            // 400, 200/400 = 0.5, which is 50 percent.
            val percentVisible = if (itemRect.bottom >= activeRect.bottom) {
                val height = activeRect.bottom - itemRect.top
                min(height / playerContainer.height.toFloat(), 1f)
            } else {
                val height = itemRect.bottom - activeRect.top
                min(height / playerContainer.height.toFloat(), 1f)
            }

            val percent = percentVisible * 100
            // A position seen for the first time gets 0 in pendingItems, and a value of -1 there
            // forces its percentage to 0.
            if (ui.pendingItems[pos] == null) {
                ui.pendingItems[pos] = 0
            }

            if (ui.pendingItems[pos] != -1) {
                ui.selectedItems[pos] = percent
            } else {
                ui.selectedItems[pos] = 0f
            }
            Log.d("${VideoListUtils::class.java.name}_percent of position -$pos- :", percent.toString())
        }
    }
}
