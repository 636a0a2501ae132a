/*
 * Implements the step flow over a fixed list, with current starting at the first step. Assigning
 * current reports to the share helper whether UPLOAD was chosen, then rejects steps outside the
 * list. The parcel holds only the step count and each step's name, so a restored flow starts again
 * at its first step.
 */
package com.solnovan.util.struct

import android.os.Parcel
import android.os.Parcelable
import com.solnovan.share.ShareStep
import com.solnovan.share.WeShopShareHelper

class PostEditorFlow(override val steps: List<IPostEditorFlow.Step>) : IPostEditorFlow {
    /**
     * An empty list throws here, and the initializer sets the field directly, so construction
     * reports nothing.
     */
    final override var current: IPostEditorFlow.Step = steps.first()
        set(value) {
            if (value == IPostEditorFlow.Step.UPLOAD) {
                WeShopShareHelper.pushStep(ShareStep.CORRECT_TAB_FLOW)
            } else {
                WeShopShareHelper.pushStep(ShareStep.WRONG_TAB_FLOW)
            }
            // Runs after the report, so a rejected step has already been reported.
            require(steps.contains(value))
            field = value
        }
    /**
     * indexOf returns the first match when a step appears twice.
     */
    override val ordinal: Int get() = this.steps.indexOf(this.current)

    constructor(vararg steps: IPostEditorFlow.Step) : this(steps.toList())

    override fun hasNext(): Boolean = current != steps.last()
    override fun hasPrevious(): Boolean = current != steps.first()

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.steps.size)
        for (flowPoint in this.steps) {
            flowPoint.writeToParcel(out, flags)
        }
    }

    companion object {
        private val DUMMY: PostEditorFlowDummy = PostEditorFlowDummy

        @JvmField
        val CREATOR: Parcelable.Creator<PostEditorFlow> = object : Parcelable.Creator<PostEditorFlow> {
            override fun newArray(size: Int) = arrayOfNulls<PostEditorFlow>(size)

            override fun createFromParcel(parcel: Parcel): PostEditorFlow {
                val size = parcel.readInt()
                val steps = ArrayList<IPostEditorFlow.Step>(size).apply {
                    repeat(size) { add(IPostEditorFlow.Step.CREATOR.createFromParcel(parcel)) }
                }
                return PostEditorFlow(steps)
            }
        }

        fun getDummy(): PostEditorFlowDummy = DUMMY
    }
}
