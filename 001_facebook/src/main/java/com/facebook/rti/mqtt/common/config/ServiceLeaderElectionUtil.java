/*
 * Picks one package to run the push service. Candidates are installed packages that declare a
 * service for FbnsClient.ACTION_INIT and whose signatures match this app's. The candidate with the
 * lowest name in String.compareTo order wins; with no candidates, this app's own package wins.
 */
package com.facebook.rti.mqtt.common.config;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.facebook.rti.push.client.FbnsClient;

import java.util.List;

/**
 * Elects the app that runs the lite push service shared by the maker's apps on the device: of
 * the installed packages signed as this one that have the service, the first by name, which every app works out
 * alike; this app when none has it.
 */
public final class ServiceLeaderElectionUtil {
  private ServiceLeaderElectionUtil() {
  }

  public static String getLeaderPackageName(Context context) {
    String leader = null;
    List<ResolveInfo> services = context.getPackageManager()
        .queryIntentServices(new Intent(FbnsClient.ACTION_INIT), 0);
    if (services != null) {
      for (ResolveInfo service : services) {
        String candidate = service.serviceInfo.packageName;
        // Packages whose signature does not match are skipped. This app is itself a candidate when
        // it declares the service.
        if (context.getPackageManager().checkSignatures(context.getPackageName(), candidate)
            != PackageManager.SIGNATURE_MATCH) {
          continue;
        }
        // compareTo is case-sensitive and lexicographic, e.g. "a.b" beats "a.c".
        if (leader == null || candidate.compareTo(leader) < 0) {
          leader = candidate;
        }
      }
    }
    return leader != null ? leader : context.getPackageName();
  }
}
