/*
 * Ownership categories that pick the possessive wording of photo message notifications.
 */
package com.facebook.moments.ui.notification;

enum PhotoOwnershipType {
  HIS,
  HER,
  YOUR,
  THEIRS ,
  UNKNOWN
}
