/*
 * Lists the withdrawal steps (auth, request and code), each pairing a toolbar title resource id
 * with a factory for that step's fragment.
 */
package com.solnovan.ui.activity

import androidx.fragment.app.Fragment
import com.solnovan.ui.fragment.withdrawal.auth.WithdrawalAuthFragment
import com.solnovan.ui.fragment.withdrawal.code.WithdrawalCodeFragment
import com.solnovan.ui.fragment.withdrawal.request.WithdrawalRequestFragment

enum class WithdrawalState(val toolbarTitleRes: Int) {

    AUTH(-2029584377) {
        override fun getNewInstance(): Fragment =
            WithdrawalAuthFragment.newInstance()
    },
    REQUEST(-2029584291) {
        override fun getNewInstance(): Fragment =
            WithdrawalRequestFragment.newInstance()
    },
    CODE(-2029584368) {
        override fun getNewInstance(): Fragment =
            WithdrawalCodeFragment.newInstance()
    };

    /**
     * Each constant overrides this to build a new fragment through its newInstance call every time
     * it is invoked.
     */
    abstract fun getNewInstance(): Fragment

    companion object
}
