/*
 * Callable that loads the current access token through the AccessTokenManager singleton, then
 * notifies an optional initialize callback, and returns null.
 */
package facebook.callbacks;

import com.facebook.AccessTokenManager;
import com.facebook.FacebookSdk;

import java.util.concurrent.Callable;

public final class SdkInitializer implements Callable {
    private final FacebookSdk.InitializeCallback initializeCallback;

    public SdkInitializer(FacebookSdk.InitializeCallback initializeCallback) {
        this.initializeCallback = initializeCallback;
    }

    @Override
    public final Object call() {
        AccessTokenManager.getInstance().loadCurrentAccessToken();
        // The callback runs only after loadCurrentAccessToken returns, and is skipped when null.
        if (initializeCallback != null) {
            initializeCallback.onInitialized();
        }
        return null;
    }
}
