/*
 * Provides the shared NativeStoreBridge to the injection framework by handing each lookup to
 * NativeStoreBridge.getInstance with the given injector.
 */
package com.facebook.moments.data.xplat;

import com.facebook.inject.AbstractSingletonScopeProvider;
import com.facebook.inject.InjectorLike;

public final class NativeStoreBridgeProvider extends AbstractSingletonScopeProvider {
    NativeStoreBridgeProvider(InjectorLike injector, boolean contextAware) {
        super(injector, contextAware);
    }

    protected final NativeStoreBridge onGetInstance(InjectorLike injector) {
        return NativeStoreBridge.getInstance(injector);
    }
}
