/*
 * Base for withdrawal request content fragments that reach their host activity and parent fragment
 * through typed lookups. Each lookup returns null instead of throwing when the host is missing or
 * of another type, so subclasses must null-check the result.
 */
package com.solnovan.ui.fragment.withdrawal.request.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.solnovan.presenter.UIPresenter;
import com.solnovan.ui.activity.IWithdrawalActivity;
import com.solnovan.ui.fragment.BaseContentFragment;
import com.solnovan.ui.fragment.withdrawal.IWithdrawalRequestFragment;

public abstract class BaseWithdrawalRequestContentFragment<T extends UIPresenter<?>> extends BaseContentFragment<T> {

    protected final IWithdrawalActivity getWithdrawalActivity() {
        // getActivity is null while the fragment is detached, and instanceof is false for null, so
        // that case also yields null.
        FragmentActivity activity = this.getActivity();
        return activity instanceof IWithdrawalActivity ? (IWithdrawalActivity)activity : null;
    }

    protected final IWithdrawalRequestFragment getWithdrawalRequestFragment() {
        // Null when there is no parent fragment or the parent does not implement
        // IWithdrawalRequestFragment.
        Fragment parentFragment = this.getParentFragment();
        return parentFragment instanceof IWithdrawalRequestFragment ? (IWithdrawalRequestFragment)parentFragment : null;
    }

    protected final boolean isActivityReady() {
        // False without a matching activity; otherwise the result is whatever isSubmitEnabled
        // reports, so a detached fragment is never ready.
        IWithdrawalActivity activity = this.getWithdrawalActivity();
        return activity != null && activity.isSubmitEnabled();
    }
}
