/*
 * Builds version 4 UUIDs from one shared SecureRandom: it fills 16 bytes under a lock, sets the
 * version and variant bits, and packs the bytes big-endian into the two longs of UUID.
 */
package com.facebook.common.identifiers;

import java.security.SecureRandom;
import java.util.UUID;

/** Makes random (version 4) UUIDs from one shared secure random source. */
public final class SafeUUIDGenerator {
  private static final SecureRandom RANDOM = new SecureRandom();

  private SafeUUIDGenerator() {
  }

  public static UUID randomUUID() {
    byte[] bytes = new byte[16];
    synchronized (RANDOM) {
      RANDOM.nextBytes(bytes);
    }
    // Sets version 4 in the high nibble, so 0xA7 becomes 0x47, and the RFC 4122 variant bits 10 in
    // byte 8.
    bytes[6] = (byte) ((bytes[6] & 0x0f) | 0x40);
    bytes[8] = (byte) ((bytes[8] & 0x3f) | 0x80);
    long most = 0;
    long least = 0;
    for (int i = 0; i < 8; i++) {
      most = (most << 8) | (bytes[i] & 0xff);
      least = (least << 8) | (bytes[i + 8] & 0xff);
    }
    return new UUID(most, least);
  }
}
