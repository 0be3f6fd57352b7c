/*
 * Hook run when a pill is shown at the top edge, letting its owner reorder views.
 */
package com.facebook.moments.ui.affordancepill;

public interface SyncTabAffordancePillView$BringToBackCallback {

    void onBringToBack();

  }
