/*
 * Fixes the order of a three-page flow by enum declaration order. Each constant's newInstance
 * getter builds a new fragment on every read, and getStep maps a pager position back to its
 * constant.
 */
package com.solnovan.ui.adapter.jisa

import androidx.fragment.app.Fragment

import com.solnovan.ui.fragment.jisa.JISABirthdayFragment
import com.solnovan.ui.fragment.jisa.JISADeclarationFragment
import com.solnovan.ui.fragment.jisa.JISAPersonalDetailsFragment

internal enum class JISASteps {
	PERSONAL_DETAILS {
		override val newInstance
			get() = JISAPersonalDetailsFragment.create()
	},
	BIRTHDAY {
		override val newInstance
			get() = JISABirthdayFragment.newInstance()
	},
	DECLARATION {
		override val newInstance
			get() = JISADeclarationFragment.newInstance()
	};

	abstract val newInstance: Fragment

	companion object {
		fun getStep(i: Int): JISASteps {
			// Indices outside 0 to 2 throw instead of returning null, so callers must stay within
			// entries.size.
			return entries[i]
		}
	}
}
