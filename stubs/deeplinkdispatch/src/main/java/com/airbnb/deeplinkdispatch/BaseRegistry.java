// Stand-in for DeepLinkDispatch's BaseRegistry (the 6.x API the code uses is not served). Its match
// index is plain UTF-8 text rather than the processor's binary tree: one entry a line, the full URI
// template ("weshop://display/post/{postId}"), white space, and the activity class it opens. In a
// template, {name} stands for (part of) a host or path segment and binds it as parameter "name";
// a query in the template is not matched. Scheme and host compare ignoring case. Configurable path
// segments (the replacement keys) are not supported.
package com.airbnb.deeplinkdispatch;

import android.net.Uri;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class BaseRegistry {

    private static final Pattern PLACEHOLDER = Pattern.compile("\\{([^}]*)\\}");

    private final List<Entry> entries = new ArrayList<>();

    public BaseRegistry(byte[] matchIndex, String[] pathSegmentReplacementKeys) {
        for (String line : new String(matchIndex, StandardCharsets.UTF_8).split("\n")) {
            String[] fields = line.trim().split("\\s+");
            if (fields.length == 2) {
                entries.add(new Entry(fields[0], fields[1]));
            }
        }
    }

    /**
     * The entry matching the uri, the one with the fewest parameters when several do; null if none.
     */
    public Match match(Uri uri) {
        Match best = null;
        for (Entry entry : entries) {
            Match match = entry.match(uri);
            if (match != null && (best == null || match.parameters.size() < best.parameters.size())) {
                best = match;
            }
        }
        return best;
    }

    /**
     * A matched entry: the activity to open and the parameters bound from the uri.
     */
    public static final class Match {
        public final String className;
        public final Map<String, String> parameters;

        Match(String className, Map<String, String> parameters) {
            this.className = className;
            this.parameters = parameters;
        }
    }

    private static final class Entry {
        private final String scheme;
        private final List<String> segments;
        private final String className;

        Entry(String template, String className) {
            int schemeEnd = template.indexOf("://");
            int queryStart = template.indexOf('?');
            String path = template.substring(schemeEnd + 3, queryStart < 0 ? template.length() : queryStart);
            this.scheme = template.substring(0, schemeEnd);
            this.segments = new ArrayList<>();
            for (String segment : path.split("/")) {
                if (!segment.isEmpty()) segments.add(segment);
            }
            this.className = className;
        }

        Match match(Uri uri) {
            if (!scheme.equalsIgnoreCase(uri.getScheme()) || uri.getHost() == null) return null;
            List<String> uriSegments = new ArrayList<>();
            uriSegments.add(uri.getHost());
            uriSegments.addAll(uri.getPathSegments());
            if (uriSegments.size() != segments.size()) return null;
            Map<String, String> parameters = new HashMap<>();
            for (int i = 0; i < segments.size(); i++) {
                if (!matchSegment(segments.get(i), uriSegments.get(i), i == 0, parameters)) return null;
            }
            return new Match(className, parameters);
        }

        private static boolean matchSegment(String template, String value, boolean host, Map<String, String> parameters) {
            List<String> names = new ArrayList<>();
            StringBuilder regex = new StringBuilder();
            Matcher placeholder = PLACEHOLDER.matcher(template);
            int end = 0;
            while (placeholder.find()) {
                regex.append(Pattern.quote(template.substring(end, placeholder.start()))).append("(.+?)");
                names.add(placeholder.group(1));
                end = placeholder.end();
            }
            regex.append(Pattern.quote(template.substring(end)));
            Matcher matcher = Pattern.compile(regex.toString(), host ? Pattern.CASE_INSENSITIVE : 0).matcher(value);
            if (!matcher.matches()) return false;
            for (int i = 0; i < names.size(); i++) {
                parameters.put(names.get(i), matcher.group(i + 1));
            }
            return true;
        }
    }
}
