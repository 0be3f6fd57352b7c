/*
 * Converts geocoding cache entries to and from stored form: values are locality strings kept as
 * UTF-8 bytes, and keys are locations written as two fixed-point coordinates joined by a colon.
 * serializeKey and deserializeKey undo each other up to five decimal places. A key that cannot be
 * parsed comes back as a location marked as having none, not as an exception.
 */
package com.facebook.moments.data.geocoder;

import com.facebook.moments.data.kvcache.KVCacheEntrySerializer;
import com.facebook.moments.model.xplat.generated.SyncXPlatLocation;

import javax.annotation.Nullable;

public class GeocodingEntrySerializer implements KVCacheEntrySerializer {

  @Override
  @Nullable
  public final byte[] serializeValue(@Nullable Object value) {
    return toUtf8Bytes((String) value);
  }

  @Override
  @Nullable
  public final Object deserializeValue(@Nullable byte[] bytes) {
    return fromUtf8Bytes(bytes);
  }

  @Override
  public final String serializeKey(Object key) {
    SyncXPlatLocation syncXPlatLocation = (SyncXPlatLocation) key;
    return encodeCoordinate(syncXPlatLocation.getLatitude()) + ":" + encodeCoordinate(syncXPlatLocation.getLongitude());
  }

  @Override
  public final Object deserializeKey(String key) {
    SyncXPlatLocation location;
    try {
      // If the separator is missing, indexOf gives -1 and substring throws, so the catch below
      // returns a location with hasLocation false; a non-numeric part fails the same way.
      int colonIndex = key.indexOf(58);
      double latitude = decodeCoordinate(key.substring(0, colonIndex));
      double longitude = decodeCoordinate(key.substring(colonIndex + 1));
      location = SyncXPlatLocation.newBuilder().setLatitude(latitude).setLongitude(longitude).build();
    } catch (Exception e) {
      location = SyncXPlatLocation.newBuilder().setHasLocation(false).build();
    }
    return location;
  }

  // Coordinates are stored as fixed-point integers with five decimal places.
  private static String encodeCoordinate(double coordinate) {
    // Rounds to the nearest 1e-5 degree, e.g. 37.774929 times 100000 is 3777492.9, which rounds to
    // "3777493" and decodes back as 37.77493.
    return Long.toString(Math.round(100000.0d * coordinate));
  }

  private static double decodeCoordinate(String encoded) {
    return ((double) Long.valueOf(encoded).longValue()) / 100000.0d;
  }

  @Nullable
  private static byte[] toUtf8Bytes(@Nullable String text) {
    // A null input, or an encoding failure swallowed below, leaves null as the result.
    byte[] bytes = null;
    if (text != null) {
      try {
        bytes = text.getBytes("UTF-8");
      } catch (Exception e) {
      }
    }
    return bytes;
  }

  @Nullable
  private static String fromUtf8Bytes(@Nullable byte[] bytes) {
    String text = null;
    if (bytes != null) {
      try {
        text = new String(bytes, "UTF-8");
      } catch (Exception e) {
      }
    }
    return text;
  }
}
