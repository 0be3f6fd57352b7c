/*
 * Ties markers into one sequence: each helper draws one random session id and one sampling
 * decision when it is built. Every MarkerConfig it creates carries that id both as namespace and
 * as a session_id extra, so all markers of a session share the same sampling outcome.
 */
package com.facebook.performancelogger;

import com.facebook.common.identifiers.SafeUUIDGenerator;
import com.google.common.collect.Maps;

import java.util.Map;

import javax.annotation.Nullable;

/**
 * Helper class for creating marker configs that share a session id as namespace and extra.
 */
public class SequenceTrackingLoggerHelper {

	private static String generateSessionId() {
		return SafeUUIDGenerator.randomUUID().toString();
	}

	@Nullable
	private final String parentSessionId;
	private final String sessionId;
	private final boolean sampled;
	private final PerformanceLogger logger;

	public SequenceTrackingLoggerHelper(PerformanceLogger logger, double sampleRate) {
		// With sampleRate 0.25, roughly a quarter of helpers are sampled; a rate of 0 or below
		// never samples, and 1 or above always does.
		this(logger, Math.random() < sampleRate);
	}

	private SequenceTrackingLoggerHelper(PerformanceLogger logger, boolean sampled) {
		this.logger = logger;
		this.sampled = sampled;
		this.sessionId = generateSessionId();
		this.parentSessionId = null;
	}

	public final String getSessionId() {
		return sessionId;
	}

	public final MarkerConfig createMarkerConfig(int markerId, String markerName) {
		MarkerConfig config = new MarkerConfig(markerId, markerName);
		config.setNamespace(sessionId);
		// Since Math.random() is always below 1.0 and never below 0.0, setSampleRate's own draw
		// repeats this helper's decision, unless a running perf test forces sampling.
		config.setSampleRate(sampled ? 1.0 : 0.0);

		final Map<String, String> extras = Maps.newHashMap();
		extras.put("session_id", sessionId);

		if (parentSessionId != null) {
			extras.put("parent_session_id", parentSessionId);
		}

		config.setExtras(extras);
		return config;
	}
}
