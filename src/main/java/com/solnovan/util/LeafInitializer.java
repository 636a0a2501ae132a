package com.solnovan.util;

import androidx.startup.Initializer;

import java.util.ArrayList;
import java.util.List;

/**
 * App Startup initializer. Implementations can delegate dependencies() to DefaultImpls, which
 * returns a new empty list on every call.
 */
public interface LeafInitializer<T> extends Initializer<T> {
    @Override
    List<Class<? extends Initializer<?>>> dependencies();

    // Leaf initializers depend on no other initializer
    final class DefaultImpls {
        public static <T> List<Class<? extends Initializer<?>>> dependencies(LeafInitializer<T> initializer) {
            return new ArrayList<>();
        }
    }
}
