/*
 * Fetches per-app traffic for a date range from the server, turns it into TrafficRecord rows and
 * serializes them to a file named after the range's year and month. onPreExecute animates and
 * disables the refresh button, and doInBackground runs fetchTrafficData. onPostExecute saves the
 * rows, restores the button and sends messageWhat to the handler. trafficItems carries the rows
 * from the background step to the save step.
 */
package com.dalvebex.task;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;

import com.albetor.android.R;
import com.dalvebex.http.AppTrafficData;
import com.dalvebex.http.QueryAppTrafficResponse;
import com.dalvebex.utils.AuthVerifier;
import com.dalvebex.utils.BitmapConverter;
import com.dalvebex.utils.BlurUtil;
import com.dalvebex.utils.MobileOS;
import com.dalvebex.utils.NetworkType;
import com.dalvebex.utils.PreferenceStore;
import com.dalvebex.utils.RequestSender;
import com.dalvebex.utils.TrafficApi;
import com.dalvebex.utils.TrafficRecord;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TrafficDataLoader extends BaseTrafficTask {

    /**
     * Start and end dates at indexes 0 and 1. Index 0 needs at least seven characters in yyyy-MM
     * form, because onPostExecute cuts the year and month from it.
     */
    private String[] queryArgs;
    private Handler handler;
    private ImageButton button;
    private Context context;
    private List<TrafficRecord> trafficItems;
    /**
     * Stays 0 when the four-argument constructor is used.
     */
    private int messageWhat;

    public TrafficDataLoader(String[] queryArgs, ImageButton button, Handler handler,
            int messageWhat, Context context) {
        this.queryArgs = queryArgs;
        this.context = context;
        this.button = button;
        this.handler = handler;
        this.messageWhat = messageWhat;
    }

    public TrafficDataLoader(String[] queryArgs, ImageButton button, Handler handler,
            Context context) {
        this.queryArgs = queryArgs;
        this.context = context;
        this.button = button;
        this.handler = handler;
    }

    /**
     * Returns false when there is no connection, on a bad signature, on a null or empty app list,
     * or on any exception. It returns true only after trafficItems has been built.
     */
    private Boolean fetchTrafficData() {
        // if not connected, return
        if (MobileOS.getNetworkState(context) == NetworkType.NoConnection) {
            return false;
        }

        // build the request args
        String requestJson = TrafficApi.postQueryTraffic(context, queryArgs[0], queryArgs[1]);
        // send the request
        try {
            // The request goes out encrypted under the app-traffic request resource. The reply is
            // parsed into QueryAppTrafficResponse, and its signature is checked against the device
            // IMEI before any data is used.
            String json = RequestSender.postEncryptedRequest(context, requestJson,
                    R.string.query_app_traffic_request);
            QueryAppTrafficResponse response = TrafficApi.fromJson(json,
                    QueryAppTrafficResponse.class);
            // check the response's validity
            if (!AuthVerifier.verifySignature(response.getTimestamp(), response.getAuthKey(),
                    MobileOS.getImei(context))) {
                return false;
            }
            List<AppTrafficData> appTrafficDatas = response.getAppTrafficDatas();
            if (appTrafficDatas == null || appTrafficDatas.size() == 0) {
                return false;
            }

            // current date time string
            String updateDate = MobileOS.getCurrentDateString();
            // Keeps characters 5 through 15 of the date string; a shorter string stores an empty
            // time.
            String time = "";
            if (updateDate.length() >= 16)
                time = updateDate.substring(5, 16);
            PreferenceStore.putString("Get_Server_Traffic_Time", time, context);

            // round off to kb
            this.trafficItems = buildTrafficItems(context, appTrafficDatas);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Drops apps whose original equals optimized. Folds "com.albetor.android", the label "其他" and
     * uninstalled packages into one catch-all record. That record goes after the sort, so it is
     * always last, even with zero totals.
     */
    private static List<TrafficRecord> buildTrafficItems(Context context,
            List<AppTrafficData> appData) {
        List<TrafficRecord> items = new ArrayList<TrafficRecord>();
        PackageManager pm = context.getPackageManager();

        // The catch-all record is built first with the unknow drawable as its icon and gets its
        // totals only after the loop.
        TrafficRecord otherItem = new TrafficRecord();
        Drawable otherDrawable = context.getResources().getDrawable(R.drawable.unknow);
        otherItem.setPayload(BitmapConverter.convert(((BitmapDrawable) otherDrawable).getBitmap()));
        otherItem.setLabel("其他");
        long totalOptimized = 0;
        long totalOriginal = 0;

        for (AppTrafficData data : appData) {
            String appName = data.getAppName();

            long original = data.getOriginal();
            long optimized = data.getOptimized();
            // Whole KB by integer division: 5000 bytes becomes 4.
            long originalKb = original / 1024;
            long optimizedKb = optimized / 1024;

            if (appName.equals("com.albetor.android")) {
                // The catch-all totals add bytes, not KB, and are divided only once at the end.
                totalOriginal += original;
                totalOptimized += optimized;
            } else if ((original - optimized) == 0) {
                continue;
            } else {
                // add app's name, icon, total( is original), offset( is
                // optimized)
                try {
                    ApplicationInfo appInfo = "其他".equals(appName) ? null : pm
                            .getApplicationInfo(appName, PackageManager.GET_META_DATA);
                    if (appInfo != null) {
                        TrafficRecord item = new TrafficRecord();
                        item.setLabel(pm.getApplicationLabel(appInfo).toString());
                        Drawable drawable = appInfo.loadIcon(pm);
                        // Drawn into a bitmap: an app's icon need not be a BitmapDrawable.
                        item.setPayload(BitmapConverter.convert(BlurUtil.drawableToBitmap(drawable)));
                        // The record's type carries the app's UID.
                        item.setType(appInfo.uid);
                        item.setOffset(optimizedKb);
                        item.setTotal(originalKb);
                        items.add(item);
                    } else {
                        totalOriginal += original;
                        totalOptimized += optimized;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    totalOriginal += original;
                    totalOptimized += optimized;
                }
            }
        }

        // Summing bytes before dividing keeps small amounts: two 600-byte leftovers give 1 KB,
        // while each alone would round to 0.
        totalOriginal /= 1024;
        totalOptimized /= 1024;
        otherItem.setTotal(totalOriginal);
        otherItem.setOffset(totalOptimized);

        // sorted
        Collections.sort(items);
        items.add(otherItem);

        return items;
    }

    // Save traffic datas to file
    private static void saveTrafficItems(Context context, List<TrafficRecord> data, String fileName,
            boolean onSdCard) {
        ObjectOutputStream objectStream = null;
        FileOutputStream fileOS = null;
        try {
            // On external storage, fileName is the full path and only the mato/data directory is
            // created here. Otherwise it is a bare name opened among the app's private files.
            // Either way, an existing file is overwritten.
            if (onSdCard == true) {
                File filepath = new File(Environment.getExternalStorageDirectory().getPath()
                        + "/mato/data/");
                if (!filepath.exists()) {
                    filepath.mkdirs();
                }
                File dataFile = new File(fileName);
                dataFile.createNewFile(); // The File Will Be Created

                fileOS = new FileOutputStream(dataFile);
                objectStream = new ObjectOutputStream(fileOS);
            } else {
                fileOS = context.openFileOutput(fileName, Context.MODE_PRIVATE);
                objectStream = new ObjectOutputStream(fileOS);
            }
            // Writes the whole list as one serialized object, so the list and every TrafficRecord
            // must be Serializable or the write fails.
            objectStream.writeObject(data);
            objectStream.flush();
            fileOS.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the object stream also closes the file stream beneath it; failures here are
            // printed and ignored.
            if (objectStream != null) {
                try {
                    objectStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return fetchTrafficData();
    }

    @Override
    protected final void onPostExecute(Object result) {
        Boolean success = (Boolean) result;
        // For a start date in yyyy-MM-dd form, characters 0–3 and 5–6 give a file name of the form
        // yyyyMM.
        String year = queryArgs[0].substring(0, 4);
        String month = queryArgs[0].substring(5, 7);
        String fileName = year + month;
        // Nothing is written on failure or for an empty list, so an earlier file for that month
        // stays as it was.
        if (success && this.trafficItems != null && this.trafficItems.size() > 0) {
            // save data to file in system
            if (MobileOS.isSdCardMounted())
                saveTrafficItems(context, this.trafficItems, Environment.getExternalStorageDirectory()
                        .getPath() + "/mato/data/" + fileName + ".bin", true);
            else
                saveTrafficItems(context, this.trafficItems, fileName + ".bin", false);
        }
        // reset button
        this.button.clearAnimation();
        // The button is restored and the message sent even when the fetch failed, so the button
        // and handler must be non-null.
        this.button.setClickable(true);
        // send msg
        this.handler.sendEmptyMessage(this.messageWhat);
    }

    @Override
    protected final void onPreExecute() {
        // Spins the button with bt_loading and blocks repeat taps until onPostExecute runs.
        Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.bt_loading);
        button.startAnimation(operatingAnim);
        this.button.setClickable(false);
        super.onPreExecute();
    }

}
