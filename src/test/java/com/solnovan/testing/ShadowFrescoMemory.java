package com.solnovan.testing;

import com.facebook.imageformat.ImageFormat;
import com.facebook.imagepipeline.memory.MemoryChunkPool;
import com.facebook.imagepipeline.memory.PoolFactory;
import com.facebook.imagepipeline.transcoder.ImageTranscoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Plays the phone's native image library for Fresco's pools: this host has no libimagepipeline, so the
 * pool of native memory chunks is the pool of Java memory chunks Fresco ships for that case. Nor has it
 * native-imagetranscoder: {@link Transcoder} leaves Fresco its Java transcoder to resize a photo.
 */
@Implements(className = "com.facebook.imagepipeline.memory.PoolFactory", isInAndroidSdk = false)
public class ShadowFrescoMemory {
    @RealObject private PoolFactory factory;

    @Implementation
    protected MemoryChunkPool getNativeMemoryChunkPool() {
        return factory.getBufferMemoryChunkPool();
    }

    @Implements(className = "com.facebook.imagepipeline.transcoder.MultiImageTranscoderFactory", isInAndroidSdk = false)
    public static class Transcoder {
        @Implementation
        protected ImageTranscoder getNativeImageTranscoder(ImageFormat format, boolean resizingEnabled) {
            return null;
        }
    }
}
