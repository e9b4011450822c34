/*
 * Posts a one-off notification that clears itself when tapped and opens the given intent as an
 * activity; reusing an id replaces the earlier notification with that id.
 */
package com.dalvebex.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.albetor.android.R;

public final class SimpleNotifier {
  
  public static void showNotification(Context context, 
      Intent intent, String tickerText, String title, String text, int id) {
    
    NotificationManager nManager = (NotificationManager) context.getSystemService(
        Context.NOTIFICATION_SERVICE);
    
    // Setup default notification object
    Notification notification = new Notification();
    notification.icon = R.drawable.icon;
    notification.tickerText = tickerText;
    notification.flags |= Notification.FLAG_AUTO_CANCEL;
    
    // Setup intent
    intent.setData(Uri.parse("custom://" + System.currentTimeMillis()));
    // The data URI set just above includes the current time, so each intent differs under
    // Intent.filterEquals and getActivity creates a new PendingIntent rather than reusing an older
    // one with stale extras. Setting it also changes the caller's intent object.
    PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, 0);
    
    // Notify
    notification.setLatestEventInfo(context, title, text, pIntent);
    nManager.notify(id, notification);
  }
  
}
