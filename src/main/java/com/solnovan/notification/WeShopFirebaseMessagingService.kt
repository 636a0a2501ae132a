/*
 * Turns Firebase Cloud Messaging data messages into system notifications. showNotification reads
 * url, sound, title, message and payload_url from the data map and wraps the tap intent in a back
 * stack. It then loads the large icon on the main thread and posts the notification from the
 * bitmap callback, using the payload's sound. New tokens are forwarded to
 * FirebaseTokenChangeDispatcher.
 */
package com.solnovan.notification

import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.solnovan.R
import com.solnovan.image.LoadBitmapListener
import com.solnovan.image.WeImageLoader
import com.solnovan.navigation.WeShopIntentProvider
import com.solnovan.ui.lifecycle.FirebaseTokenChangeDispatcher
import com.solnovan.util.Log

class WeShopFirebaseMessagingService : FirebaseMessagingService() {

  companion object {

    private fun loadIconAndShow(
        url: String?,
        notificationBuilder: NotificationCompat.Builder,
        context: WeShopFirebaseMessagingService,
        notificationId: Int,
        sound: String?
    ) {
      // The notification is posted only from onBitmapLoaded. A null bitmap simply leaves the large
      // icon unset.
      WeImageLoader.loadBitmap(
          url,
          object : LoadBitmapListener() {
            override fun onBitmapLoaded(bitmap: Bitmap?) {
              notificationBuilder.setLargeIcon(bitmap)
              NotificationUtils.notifyWithSound(
                  context, notificationId, notificationBuilder, SoundType.fromType(sound))
            }
          })
    }
  }

  private fun showNotification(remoteMessage: RemoteMessage) {
    // Masking keeps the low 28 bits, so the id is always between 0 and 268,435,455 and never
    // negative. The same value is used as the PendingIntent request code, so two messages in the
    // same millisecond share an id.
    val notificationId = (System.currentTimeMillis() and 0xfffffffL).toInt()

    val intentUrl = remoteMessage.data["url"]
    val sound = remoteMessage.data["sound"]
    // A payload url opens as a VIEW intent on that URI. Otherwise the app's default intent is
    // used, and intentUrl is null in that branch.
    val intent = if (intentUrl != null) {
      Intent(Intent.ACTION_VIEW, Uri.parse(intentUrl))
    } else {
      WeShopIntentProvider.defaultIntent(context = this, intentUrl = intentUrl, fromNotification = true)
    }
    // Together these flags bring an existing instance of the target activity to the front instead
    // of stacking a new copy.
    intent.apply {
      addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
      addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
    }

    val pendingIntent =
        TaskStackBuilder.create(this).run {
          addNextIntentWithParentStack(intent)
          getPendingIntent(
              notificationId, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        }

    val message = remoteMessage.data["message"]
    val title = remoteMessage.data["title"]
    val payloadUrl = remoteMessage.data["payload_url"]

    val notificationBuilder =
        NotificationCompat.Builder(this)
            .setSmallIcon(R.drawable.ic_logo)
            .setContentTitle(title)
            .setContentText(message)
            .setTicker(message)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(pendingIntent)

    // The icon load is posted to the main looper, so the notification appears asynchronously after
    // this method returns.
    android.os.Handler(Looper.getMainLooper()).post {
      loadIconAndShow(payloadUrl, notificationBuilder, this, notificationId, sound)
    }
  }

  override fun onMessageReceived(remoteMessage: RemoteMessage) {
    Log.d(WeShopFirebaseMessagingService::class.java.name, "onPushNotification Received")
    showNotification(remoteMessage)
  }

  override fun onNewToken(token: String) {
    super.onNewToken(token)
    FirebaseTokenChangeDispatcher.publishToken(token)
  }
}
