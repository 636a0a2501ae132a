package com.solnovan.ui.fragment.stepcontent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.solnovan.ui.fragment.BaseFragment

/**
 * Content page of the caption step. The caption is typed in the bottom navigation panel, so this
 * page only holds the step's place in the pager.
 */
internal class CaptionStepContentFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    companion object {
        fun create() = CaptionStepContentFragment()
    }
}
