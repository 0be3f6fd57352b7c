/*
 * Gatekeeper change callback that copies the changed gatekeeper's current state name into the
 * publisher's "rti.mqtt.gk" config namespace.
 */
package com.facebook.rti.orca;

import com.facebook.gk.GatekeeperUtil;
import com.facebook.gk.OnGatekeeperChangeListener;

class MqttConfigMonitorPublisher$2 implements OnGatekeeperChangeListener {
    final MqttConfigMonitorPublisher publisher;

    MqttConfigMonitorPublisher$2(final MqttConfigMonitorPublisher mqttConfigMonitorPublisher) {
        this.publisher = mqttConfigMonitorPublisher;
    }

    public final void onGatekeeperChanged(final GatekeeperUtil gatekeeperUtil, final String s) {
        final String name = gatekeeperUtil.getStateByName(s).name();
        String tag = MqttConfigMonitorPublisher.logTag;
        // The gatekeeper name is the key, so each change overwrites the value init wrote for it,
        // and commit runs per change.
        this.publisher.configProxy.edit("rti.mqtt.gk").putString(s, name).commit();
    }
}
