/*
 * Assembles an ImagePipelineFactory by gathering fifteen collaborators and passing them to
 * ImagePipelineModule.provideImagePipelineFactory. Among them are decoders, executors, two disk
 * cache configs, pools, a network fetcher and the set of request listeners. getInstance keeps one
 * shared factory for the process, built lazily from the application injector within the singleton
 * scope. get resolves the same collaborators through this provider each time it is called.
 */
package com.facebook.imagepipeline.module;

import android.content.Context;

import com.facebook.common.memory.MemoryManager;
import com.facebook.dialtone.Boolean_IsDialtonePhotoFeatureEnabledMethodAutoProvider;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.instrumentation.DefaultImageCacheStatsTracker;
import com.facebook.imagepipeline.internal.FbCacheKeyFactory;
import com.facebook.imagepipeline.internal.FbExecutorSupplier;
import com.facebook.imagepipeline.internal.FbImageNetworkFetcher;
import com.facebook.imagepipeline.listener.STATICDI_MULTIBIND_PROVIDER$RequestListener;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;

public final class ImagePipelineFactoryMethodAutoProvider
extends AbstractProvider<ImagePipelineFactory> {
    /**
     * Holds the shared factory; it is volatile so that the unlocked null check in getInstance
     * never observes a partly constructed object.
     */
    private static volatile ImagePipelineFactory instance;

    // Creates the shared instance once, inside the singleton scope.
    public static ImagePipelineFactory getInstance(@Nullable InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (ImagePipelineFactoryMethodAutoProvider.class) {
                if (instance == null) {
                    // A null injector leaves the field unset, so until some caller passes an
                    // injector, callers receive null.
                    if (injectorLike != null) {
                        ScopeSet scopeSet = ScopeSet.get();
                        // The scope state is saved before entering the singleton scope and
                        // restored in the outer finally, so the caller's scope is unchanged
                        // whether or not building the factory throws.
                        byte savedState = scopeSet.save();
                        try {
                            SingletonScope scope = (SingletonScope)injectorLike.getInstance(SingletonScope.class);
                            InjectorThreadStack stack = scope.enterScope();
                            try {
                                // Dependencies are resolved from the application injector, not
                                // from the one passed in, so which caller triggers creation does
                                // not change where they come from.
                                instance = createInstance(injectorLike.getApplicationInjector());
                            }
                            finally {
                                SingletonScope.exitScope(stack);
                            }
                        }
                        finally {
                            scopeSet.restoreState(savedState);
                        }
                    }
                }
            }
        }
        return instance;
    }

    private ImagePipelineFactory provideInstance() {
        // The dialtone flag is passed as a provider from createProvider, not as a resolved value.
        // The cache key factory is fetched without any injector. The Context is looked up by class
        // and cast.
        return ImagePipelineModule.provideImagePipelineFactory(AnimatedImageFactoryMethodAutoProvider.getInstance(this), FbCacheKeyFactory.getInstance(), (Context)this.getInstance(Context.class), FbExecutorSupplier.getInstance(this), DefaultImageCacheStatsTracker.getInstance(this), ImageDecoderMethodAutoProvider.getInstance(this), Boolean_IsDialtonePhotoFeatureEnabledMethodAutoProvider.createProvider(this), DiskCacheConfig_MainImageFileCacheMethodAutoProvider.getInstance(this), MemoryManager.getInstance(this), FbImageNetworkFetcher.getInstance(this), PlatformBitmapFactoryMethodAutoProvider.getInstance(this), PoolFactoryMethodAutoProvider.getInstance(this), DiskCacheConfig_ProfileThumbnailImageFileCacheMethodAutoProvider.getInstance(this), ProgressiveJpegConfigMethodAutoProvider.getInstance(this), STATICDI_MULTIBIND_PROVIDER$RequestListener.getSet(this));
    }

    private static ImagePipelineFactory createInstance(InjectorLike injectorLike) {
        return ImagePipelineModule.provideImagePipelineFactory(AnimatedImageFactoryMethodAutoProvider.getInstance(injectorLike), FbCacheKeyFactory.getInstance(), (Context)injectorLike.getInstance(Context.class), FbExecutorSupplier.getInstance(injectorLike), DefaultImageCacheStatsTracker.getInstance(injectorLike), ImageDecoderMethodAutoProvider.getInstance(injectorLike), Boolean_IsDialtonePhotoFeatureEnabledMethodAutoProvider.createProvider(injectorLike), DiskCacheConfig_MainImageFileCacheMethodAutoProvider.getInstance(injectorLike), MemoryManager.getInstance(injectorLike), FbImageNetworkFetcher.getInstance(injectorLike), PlatformBitmapFactoryMethodAutoProvider.getInstance(injectorLike), PoolFactoryMethodAutoProvider.getInstance(injectorLike), DiskCacheConfig_ProfileThumbnailImageFileCacheMethodAutoProvider.getInstance(injectorLike), ProgressiveJpegConfigMethodAutoProvider.getInstance(injectorLike), STATICDI_MULTIBIND_PROVIDER$RequestListener.getSet(injectorLike));
    }

    @Override
    public final Object get() {
        // get builds through provideInstance with this provider as the injector, and it never
        // reads or sets the cached instance field.
        return this.provideInstance();
    }
}
