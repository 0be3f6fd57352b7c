/*
 * Drives registered springs from display frame callbacks. Springs are kept by id, and activating
 * one puts it in a concurrent active set; if the system was idle, activation also posts the frame
 * callback to the choreographer. Each doFrame takes the elapsed milliseconds from the clock and
 * advances each active spring that still wants to move. Springs that no longer want to move are
 * dropped, and the callback is reposted only while some spring remains active. The idle flag and
 * lastFrameTime together mark whether a frame loop is running, and both reset when the active set
 * empties.
 */
package com.facebook.springs;

import com.facebook.common.collect.ReentrantCallback;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.ui.choreographer.ChoreographerWrapper;
import com.facebook.ui.choreographer.DefaultChoreographerWrapper;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;
import com.google.common.collect.Sets;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;

/**
 * SpringSystem is a set of Springs that all run on the same physics
 * beat loop.
 */
public class SpringSystem {

    /**
     * Lookup table for activateSpring. Ids must be unique, because registerSpring rejects a
     * duplicate.
     */
    private final Map<String, Spring> springsById =
            new HashMap<String, Spring>();
    /**
     * Backed by a ConcurrentHashMap, so stepSprings can remove entries while iterating without a
     * ConcurrentModificationException.
     */
    private final Set<Spring> activeSprings =
            Sets.newSetFromMap(new ConcurrentHashMap<Spring, Boolean>());
    /**
     * -1 means no frame has run since the last idle reset. doFrame then substitutes the current
     * time minus one, so the first frame steps by 1 ms rather than by the raw clock reading.
     */
    private long lastFrameTime = -1;
    private final Clock clock;
    private final ChoreographerWrapper choreographer;
    private final SpringSystemFrameCallbackWrapper frameCallback;
    private ReentrantCallback frameCallbacks =
            new ReentrantCallback();
    /**
     * Starts true so that the first activateSpring call posts the frame callback.
     */
    private boolean idle = true;

    public static SpringSystem getInstance(final InjectorLike injector) {
        return createFromInjector(injector);
    }

    private static SpringSystem
            createFromInjector(final InjectorLike injector) {
        return new SpringSystem(
            SystemClockMethodAutoProvider.getInstance(injector),
            DefaultChoreographerWrapper.getInstance(injector),
            SpringSystemFrameCallbackWrapper.getInstance());
    }

    @Inject
    public SpringSystem(
            Clock clock,
            ChoreographerWrapper choreographer,
            SpringSystemFrameCallbackWrapper frameCallback) {
        this.clock = clock;
        this.choreographer = choreographer;
        this.frameCallback = frameCallback;
        // Hands this system to the callback wrapper before activateSpring can post it for any
        // frame.
        this.frameCallback.setSpringSystem(this);
    }

    /**
     * @return Whether or not the SpringSystem is currently idle. A SpringSystem is idle when it has
     *     no springs that are currently animating.
     */
    private boolean isIdle() {
      return idle;
    }

    /**
     * Creates a new spring that is registered with the spring system.
     */
    public final Spring createSpring() {
        // The new spring is only registered here. It takes part in frames only after
        // activateSpring is called with its id.
        final Spring spring = new Spring(this);
        this.registerSpring(spring);
        return spring;
    }

    /**
     * Add a spring to this SpringSystem
     */
    @VisibleForTesting
    private void registerSpring(Spring spring) {
        Preconditions.checkNotNull(spring);
        // A duplicate id throws IllegalStateException and leaves the existing entry in place.
        Preconditions.checkState(!this.springsById.containsKey(spring.getId()));
        this.springsById.put(spring.getId(), spring);
    }

    @Deprecated
    @VisibleForTesting
    public final void removeSpring(Spring spring) {
        Preconditions.checkNotNull(spring);
        // Removed from both collections, so a later activateSpring with this id fails the null
        // check.
        this.activeSprings.remove(spring);
        this.springsById.remove(spring.getId());
    }

    @VisibleForTesting
    private void stepSprings(long ms) {
        // Iteration over the concurrent set is weakly consistent. A spring added during this loop
        // may or may not be stepped in this frame.
        for (final Spring spring : this.activeSprings) {
            if (spring.shouldAdvance()) {
                // Converts milliseconds to seconds; for example, a 16 ms frame advances each
                // spring by 0.016.
                spring.advance(ms / 1000.0);
            } else {
                // A spring that no longer wants to advance leaves the active set and returns only
                // through activateSpring.
                this.activeSprings.remove(spring);
            }
        }
    }

    @VisibleForTesting
    public final void doFrame() {
      final long time = this.clock.now();
      // Example: if the clock reads 5000 on the first frame, lastFrameTime becomes 4999 and the
      // elapsed time is 1 ms.
      if (this.lastFrameTime == -1) {
        this.lastFrameTime = time - 1;
      }
      final long ellapsedMillis = time - this.lastFrameTime;
      lastFrameTime = time;
      for (final Object callback : frameCallbacks) {
      }
      stepSprings(ellapsedMillis);
      // Shares this lock with activateSpring. A concurrent activation is then either counted here,
      // or it sees idle set to true and posts a fresh callback.
      synchronized (this) {
        if (activeSprings.size() == 0) {
          this.idle = true;
          this.lastFrameTime = -1;
        }
      }
      for (final Object callback : frameCallbacks) {
      }
      // Clears any pending post and reposts only while springs stay active, so the loop stops by
      // itself once the system is idle.
      this.choreographer.removeFrameCallback(this.frameCallback);
      if (!idle) {
        this.choreographer.postFrameCallback(this.frameCallback);
      }
    }

    @VisibleForTesting
    public final void activateSpring(String springId) {
        final Spring spring = this.springsById.get(springId);
        // An unknown id throws NullPointerException with this message.
        Preconditions.checkNotNull(
            spring,
            "Tried to activate Spring with id " + springId + " not registered to SpringSystem.");
      synchronized (this) {
        this.activeSprings.add(spring);
        // Only the change from idle to busy posts a callback. While a loop is running, the next
        // frame picks up the added spring.
        if (isIdle()) {
          this.idle = false;
          this.choreographer.postFrameCallback(this.frameCallback);
        }
      }
    }

}
