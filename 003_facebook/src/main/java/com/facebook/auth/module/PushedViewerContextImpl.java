/*
 * Serves as the handle for a pushed viewer context: it keeps the manager and the pushed context so
 * that close can undo that push on the manager's stack.
 */
package com.facebook.auth.module;

import com.facebook.auth.viewercontext.PushedViewerContext;
import com.facebook.auth.viewercontext.ViewerContext;

class PushedViewerContextImpl implements PushedViewerContext {
    final ViewerContextManagerImpl viewerContextManager;
    final ViewerContext viewerContext;

    PushedViewerContextImpl(ViewerContextManagerImpl viewerContextManager, ViewerContext viewerContext) {
        this.viewerContextManager = viewerContextManager;
        this.viewerContext = viewerContext;
    }

    // Pops the pushed context, but only if it is still the current one.
    public void close() {
        // The match is by user ID, not by identity, so if a newer context for the same user sits
        // on top, it passes the check and is the one popped.
        if (this.viewerContextManager.getViewerContext().getUserId().equals(this.viewerContext.getUserId())) {
            this.viewerContextManager.popViewerContext();
            return;
        }
        throw new IllegalStateException("Attempting to close a PushedViewerContext while  another was pushed");
    }
}
