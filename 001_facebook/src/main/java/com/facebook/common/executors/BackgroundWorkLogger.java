package com.facebook.common.executors;

/** Handed to the executors that run background work, which report to it. */
public interface BackgroundWorkLogger {
}
