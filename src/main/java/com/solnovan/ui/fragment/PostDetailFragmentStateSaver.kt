/*
 * Writes the three @State string fields of PostDetailFragment into a Bundle and reads them back,
 * through an InjectionHelper with an empty bundler map.
 */
package com.solnovan.ui.fragment

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector

class `PostDetailFragment$$StateSaver`<T : PostDetailFragment> : Injector.Object<T>() {

  companion object {

    private val BUNDLERS = HashMap<String, Bundler<*>>()
    private val HELPER = InjectionHelper("com.solnovan.ui.fragment.PostDetailFragment\$\$StateSaver", BUNDLERS)
  }

  /**
   * The keys must match those written in save. An absent key restores the field as whatever the
   * helper returns for it.
   */
  override fun restore(target: T, state: Bundle?) {
    val helper = `PostDetailFragment$$StateSaver`.HELPER
    target.focusedCommentId = helper.getString(state, "FocusedCommentId")
    target.postId = helper.getString(state, "PostId")
    target.userId = helper.getString(state, "UserId")
  }

  /**
   * Null values are passed to the helper as they are.
   */
  override fun save(target: T, state: Bundle?) {
    val helper = `PostDetailFragment$$StateSaver`.HELPER
    helper.putString(state, "FocusedCommentId", target.focusedCommentId)
    helper.putString(state, "PostId", target.postId)
    helper.putString(state, "UserId", target.userId)
  }
}
