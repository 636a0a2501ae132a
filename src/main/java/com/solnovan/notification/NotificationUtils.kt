/*
 * Posts notifications on one of two channels, and each channel has its own sound: the system
 * notification tone or a bundled raw sound. notifyWithSound builds the channel for the requested
 * SoundType and registers it with the system. It then points the builder at that channel's id and
 * posts the notification. Channel names and descriptions are read from string resources.
 */
package com.solnovan.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ContentResolver
import android.content.Context
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.solnovan.CommonsApplication
import com.solnovan.R
import com.solnovan.util.ResourcesUtils

object NotificationUtils {
  /**
   * These ids are fixed, so each notification registers the same two channels again. Android keeps
   * the sound and importance a channel was first created with, so changing them here has no effect
   * on devices that already have the channel.
   */
  private const val DEFAULT_CHANNEL_ID = "default_notification_channel_id"
  private const val TRANSACTION_CHANNEL_ID = "transaction_channel_id"

  private fun createChannel(
      id: String,
      name: String,
      soundUri: Uri,
      description: String
  ): NotificationChannel {
    val channel = NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT)
    // The sonification content type and the delayed-communication usage tell the system how to
    // route and play this sound.
    channel.setSound(
        soundUri,
        AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setUsage(AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_DELAYED)
            .build())
    channel.description = description
    return channel
  }

  private fun createDefaultChannel(context: Context): NotificationChannel {
    val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
    val name = getResourceString(context, R.string.notification_channel_default)
    val description = getResourceString(context, R.string.notification_channel_default_description)
    return createChannel(DEFAULT_CHANNEL_ID, name, soundUri, description)
  }

  private fun getResourceString(context: Context, resId: Int) =
      ResourcesUtils.getString(context, resId)

  private fun createTransactionChannel(context: Context): NotificationChannel {
    // Builds an android.resource URI from the application's package name and the raw resource id,
    // which points the channel at the bundled sound file.
    val soundUri =
        Uri.parse(
            "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${CommonsApplication.instance.packageName}/${R.raw.notification_transaction}")
    val name = getResourceString(context, R.string.notification_channel_transaction)
    val description =
        getResourceString(context, R.string.notification_channel_transaction_description)
    return createChannel(TRANSACTION_CHANNEL_ID, name, soundUri, description)
  }

  fun notifyWithSound(
      context: Context,
      notificationId: Int,
      notificationBuilder: NotificationCompat.Builder,
      soundType: SoundType
  ) {
    val notificationManager = NotificationManagerCompat.from(context)
    val notificationChannel =
        when (soundType) {
          SoundType.DEFAULT -> createDefaultChannel(context)
          SoundType.TRANSACTION -> createTransactionChannel(context)
        }
    // The channel must be registered before posting, or a notification that names an unknown
    // channel id may not be shown.
    notificationManager.createNotificationChannel(notificationChannel)
    // The id set here must match the id of the channel created above, so the two when blocks need
    // to stay in step.
    when (soundType) {
      SoundType.DEFAULT -> notificationBuilder.setChannelId(DEFAULT_CHANNEL_ID)
      SoundType.TRANSACTION -> notificationBuilder.setChannelId(TRANSACTION_CHANNEL_ID)
    }
    notificationManager.notify(notificationId, notificationBuilder.build())
  }
}
