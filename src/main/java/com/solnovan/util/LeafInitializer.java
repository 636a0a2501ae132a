package com.solnovan.util;

import androidx.startup.Initializer;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * App Startup initializer. dependencies() delegates to DefaultImpls, which returns a new empty list
 * on every call.
 */
public interface LeafInitializer extends Initializer<Unit> {
    @Override
    default List<Class<? extends Initializer<?>>> dependencies() {
        return DefaultImpls.dependencies(this);
    }

    // Leaf initializers depend on no other initializer
    final class DefaultImpls {
        public static List<Class<? extends Initializer<?>>> dependencies(LeafInitializer initializer) {
            return new ArrayList<>();
        }
    }
}
