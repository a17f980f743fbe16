package com.lorneria.bblh;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import com.lorneria.bblh.config.HelpConfig;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import adserver.AdServer;

/**
 * The start under Robolectric, the app's host here (not a test): opens MainActivity as a
 * signed-in user with the ad server stand-in on 127.0.0.1, then prints what csjad shows and what
 * the server got.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
  @Test
  public void start() throws Exception {
    AdServer server = new AdServer(0, Map.of("10002/1/22", "102388500"));
    HelpConfig.adhost = server.url();
    HelpConfig.islogin = true;
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    ViewGroup csjad = activity.findViewById(R.id.csjad);
    for (int i = 0; i < 200 && server.requests.size() < 2; i++) {
      Thread.sleep(50);
      shadowOf(getMainLooper()).idle();
    }
    System.out.println("csjad shows: "
        + (csjad.getChildCount() == 0 ? "nothing" : "ad " + ((TextView) csjad.getChildAt(0)).getText()));
    System.out.println("ad server got: " + server.requests);
    server.stop();
  }
}
