/*
 * Receives the choice made from a token autocomplete list, which is either a user mention or a
 * hashtag.
 */
package com.solnovan.ui.adapter.listener;

import com.solnovan.model.abstracted.HashtagModel;
import com.solnovan.model.abstracted.UserModel;

public interface TokenAutocompleteAdapterListener {

    void onUserMentionSelected(UserModel userModel);

    void onHashTagSelected(HashtagModel hashtagModel);
}
