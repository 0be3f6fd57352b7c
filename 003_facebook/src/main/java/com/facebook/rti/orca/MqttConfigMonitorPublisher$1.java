/*
 * Fixed set of the two gatekeeper names whose states the publisher mirrors.
 */
package com.facebook.rti.orca;

import java.util.HashSet;

final class MqttConfigMonitorPublisher$1 extends HashSet<String> {
    MqttConfigMonitorPublisher$1() {
        this.add("android_fbnslite_token_registration");
        this.add("android_fbnslite_shared_token_registration");
    }
}
