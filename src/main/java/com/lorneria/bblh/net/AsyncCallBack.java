package com.lorneria.bblh.net;

import android.content.Context;
import android.util.ArrayMap;
import android.widget.Toast;

/**
 * Receives the answer of an AsyncConnection on the main thread.
 */
public abstract class AsyncCallBack {

  public abstract void onSuccess(ArrayMap<String, Object> result);

  /**
   * The default handler: shows the answer's msg, when there is one.
   */
  public void onFail(ArrayMap<String, Object> result, Context context){
    if(result.containsKey("msg")){
      Toast.makeText(context, String.valueOf(result.get("msg")), Toast.LENGTH_SHORT).show();
    }
  }
}
