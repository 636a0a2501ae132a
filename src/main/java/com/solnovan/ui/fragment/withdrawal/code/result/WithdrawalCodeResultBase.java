/*
 * Empty abstract base type, with no members, for withdrawal code results.
 */
package com.solnovan.ui.fragment.withdrawal.code.result;

public abstract class WithdrawalCodeResultBase {
}
