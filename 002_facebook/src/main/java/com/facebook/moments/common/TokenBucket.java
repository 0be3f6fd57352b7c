package com.facebook.moments.common;

import com.facebook.common.time.Clock;

import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;

/**
 * Token bucket for {@link RateLimitExecutor}: holds up to a capacity of tokens, refilled at a
 * steady rate; each permitted run takes one token. The bucket starts full.
 */
@ThreadSafe
public class TokenBucket {
  private final double tokensPerMilli;
  private final int capacity;
  private final Clock clock;

  @GuardedBy("this")
  private double tokens;
  @GuardedBy("this")
  private long lastRefill;

  public TokenBucket(double permitsPerSecond, int capacity, Clock clock) {
    this.tokensPerMilli = permitsPerSecond / 1000.0;
    this.capacity = capacity;
    this.clock = clock;
    this.tokens = capacity;
    this.lastRefill = clock.now();
  }

  /** Takes one token if there is one. */
  public synchronized boolean tryConsume() {
    long now = clock.now();
    // Refills for the time passed, capped at capacity; a clock that goes back adds nothing. At 2
    // permits/s, 300 ms adds 0.6.
    tokens = Math.min(capacity, tokens + Math.max(0, now - lastRefill) * tokensPerMilli);
    lastRefill = now;
    // Fractions build up between calls, but a run needs one whole token.
    if (tokens < 1.0) {
      return false;
    }
    tokens -= 1.0;
    return true;
  }
}
