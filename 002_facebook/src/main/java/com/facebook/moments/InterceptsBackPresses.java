package com.facebook.moments;

/**
 * A callback for an object that may "intercept" backpresses.
 *
 * If the object has consumed the event, it should return true
 * to prevent the default behavior. Otherwise, it should
 * return false to allow another implementation to process it.
 */
public abstract interface InterceptsBackPresses {
    /**
     * Returns true when the press was consumed, which stops the activity's default back handling.
     */
    boolean interceptBackPress();
}
