package facebook.callbacks;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

public final class GraphCallbackAdapter implements GraphRequest.Callback {
    public GraphCallbackAdapter(GraphRequest.GraphJSONObjectCallback graphJSONObjectCallback) {
    }

    @Override
    public final void onCompleted(GraphResponse graphResponse) {

        // The JSON callback given to the constructor is dropped, and null is passed here.
        GraphRequest.Companion.b(null, graphResponse);
    }
}
