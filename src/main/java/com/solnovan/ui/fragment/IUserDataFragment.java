/*
 * Contract for pushing a User response object into a fragment.
 */
package com.solnovan.ui.fragment;

import com.solnovan.model.response.User;

public interface IUserDataFragment
{
    public void setUserData(User user);
}
