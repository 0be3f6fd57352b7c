/*
 * Checks that the device id holder returns the same non-null id on repeated reads. A second
 * holder, built directly over the same preferences and clock, must return that id too, so the id
 * has to outlive the first holder's instance. Finally, two ordered phone-id request broadcasts
 * must each be answered with the same id by the receivers in the manifest.
 */
package com.facebook.device_id;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.inject.FbInjector;
import com.facebook.phoneid.AbstractPhoneIdRequestReceiver;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UniqueIdForDeviceHolderTest {
  @Test
  public void theDeviceIdIsStableAcrossReadsAndARestartAndAnsweredToARequest() {
    Application app = RuntimeEnvironment.getApplication();
    FbInjector injector = FbInjector.createApplicationInjector(app);
    UniqueIdForDeviceHolder holder = UniqueIdForDeviceHolder.getInstance(injector);
    String id = holder.getDeviceId();
    assertNotNull(id);
    assertEquals(id, holder.getDeviceId());
    // Built with its constructor rather than from the injector, so it shares no in-memory state
    // with the first holder, only the stored preferences.
    UniqueIdForDeviceHolder restarted = new UniqueIdForDeviceHolder(
        FbSharedPreferencesImpl.getInstance(injector), SystemClockMethodAutoProvider.getInstance(injector));
    assertEquals(id, restarted.getDeviceId());

    // The manifest's receiver answers the request, the same on a second ask.
    final List<String> answers = new ArrayList<>();
    // The result receiver of the ordered broadcast. It runs after every other receiver and records
    // the result data they left.
    BroadcastReceiver answer = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        answers.add(getResultData());
      }
    };
    // Asks twice, and both answers must equal the stored id, so answering a request must not make
    // a new id.
    for (int ask = 0; ask < 2; ask++) {
      // Sends an ordered broadcast with no permission and the recording receiver as the final
      // receiver. It passes no scheduler, an initial code of 0, and no initial data or extras.
      app.sendOrderedBroadcast(new Intent(AbstractPhoneIdRequestReceiver.ACTION), null, answer,
          null, 0, null, null);
      // Idling delivers this ask to every receiver, and then to the recording one, before the next
      // ask is sent.
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals(Arrays.asList(id, id), answers);
  }
}
