/*
 * Adapts a GraphJSONObjectCallback to GraphRequest.Callback by passing on the response's JSON
 * object along with the full response.
 */
package facebook.callbacks;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

public final class GraphCallbackAdapter implements GraphRequest.Callback {
    private final GraphRequest.GraphJSONObjectCallback graphJSONObjectCallback;

    public GraphCallbackAdapter(GraphRequest.GraphJSONObjectCallback graphJSONObjectCallback) {
        this.graphJSONObjectCallback = graphJSONObjectCallback;
    }

    @Override
    public final void onCompleted(GraphResponse graphResponse) {
        // With no wrapped callback, completion is ignored.
        if (graphJSONObjectCallback != null) {
            graphJSONObjectCallback.onCompleted(graphResponse.getJSONObject(), graphResponse);
        }
    }
}
