/*
 * On creation, shows the activity_main layout, runs GMAdManagerHolder's init and then
 * preAllAdLoad, and hands the adview container to a new ExpressAdLoad through getTopOnAd.
 * onDestroy calls that loader's unCall before the activity is torn down.
 */
package com.lorneria.bblh;

import android.app.Activity;
import android.os.Bundle;

import com.lorneria.bblh.ad.ExpressAdLoad;
import com.lorneria.bblh.ad.GMAdManagerHolder;

/**
 * The launcher: starts the ad SDK, preloads its slots and shows an express ad.
 */
public class MainActivity extends Activity {

  private ExpressAdLoad expressAdLoad;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    GMAdManagerHolder.init(this);
    GMAdManagerHolder.preAllAdLoad(this);
    expressAdLoad = new ExpressAdLoad(this);
    expressAdLoad.getTopOnAd(findViewById(R.id.adview));
  }

  @Override
  protected void onDestroy() {
    expressAdLoad.unCall();
    super.onDestroy();
  }
}
