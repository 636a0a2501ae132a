// Stand-in for DeepLinkDispatch's BaseDeepLinkDelegate (the 6.x API the code uses is not served):
// matches the activity's intent data against the registries and starts the matched activity with
// the source intent's action, data and extras, the bound parameters and the query parameters as
// string extras, and the deep-link flag and uri extras DeepLinkDispatch sets.
package com.airbnb.deeplinkdispatch;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.util.List;
import java.util.Map;

public class BaseDeepLinkDelegate {

    private static final String TAG = "DeepLinkDelegate";

    private final List<? extends BaseRegistry> registries;

    public BaseDeepLinkDelegate(List<? extends BaseRegistry> registries) {
        this.registries = registries;
    }

    public void dispatchFrom(Activity activity) {
        Intent sourceIntent = activity.getIntent();
        Uri uri = sourceIntent.getData();
        if (uri == null) {
            Log.e(TAG, "No Uri in given activity's intent.");
            return;
        }
        BaseRegistry.Match match = null;
        for (BaseRegistry registry : registries) {
            BaseRegistry.Match registryMatch = registry.match(uri);
            if (registryMatch != null && (match == null || registryMatch.parameters.size() < match.parameters.size())) {
                match = registryMatch;
            }
        }
        if (match == null) {
            Log.e(TAG, "No registered entity to handle deep link: " + uri);
            return;
        }
        Bundle parameters = sourceIntent.getExtras() != null ? new Bundle(sourceIntent.getExtras()) : new Bundle();
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                parameters.putString(name, uri.getQueryParameter(name));
            }
        }
        for (Map.Entry<String, String> parameter : match.parameters.entrySet()) {
            parameters.putString(parameter.getKey(), parameter.getValue());
        }
        Intent intent;
        try {
            intent = new Intent(activity, Class.forName(match.className));
        } catch (ClassNotFoundException e) {
            Log.e(TAG, "Deep link target not found: " + match.className, e);
            return;
        }
        intent.setAction(sourceIntent.getAction());
        intent.setData(uri);
        intent.putExtras(parameters);
        intent.putExtra("is_deep_link_flag", true);
        intent.putExtra("deep_link_uri", uri.toString());
        if (activity.getCallingActivity() != null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        }
        activity.startActivity(intent);
    }
}
