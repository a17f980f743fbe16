/*
 * Robolectric tests that start MainActivity against a local AdServer. They check what happens at
 * start and on show, click, dislike, destroy, sign-out and server failure, using the SDK's log
 * lines, the view tree, the record table and the server's request list. AsyncTask work waits on a
 * paused executor, so settle alternates between idling the main looper and draining that executor
 * until both are quiet. setUp resets static fields so each test begins as a fresh process would.
 */
package com.lorneria.bblh;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.provider.Settings;
import android.widget.TextView;

import com.bytedance.msdk.api.format.TTNativeAdView;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.lorneria.bblh.ad.GMAdManagerHolder;
import com.lorneria.bblh.config.HelpConfig;
import com.lorneria.bblh.db.DBHelper;
import com.lorneria.bblh.utils.HelperUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import adserver.AdServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  private static final String UNIT = "102388500";
  /**
   * This is what the server should record for the shown ad. The tid is 1 because each test gets a
   * new server, and the ecpm and platform are the values the native ad reports.
   */
  private static final String SHOWN = "tid=1 ecpm=100 platformname=standin";
  /**
   * Holds AsyncTask work until runAll, so a request's answer arrives only when settle or a test
   * drains it.
   */
  private final PausedExecutorService background = new PausedExecutorService();
  private AdServer server;

  @Before
  public void setUp() throws Exception {
    // Port 0 lets the system pick a free port, and url() gives the real one. Only class 10002,
    // channel 1 and type 22 have a unit.
    server = new AdServer(0, Map.of("10002/1/22", UNIT));
    HelpConfig.adhost = server.url();
    HelpConfig.islogin = true;
    // This must run before the activity starts so that its requests queue on the paused executor
    // instead of running straight away.
    ShadowPausedAsyncTask.overrideExecutor(background);
    // Statics survive from test to test: each test starts as a new process would.
    set(GMAdManagerHolder.class, "sInit", false);
    set(GMMediationAdSdk.class, "configLoaded", false);
    set(GMMediationAdSdk.class, "callbacks", new ArrayList<>());
    set(DBHelper.class, "instance", null);
  }

  @After
  public void tearDown() {
    server.stop();
  }

  /**
   * Writes a static field through reflection, private ones included, and a null value clears it.
   */
  private static void set(Class<?> type, String name, Object value) throws Exception {
    Field field = type.getDeclaredField(name);
    field.setAccessible(true);
    field.set(null, value);
  }

  /** Runs the main thread and the requests until neither has work left. */
  private void settle() {
    // Idling runs posted SDK callbacks that may start requests. Each drained request posts its
    // onPostExecute, which may start more, so the loop stops only when runAll finds nothing left.
    do {
      shadowOf(getMainLooper()).idle();
    } while (background.runAll() > 0);
  }

  private ActivityController<MainActivity> start() {
    // setup takes the activity through the lifecycle to visible, which attaches the views to a
    // window; settle then finishes the loads.
    ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
    settle();
    return app;
  }

  private static TTNativeAdView csjad(ActivityController<MainActivity> app) {
    return app.get().findViewById(R.id.csjad);
  }

  private static String shownUnit(ActivityController<MainActivity> app) {
    return ((TextView) csjad(app).getChildAt(0)).getText().toString();
  }

  /**
   * Returns the messages logged under the SDK's tag that begin with prefix, in the order they were
   * logged.
   */
  private static List<String> sdkLogs(String prefix) {
    return ShadowLog.getLogsForTag("GMMediationAdSdk").stream().map(item -> item.msg)
        .filter(msg -> msg.startsWith(prefix)).collect(Collectors.toList());
  }

  @Test
  public void startInitializesSdkOnce() {
    // The expected did below is this ANDROID_ID value.
    Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
        Settings.Secure.ANDROID_ID, "a1b2c3");
    MainActivity activity = start().get();
    // A second init after start must log nothing new, so the list holds only one initialize line.
    GMAdManagerHolder.init(activity);
    assertEquals(List.of("initialize appId=5409058 appName=" + activity.getString(R.string.app_name)
        + " did=a1b2c3 localConfig={}"), sdkLogs("initialize"));
  }

  @Test
  public void startPreloadsRewardAndInterstitialSlots() {
    start();
    assertEquals(List.of("preload GMAdSlotRewardVideo[102388703] GMAdSlotInterstitialFull[102388704]"),
        sdkLogs("preload"));
  }

  @Test
  @Config(qualifiers = "xhdpi")
  public void expressAdOfServerUnitFillsContainerWidth() {
    ActivityController<MainActivity> app = start();
    assertEquals(UNIT, shownUnit(app));
    int containerWidth = app.get().findViewById(R.id.adview).getWidth();
    // Layout must have run, because with a width of 0 the equality below would prove nothing.
    assertTrue(containerWidth > 0);
    assertEquals(containerWidth, csjad(app).getChildAt(0).getLayoutParams().width);
  }

  @Test
  public void shownAdIsStoredAndReported() {
    MainActivity activity = start().get();
    Cursor cursor = DBHelper.getInstance(activity).getReadableDatabase()
        .rawQuery("SELECT key, value FROM record ORDER BY key", null);
    List<String> records = new ArrayList<>();
    while (cursor.moveToNext()) {
      records.add(cursor.getString(0) + "=" + cursor.getString(1));
    }
    cursor.close();
    assertEquals(List.of("customer_native_ecpm=100", "customer_native_plat=standin"), records);
    // The load request comes first; showed follows once the ad view is attached to a window.
    assertEquals(List.of("load 10002/1/22", "showed " + SHOWN), server.requests);
  }

  @Test
  public void clickIsReported() {
    ActivityController<MainActivity> app = start();
    // The click reaches the ad listener's onAdClick, and settle lets the report finish. Index 2 is
    // the request that follows load and showed.
    csjad(app).getChildAt(0).performClick();
    settle();
    assertEquals("clicked " + SHOWN, server.requests.get(2));
  }

  @Test
  public void dislikeEmptiesCsjad() {
    ActivityController<MainActivity> app = start();
    // A long click picks the first dislike reason. The check below runs without settle, so the
    // removal is expected inside the dislike callback itself.
    csjad(app).getChildAt(0).performLongClick();
    assertEquals(0, csjad(app).getChildCount());
  }

  @Test
  public void configLoadAfterDestroyLoadsNoAd() throws Exception {
    set(GMAdManagerHolder.class, "sInit", true);
    ActivityController<MainActivity> app = start();
    assertEquals(List.of("load 10002/1/22"), server.requests);
    // After destroy, a fresh init makes the SDK post its config load to the main looper. settle
    // runs it, and the destroyed activity's container must still be empty.
    app.destroy();
    set(GMAdManagerHolder.class, "sInit", false);
    GMAdManagerHolder.init(app.get());
    settle();
    assertEquals(0, csjad(app).getChildCount());
  }

  @Test
  public void noServerAnswerLoadsFallbackUnit() {
    server.stop();
    // With the server stopped the request fails with an empty map, yet the unit 102388505 must
    // still be shown.
    assertEquals("102388505", shownUnit(start()));
  }

  @Test
  public void code40304LoadsNothingAndShowsMsg() throws Exception {
    server.stop();
    // An empty unit map makes load answer code 40304, and the toast checked below carries that
    // answer's msg.
    server = new AdServer(0, Map.of());
    HelpConfig.adhost = server.url();
    ActivityController<MainActivity> app = start();
    assertEquals(0, csjad(app).getChildCount());
    assertEquals("no ad unit for 10002/1/22", ShadowToast.getTextOfLatestToast());
    assertEquals(List.of("load 10002/1/22"), server.requests);
  }

  @Test
  public void notSignedInAsksServerNothing() {
    HelpConfig.islogin = false;
    ActivityController<MainActivity> app = start();
    // When the user is not signed in, no request reaches the server and nothing is shown.
    assertTrue(server.requests.isEmpty());
    assertEquals(0, csjad(app).getChildCount());
  }

  @Test
  public void strEmptyTakesNullTextAsEmpty() {
    assertTrue(HelperUtils.strEmpty("null"));
    assertTrue(HelperUtils.strEmpty(null));
    assertFalse(HelperUtils.strEmpty(UNIT));
  }
}
