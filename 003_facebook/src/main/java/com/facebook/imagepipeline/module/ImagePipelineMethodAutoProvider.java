/*
 * Exposes the ImagePipeline in three ways: through getInstance, which keeps one shared pipeline,
 * through get, and through the handle from getLazy. getInstance and get both pass the shared
 * ImagePipelineFactory to ImagePipelineModule.provideImagePipeline. Creating the pipeline
 * therefore first forces the factory singleton to exist.
 */
package com.facebook.imagepipeline.module;

import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;

public final class ImagePipelineMethodAutoProvider
extends AbstractProvider<ImagePipeline> {
    private static volatile ImagePipeline instance;

    // Creates the shared instance once, inside the singleton scope.
    public static ImagePipeline getInstance(@Nullable InjectorLike injectorLike) {
        // This is the same double-checked pattern as for the factory: the volatile field is read
        // without the lock and then rechecked inside it, so only one thread builds the pipeline.
        if (instance == null) {
            synchronized (ImagePipelineMethodAutoProvider.class) {
                if (instance == null) {
                    if (injectorLike != null) {
                        ScopeSet scopeSet = ScopeSet.get();
                        byte savedState = scopeSet.save();
                        try {
                            SingletonScope scope = (SingletonScope)injectorLike.getInstance(SingletonScope.class);
                            InjectorThreadStack stack = scope.enterScope();
                            try {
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

    /**
     * Returns a new Lazy handle on each call, wrapping the given injector.
     */
    public static Lazy<ImagePipeline> getLazy(InjectorLike injectorLike) {
        return new Provider_ImagePipelineMethodAutoProvider__com_facebook_imagepipeline_core_ImagePipeline__INJECTED_BY_TemplateInjector(injectorLike);
    }

    private ImagePipeline provideInstance() {
        // Even on this per-call path the factory comes from its singleton getInstance, so every
        // pipeline produced here shares that one factory.
        return ImagePipelineModule.provideImagePipeline(ImagePipelineFactoryMethodAutoProvider.getInstance(this));
    }

    private static ImagePipeline createInstance(InjectorLike injectorLike) {
        return ImagePipelineModule.provideImagePipeline(ImagePipelineFactoryMethodAutoProvider.getInstance(injectorLike));
    }

    @Override
    public final Object get() {
        return this.provideInstance();
    }
}
