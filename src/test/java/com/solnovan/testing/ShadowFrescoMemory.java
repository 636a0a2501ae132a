package com.solnovan.testing;

import com.facebook.imagepipeline.memory.MemoryChunkPool;
import com.facebook.imagepipeline.memory.PoolFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Plays the phone's native image library for Fresco's pools: this host has no libimagepipeline, so the
 * pool of native memory chunks is the pool of Java memory chunks Fresco ships for that case.
 */
@Implements(className = "com.facebook.imagepipeline.memory.PoolFactory", isInAndroidSdk = false)
public class ShadowFrescoMemory {
    @RealObject private PoolFactory factory;

    @Implementation
    protected MemoryChunkPool getNativeMemoryChunkPool() {
        return factory.getBufferMemoryChunkPool();
    }
}
