/*
 * Eight sync interface constants, with UNDEFINED first at ordinal 0.
 */
package com.facebook.moments.model.xplat;

public enum SyncXPlatSyncInterface {
  UNDEFINED,
  STACK,
  SEE_ALL,
  PERMALINK,
  PHOTOS_OF,
  SEE_ALL_PICKER,
  PERMALINK_PICKER,
  COPY_TO,
}
