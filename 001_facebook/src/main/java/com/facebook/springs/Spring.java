package com.facebook.springs;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A damped spring that moves a value from where it is to an end value. Its {@link SpringSystem}
 * advances it frame by frame while it moves; its listeners hear when it starts, each step and
 * when it comes to rest.
 */
public class Spring {
  private static final AtomicInteger nextId = new AtomicInteger();
  /** Longest time one frame may advance a spring by, so a stalled frame does not jump. */
  private static final double MAX_FRAME_SECONDS = 0.064;
  /** The physics runs in steps no longer than this. */
  private static final double SOLVER_STEP_SECONDS = 0.001;
  /**
   * At rest means speed and distance to the end value are both at most 0.005, or, with no tension,
   * just speed.
   */
  private static final double REST_SPEED_THRESHOLD = 0.005;
  private static final double REST_DISPLACEMENT_THRESHOLD = 0.005;

  private final SpringSystem springSystem;
  private final String id;
  private final CopyOnWriteArraySet<SimpleSpringListener> listeners =
      new CopyOnWriteArraySet<SimpleSpringListener>();
  /**
   * On the physical scale: tension (40 - 30) * 3.62 + 194 = 230.2, friction (7 - 8) * 3 + 25 = 22.
   */
  private SpringConfig springConfig = SpringConfig.fromOrigamiTensionAndFriction(40.0, 7.0);
  private boolean overshootClampingEnabled;
  private double startValue;
  private double currentValue;
  private double endValue;
  private double velocity;
  /**
   * True once listeners have heard onSpringAtRest; a new move clears it and tells them
   * onSpringActivate.
   */
  private boolean wasAtRest = true;

  Spring(SpringSystem springSystem) {
    this.springSystem = springSystem;
    this.id = "spring:" + nextId.incrementAndGet();
  }

  public String getId() {
    return id;
  }

  public Spring setSpringConfig(SpringConfig springConfig) {
    this.springConfig = springConfig;
    return this;
  }

  /** With clamping on, a spring that passes its end value stops there instead of swinging back. */
  public Spring setOvershootClampingEnabled(boolean enabled) {
    this.overshootClampingEnabled = enabled;
    return this;
  }

  /** Puts the spring at rest at value, its start and end value too, and tells the listeners. */
  public Spring setCurrentValue(double value) {
    // Only onSpringUpdate is called: no activate or at-rest call, and the system is not asked to
    // advance it.
    startValue = value;
    currentValue = value;
    endValue = value;
    velocity = 0;
    for (SimpleSpringListener listener : listeners) {
      listener.onSpringUpdate(this);
    }
    return this;
  }

  /** Sets where the spring moves to from its current value, and starts it moving. */
  public Spring setEndValue(double value) {
    if (endValue == value && isAtRest()) {
      return this;
    }
    // The move's starting point; clamping reads the direction from it.
    startValue = currentValue;
    endValue = value;
    springSystem.activateSpring(id);
    return this;
  }

  /** Stops the spring where it is: that becomes its end value. */
  public Spring setAtRest() {
    endValue = currentValue;
    velocity = 0;
    return this;
  }

  public double getCurrentValue() {
    return currentValue;
  }

  public double getStartValue() {
    return startValue;
  }

  public double getEndValue() {
    return endValue;
  }

  /** Sets the speed the spring moves at, in units a second, and starts it moving. */
  public Spring setVelocity(double velocity) {
    if (velocity == this.velocity) {
      return this;
    }
    this.velocity = velocity;
    springSystem.activateSpring(id);
    return this;
  }

  public boolean currentValueIsApproximately(double value) {
    return Math.abs(currentValue - value) <= REST_DISPLACEMENT_THRESHOLD;
  }

  public boolean isAtRest() {
    return Math.abs(velocity) <= REST_SPEED_THRESHOLD
        && (Math.abs(endValue - currentValue) <= REST_DISPLACEMENT_THRESHOLD
            || springConfig.tension == 0);
  }

  public Spring addListener(SimpleSpringListener listener) {
    listeners.add(listener);
    return this;
  }

  public Spring removeListener(SimpleSpringListener listener) {
    listeners.remove(listener);
    return this;
  }

  /** Whether the spring still moves, or has come to rest and not yet told its listeners. */
  boolean shouldAdvance() {
    // After setAtRest the spring is at rest but its listeners are not yet told; one more advance
    // tells them.
    return !isAtRest() || !wasAtRest;
  }

  /** Moves the spring on by the given time, in seconds, and tells the listeners. */
  void advance(double seconds) {
    boolean atRest = isAtRest();
    if (atRest && wasAtRest) {
      return;
    }
    // A 0.2 s frame moves the spring by only 0.064 s, in 64 solver steps.
    double remaining = Math.min(seconds, MAX_FRAME_SECONDS);
    double tension = springConfig.tension;
    double friction = springConfig.friction;
    while (!atRest && remaining > 0) {
      double step = Math.min(SOLVER_STEP_SECONDS, remaining);
      remaining -= step;
      double acceleration = tension * (endValue - currentValue) - friction * velocity;
      // Velocity first, then the value moves by the new velocity; swapping the two changes the
      // integration.
      velocity += acceleration * step;
      currentValue += velocity * step;
      if (overshootClampingEnabled && tension > 0 && isOvershooting()) {
        currentValue = endValue;
        velocity = 0;
      }
      atRest = isAtRest();
    }
    // With tension the value snaps to the end; without it, the value stops where friction left it.
    if (atRest) {
      if (tension > 0) {
        currentValue = endValue;
      }
      velocity = 0;
    }
    // Order is activate, update, at rest, so listeners see the final value before they hear it
    // stopped.
    if (wasAtRest) {
      wasAtRest = false;
      for (SimpleSpringListener listener : listeners) {
        listener.onSpringActivate(this);
      }
    }
    for (SimpleSpringListener listener : listeners) {
      listener.onSpringUpdate(this);
    }
    if (atRest) {
      wasAtRest = true;
      for (SimpleSpringListener listener : listeners) {
        listener.onSpringAtRest(this);
      }
    }
  }

  private boolean isOvershooting() {
    // A move whose start equals its end never counts as overshooting.
    return (startValue < endValue && currentValue > endValue)
        || (startValue > endValue && currentValue < endValue);
  }
}
