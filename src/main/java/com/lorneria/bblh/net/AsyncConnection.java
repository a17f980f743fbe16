/*
 * Makes one HTTP exchange on AsyncTask's background thread and hands a flat map of the JSON answer
 * to the callback on the main thread. doInBackground uses the method given at construction, writes
 * the optional body and reads the whole answer; onPostExecute then routes the map by its code
 * field.
 */
package com.lorneria.bblh.net;

import android.content.Context;
import android.os.AsyncTask;
import android.util.ArrayMap;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Sends one request off the main thread; execute(url, body) with body null for none. The JSON
 * answer's top-level fields go to the callback: code 200 to onSuccess, anything else, no answer or
 * an unreadable one (an empty map) to onFail.
 */
public class AsyncConnection extends AsyncTask<String, Void, ArrayMap<String, Object>> {

  private final Context mContext;
  private final AsyncCallBack callBack;
  private final String method;

  public AsyncConnection(Context mc, AsyncCallBack callBack, String method) {
    mContext = mc;
    this.callBack = callBack;
    this.method = method;
  }

  @Override
  protected ArrayMap<String, Object> doInBackground(String... params) {
    ArrayMap<String, Object> result = new ArrayMap<>();
    try {
      HttpURLConnection conn = (HttpURLConnection) new URL(params[0]).openConnection();
      conn.setRequestMethod(method);
      conn.setConnectTimeout(10000);
      conn.setReadTimeout(10000);
      // The length check lets execute(url) be called with the URL alone.
      if(params.length > 1 && params[1] != null){
        conn.setDoOutput(true);
        try (OutputStream out = conn.getOutputStream()) {
          out.write(params[1].getBytes(StandardCharsets.UTF_8));
        }
      }
      ByteArrayOutputStream body = new ByteArrayOutputStream();
      // An HTTP error status makes getInputStream throw, so that answer reaches onFail as an empty
      // map.
      try (InputStream in = conn.getInputStream()) {
        byte[] buf = new byte[4096];
        for(int n; (n = in.read(buf)) > 0; ){
          body.write(buf, 0, n);
        }
      }
      JSONObject json = new JSONObject(body.toString("UTF-8"));
      for(Iterator<String> keys = json.keys(); keys.hasNext(); ){
        String key = keys.next();
        result.put(key, json.get(key));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }

  @Override
  protected void onPostExecute(ArrayMap<String, Object> result) {
    if(callBack == null){
      return;
    }
    // String.valueOf makes 200 and "200" compare alike and turns a missing code into "null". For
    // example, code 40304 or an empty map goes to onFail.
    if("200".equals(String.valueOf(result.get("code")))){
      callBack.onSuccess(result);
    }else{
      callBack.onFail(result, mContext);
    }
  }
}
