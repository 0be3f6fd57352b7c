/*
 * Decides which viewer context applies to the calling thread and lets callers change it for a
 * while. A per-thread stack of pushed contexts takes first place, then a single override shared by
 * all threads, then the context held in the auth data store. A push adds to the stack and returns
 * a handle whose close pops it, so pushes and closes must nest on the same thread. getInstance
 * creates one manager per Android context on first use and keeps it in that context's property
 * bag.
 */
package com.facebook.auth.module;

import android.app.Application;
import android.content.Context;

import com.facebook.auth.datastore.AuthDataStore;
import com.facebook.auth.datastore.impl.LoggedInUserSessionManager;
import com.facebook.auth.viewercontext.PushedViewerContext;
import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.auth.viewercontext.ViewerContextManager;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.inject.ContextScope;
import com.facebook.inject.FbInjector;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.NoSuchElementException;

public class ViewerContextManagerImpl implements ViewerContextManager {
    private final Context context;
    private final AuthDataStore authDataStore;
    /**
     * Each thread gets its own empty list on first use, so a push on one thread is invisible to
     * the others; the last element is the top.
     */
    private ThreadLocal<List<ViewerContext>> viewerContextStack = new ThreadLocal<List<ViewerContext>>() {
        @Override
        protected List<ViewerContext> initialValue() {
            return Lists.newArrayList();
        }
    };
    /**
     * Unlike the stack, these two are plain instance fields that every thread sees.
     */
    private ViewerContext overriddenViewerContext;
    private ViewerContext originalViewerContext;

    public ViewerContextManagerImpl(AuthDataStore authDataStore, Context appContext) {
        this.authDataStore = authDataStore;
        this.context = appContext;
    }

    /**
     * The manager of the injector's context (an activity), made once per context over the
     * logged-in user's store; the application's own for the application injector.
     */
    public static ViewerContextManagerImpl getInstance(FbInjector injector) {
        Context scopeContext = injector.getContext();
        Context context = scopeContext != null
            ? scopeContext
            : injector.getApplicationInjector().getInstance(Context.class);
        PropertyBag bag = ContextScope.getPropertyBag(context);
        // Locking the bag keeps two threads from each creating a manager for the same context.
        synchronized (bag) {
            ViewerContextManagerImpl manager =
                (ViewerContextManagerImpl) bag.getProperty(ViewerContextManagerImpl.class);
            if (manager == null) {
                manager = new ViewerContextManagerImpl(
                    LoggedInUserSessionManager.getInstance(injector), context);
                bag.setProperty(ViewerContextManagerImpl.class, manager);
            }
            return manager;
        }
    }

    private ViewerContext getStoredViewerContext() {
        return this.authDataStore.getViewerContext();
    }

    @Override
    public final ViewerContext getOverriddenViewerContext() {
        return this.overriddenViewerContext;
    }

    @Override
    public final ViewerContext getOriginalViewerContext() {
        return this.originalViewerContext;
    }

    @Override
    public final void setOverriddenViewerContext(ViewerContext viewerContext) {
        // Overrides are refused when the manager belongs to the application context, so only
        // managers for other contexts can carry one.
        Preconditions.checkState(!(this.context instanceof Application), "Cannot override viewer context on the application context");
        this.overriddenViewerContext = viewerContext;
    }

    // The first context ever returned here is remembered as the original one.
    @Override
    public final ViewerContext getViewerContext() {
        ViewerContext viewerContext = computeViewerContext();
        // Whatever the first call yields is kept, even a pushed or overridden context, and later
        // calls never replace it.
        if (this.originalViewerContext == null) {
            this.originalViewerContext = viewerContext;
        }
        return viewerContext;
    }

    public final ViewerContext getNonStoreViewerContext() {
        ViewerContext vc = getViewerContext();
        // This is a reference comparison: a context equal to the store's but held in a different
        // object still counts as non-store and is returned.
        if (vc == getStoredViewerContext()) {
            return null;
        }
        return vc;
    }

    // Top of this thread's pushed stack, else the override, else the stored context.
    private ViewerContext computeViewerContext() {
        List<ViewerContext> stack = this.viewerContextStack.get();
        if (!stack.isEmpty()) {
            return stack.get(stack.size() - 1);
        }
        if (this.overriddenViewerContext != null) {
            return this.overriddenViewerContext;
        }
        return getStoredViewerContext();
    }

    @Override
    public final PushedViewerContext pushViewerContext(ViewerContext viewerContext) {
        // A null push leaves the stack untouched and returns the shared NO_OP handle rather than
        // one whose close would pop.
        if (viewerContext == null) {
            return PushedViewerContext.NO_OP;
        }
        this.viewerContextStack.get().add(viewerContext);
        return new PushedViewerContextImpl(this, viewerContext);
    }

    @Override
    public final void popViewerContext() {
        List<ViewerContext> stack = this.viewerContextStack.get();
        // A pop with nothing pushed on this thread throws, for example a pop made from a thread
        // other than the one that pushed.
        if (stack.isEmpty()) {
            throw new NoSuchElementException();
        }
        stack.remove(stack.size() - 1);
    }
}
