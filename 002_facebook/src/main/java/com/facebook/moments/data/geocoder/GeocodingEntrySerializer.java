package com.facebook.moments.data.geocoder;

import com.facebook.moments.data.kvcache.KVCacheEntrySerializer;
import com.facebook.moments.model.xplat.generated.SyncXPlatLocation;

import javax.annotation.Nullable;

public class GeocodingEntrySerializer implements KVCacheEntrySerializer {

  @Override
  @Nullable
  public final byte[] serializeValue(@Nullable Object obj) {
    return toUtf8Bytes((String) obj);
  }

  @Override
  @Nullable
  public final Object deserializeValue(@Nullable byte[] bArr) {
    return fromUtf8Bytes(bArr);
  }

  @Override
  public final String serializeKey(Object obj) {
    SyncXPlatLocation syncXPlatLocation = (SyncXPlatLocation) obj;
    // The key is both coordinates in fixed point joined by ':', e.g. 37.42200, -122.08400 gives
    // "3742200:-12208400". Locations that round to the same values share one entry.
    return encodeCoordinate(syncXPlatLocation.getLatitude()) + ":" + encodeCoordinate(syncXPlatLocation.getLongitude());
  }

  @Override
  public final Object deserializeKey(String str) {
    SyncXPlatLocation location;
    try {
      // 58 is ':'. The split is at the first colon, and an encoded latitude never contains one.
      int indexOf = str.indexOf(58);
      double decodeCoordinate = decodeCoordinate(str.substring(0, indexOf));
      double decodeCoordinate2 = decodeCoordinate(str.substring(indexOf + 1));
      location = SyncXPlatLocation.newBuilder().setLatitude(decodeCoordinate).setLongitude(decodeCoordinate2).build();
    } catch (Exception e) {
      location = SyncXPlatLocation.newBuilder().setHasLocation(false).build();
    }
    return location;
  }

  // Coordinates are stored as fixed-point integers with five decimal places.
  private static String encodeCoordinate(double d) {
    // This rounds to the nearest long, e.g. 1.234567 becomes 123457.
    return Long.toString(Math.round(100000.0d * d));
  }

  private static double decodeCoordinate(String str) {
    return ((double) Long.valueOf(str).longValue()) / 100000.0d;
  }

  @Nullable
  private static byte[] toUtf8Bytes(@Nullable String str) {
    byte[] bArr = null;
    if (str != null) {
      try {
        bArr = str.getBytes("UTF-8");
      } catch (Exception e) {
      }
    }
    return bArr;
  }

  @Nullable
  private static String fromUtf8Bytes(@Nullable byte[] bArr) {
    String str = null;
    if (bArr != null) {
      try {
        str = new String(bArr, "UTF-8");
      } catch (Exception e) {
      }
    }
    return str;
  }
}
