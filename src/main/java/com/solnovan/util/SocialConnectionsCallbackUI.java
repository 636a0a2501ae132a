/*
 * Lets an implementer supply its Facebook CallbackManager and be told which social account type
 * failed to connect.
 */
package com.solnovan.util;

import com.facebook.CallbackManager;
import com.solnovan.model.response.SocialAccountType;

public interface SocialConnectionsCallbackUI {
    CallbackManager getFacebookLoginManager();
    void onSocialConnectionError(SocialAccountType accountType);
}
