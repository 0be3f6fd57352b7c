package com.facebook.device_id;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.inject.FbInjector;
import com.facebook.phoneid.AbstractPhoneIdRequestReceiver;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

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
    UniqueIdForDeviceHolder restarted = new UniqueIdForDeviceHolder(
        FbSharedPreferencesImpl.getInstance(injector), SystemClockMethodAutoProvider.getInstance(injector));
    assertEquals(id, restarted.getDeviceId());

    app.registerReceiver(new DefaultPhoneIdRequestReceiver(),
        new IntentFilter(AbstractPhoneIdRequestReceiver.ACTION));
    final AtomicReference<String> answer = new AtomicReference<>();
    app.sendOrderedBroadcast(new Intent(AbstractPhoneIdRequestReceiver.ACTION), null,
        new BroadcastReceiver() {
          @Override
          public void onReceive(Context context, Intent intent) {
            answer.set(getResultData());
          }
        }, null, 0, null, null);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(id, answer.get());
  }
}
