package facebook.callbacks;

import com.facebook.FacebookSdk;

import java.util.concurrent.Callable;

public final class SdkInitializer implements Callable {
    /**
     * The callback is ignored, and call() always passes null.
     */
    public SdkInitializer(FacebookSdk.InitializeCallback initializeCallback) {
    }

    @Override
    public final Object call() {
        return FacebookSdk.d(null);
    }
}
