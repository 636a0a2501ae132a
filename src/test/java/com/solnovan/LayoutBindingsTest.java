/*
 * Inflates every layout resource under the app theme and passes each result to its view binding
 * class, then reports every layout or binding that fails. Layout files come from
 * src/main/res/layout and from layout folders anywhere under res-features, while binding classes
 * are found by walking the compiled classes next to R.class. Each layout takes its matching
 * binding out of the map, so any binding left at the end matched no layout and also counts as a
 * failure. Failures are gathered and asserted together, so a single run lists every one of them.
 */
package com.solnovan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import com.solnovan.testing.ScreenDriver;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

import static org.junit.Assert.assertTrue;

/** Every layout inflates under the app theme, and every binding class in the build binds its layout. */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingsTest {

    @Test
    public void everyLayoutInflatesAndBinds() throws Exception {
        // Fresco's drawee views need the initialiser that the app's start runs.
        ScreenDriver.startProviders();
        // An activity context, as the app inflates its screens with: a layout may name the fragment that its container holds.
        Context context = new ContextThemeWrapper(Robolectric.buildActivity(FragmentActivity.class).setup().get(), R.style.Theme_WeShop);
        LayoutInflater inflater = LayoutInflater.from(context);
        Map<String, Class<?>> bindings = bindingClasses();
        List<String> failures = new ArrayList<>();
        List<Path> layouts = new ArrayList<>();
        // Main layouts are listed flat, while the features tree is walked in full and only files
        // whose parent path ends in the elements res and layout are kept.
        try (Stream<Path> main = Files.list(Paths.get("src/main/res/layout"));
             Stream<Path> features = Files.walk(Paths.get("src/main/res-features"))) {
            main.forEach(layouts::add);
            features.filter(p -> p.getParent().endsWith("res/layout")).forEach(layouts::add);
        }
        for (Path layout : layouts) {
            String name = layout.getFileName().toString().replace(".xml", "");
            // Removing rather than reading leaves in the map only bindings that no layout claimed;
            // a layout without a binding gets null and is only inflated. For example, item_row
            // looks up ItemRowBinding.
            Class<?> binding = bindings.remove(bindingName(name));
            try {
                int id = context.getResources().getIdentifier(name, "layout", context.getPackageName());
                // A merge root has no view of its own, so it must attach to the parent; with
                // attach true, inflate returns the FrameLayout parent, and that is what bind then
                // receives.
                boolean merge = new String(Files.readAllBytes(layout)).contains("<merge");
                FrameLayout parent = new FrameLayout(context);
                View root = inflater.inflate(id, parent, merge);
                // bind is static on binding classes, hence invoke with a null receiver; it throws
                // when a view the binding requires is absent from the inflated tree.
                if (binding != null) binding.getMethod("bind", View.class).invoke(null, root);
            } catch (Throwable e) {
                // Reflection wraps bind's exceptions in InvocationTargetException; the loop then
                // walks to the deepest cause, stopping at a self-referencing cause, so the report
                // names the root error.
                Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
                while (cause.getCause() != null && cause.getCause() != cause) cause = cause.getCause();
                failures.add(name + (binding != null ? " (" + binding.getSimpleName() + ")" : "") + ": " + cause);
            }
        }
        // Bindings still in the map matched no layout file.
        for (Class<?> binding : bindings.values()) failures.add(binding.getName() + ": no layout");
        // The message gives the count and one line per failure, so only an empty list passes.
        assertTrue(failures.size() + " failures:\n" + String.join("\n", failures), failures.isEmpty());
    }

    /** snake_case layout name to the binding's simple name, as view binding names it. */
    private static String bindingName(String layout) {
        // Splits on underscores and capitalises each part's first letter, leaving the rest as it
        // is: activity_main becomes ActivityMainBinding, and empty parts from doubled or edge
        // underscores add nothing.
        StringBuilder out = new StringBuilder();
        for (String part : layout.split("_")) {
            if (!part.isEmpty()) out.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return out.append("Binding").toString();
    }

    /** The binding classes compiled into the build (any com.solnovan...databinding.*Binding), by simple name. */
    private static Map<String, Class<?>> bindingClasses() throws Exception {
        // R.class lies at com/solnovan/R.class, so three getParentFile calls climb from the file
        // to the classes root that class names are relative to.
        URL r = LayoutBindingsTest.class.getClassLoader().getResource("com/solnovan/R.class");
        File root = new File(r.toURI()).getParentFile().getParentFile().getParentFile();
        Map<String, Class<?>> found = new TreeMap<>();
        try (Stream<Path> files = Files.walk(root.toPath().resolve("com/solnovan"))) {
            for (Path p : (Iterable<Path>) files::iterator) {
                String file = p.getFileName().toString();
                // Only *Binding.class files directly inside a databinding folder count;
                // relativising against the root and turning separators into dots yields the fully
                // qualified name for Class.forName.
                if (p.getParent().endsWith("databinding") && file.endsWith("Binding.class")) {
                    String name = root.toPath().relativize(p).toString().replace(File.separatorChar, '.').replace(".class", "");
                    // Keyed by simple name in a TreeMap, so unmatched bindings are reported in
                    // sorted order, and two bindings sharing a simple name keep only the last one
                    // walked.
                    found.put(file.replace(".class", ""), Class.forName(name));
                }
            }
        }
        return found;
    }
}
