package facebook.callbacks;

import com.facebook.AccessToken;
import com.facebook.AccessTokenManager;

public final class AccessTokenRefresher implements Runnable {
    public final AccessTokenManager accessTokenManager;

    /**
     * The callback is not stored, and run() passes null in its place.
     */
    public AccessTokenRefresher(AccessTokenManager accessTokenManager, AccessToken.AccessTokenRefreshCallback accessTokenRefreshCallback) {
        this.accessTokenManager = accessTokenManager;

    }

    @Override
    public final void run() {
        AccessTokenManager.b(accessTokenManager, null);
    }
}
