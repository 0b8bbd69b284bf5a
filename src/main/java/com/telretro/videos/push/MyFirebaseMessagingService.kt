/*
 * Handles Firebase Cloud Messaging events. A new registration token is saved to shared
 * preferences, and then the login manager is asked to update user info. An incoming message is
 * logged, and when it carries a notification body it becomes a system notification. Tapping that
 * notification opens MainActivity through a PendingIntent, with a tab-switch extra added when the
 * data payload's portal is task. The notification is posted on a default channel that is created
 * on Android O and later.
 */
package com.telretro.videos.push

import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.telretro.videos.MainActivity
import com.telretro.videos.R
import com.telretro.videos.account.LoginManager
import com.telretro.videos.util.SharedPreferencesUtil
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {
    companion object {
        private const val TAG = "MyFirebaseMsgService"
    }


    /**
     * Looks only at the single most recent task and returns true when its top activity belongs to
     * this app's package; an empty task list or a null top activity gives false.
     */
    fun isAppInForeground(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningTasks = activityManager.getRunningTasks(1)
        if (runningTasks.isNotEmpty()) {
            val topActivity = runningTasks[0].topActivity
            if (topActivity != null && topActivity.packageName == context.packageName) {
                return true
            }
        }
        return false
    }

    /**
     * The data and notification parts are checked independently, so a message carrying both is
     * handled for its data and then still shown as a notification.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(TAG, "From: ${remoteMessage.from}" + "=== ${remoteMessage.notification?.title}")

        // 检查消息是否包含数据有效负载
        if (remoteMessage.data.isNotEmpty()) {
            Log.d(TAG, "Message data payload: " + remoteMessage.data)

            if (isLongRunningJob()) {
                scheduleJob()
            } else {
                handleNow()
            }
        }

        // 检查消息是否包含通知负载
        remoteMessage.notification?.let {
            Log.d(TAG, "Message Notification Body: ${it.body}")

            // A notification without a body shows nothing; the data map, possibly empty, is passed
            // on so its portal key can choose the screen to open.
            it.body?.let { body -> remoteMessage.data.let { data ->
                sendNotification(data, body,remoteMessage.notification
                )
            } }
        }
    }

    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token: $token")

        sendRegistrationToServer(token)
    }

    private fun isLongRunningJob() = true
    private fun scheduleJob() {
    }

    private fun handleNow() {
        Log.d(TAG, "Short lived task is done.")
    }

    /**
     * The token is written under fcm_token before LoginManager.updateUserInfo() is called.
     */
    private fun sendRegistrationToServer(token: String) {
        Log.d(TAG, "sendRegistrationTokenToServer($token)")
        SharedPreferencesUtil.putString("fcm_token", token)
        LoginManager.updateUserInfo()
    }

    private fun sendNotification(data: Map<String, String>,
        messageBody: String,
        notification: RemoteMessage.Notification?,
    ) {
            Log.i(TAG, "发送通知")

        val intent = Intent(this, MainActivity::class.java)
            // For example, portal=task adds push_for=switch_me_tab; any other or missing portal
            // leaves the intent without that extra.
            if("task" == data["portal"]) {
                intent.putExtra("push_for", "switch_me_tab")
            }
        // SINGLE_TOP with CLEAR_TOP reuses a running MainActivity and closes the activities above
        // it rather than starting another copy.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_SINGLE_TOP.or(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent, whose extras are replaced by those of the newest intent.
        val pendingIntent = PendingIntent.getActivity(
            this, 0 /* Request code */, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
            Log.d(TAG, "sendNotification===: ${messageBody}")
            // Holds the app name string, which is used only as the title when the payload has no
            // title.
            val channelId = this.resources.getString(R.string.app_name)
            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationBuilder = NotificationCompat.Builder(this,"default_channel_id")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(notification?.title ?: channelId)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)

            Log.i(TAG, "channelId：${notification?.channelId}")
            Log.i(TAG, "notification：$notification")

            Log.i(TAG, "notificationBuilder： $notificationBuilder")
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            Log.i(TAG, "notificationManager： $notificationManager")
            // 由于Android Oreo通知频道是必需的.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    "default_channel_id",
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                Log.i(TAG, "createNotificationChannel")
                notificationManager.createNotificationChannel(channel)
            }
            notificationBuilder?.let {
                Log.i(TAG, "notificationBuilder：notificationId：${0}")
                // The fixed id 0 makes each new notification replace the one posted before it.
                notificationManager.notify(0, it.build())
            }
    }
}
