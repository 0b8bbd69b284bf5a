/*
 * Starts Android share flows for text and videos, and copies text to the clipboard. Path-based
 * video helpers turn a file path into a Uri with getVideoUriByPath, while Uri-based helpers take
 * the Uri and the MIME type from the caller. Both kinds then call shareMediumToAppByUri, which
 * aims an ACTION_SEND intent at one app package, grants read access to the Uri and shows it
 * through a chooser. The Telegram helpers pick their package at call time with getTelegramPkg, and
 * the other apps use fixed package names. The object holds no state, so calls can come in any
 * order.
 */
package com.telretro.videos.util

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import java.io.File

class ShareHelper {

    companion object {

        /**
         * Nothing happens, and nothing is reported, when context is null or when no installed
         * activity accepts text/plain.
         */
        fun systemShareCard(context: Context?, shareDes: String?) {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, shareDes)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            if (context != null && intent.resolveActivity(context.packageManager) != null) {
                // The chooser needs the flag too when the context is no activity.
                context.startActivity(Intent.createChooser(intent, "Share")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }


        /**
         * desText defaults to null here, so unless the caller passes text, only the video stream
         * is sent. The same defaults apply to the other path-based helpers below.
         */
        fun shareVideoToTelegramByPath(
            activity: Activity,
            path: String,
            shareTitle: String? = "Share to",
            desText: String? = null
        ) {
            val shareTgPkg = getTelegramPkg(activity)
            val videoUri = getVideoUriByPath(activity, path)
            if (videoUri != null) {
                shareMediumToAppByUri(activity, shareTgPkg, "video/*", videoUri, shareTitle, desText)
            }
        }

        /**
         * Same flow as the Telegram path helper, but aimed at a fixed package name. The Instagram,
         * TikTok, Facebook and Twitter path helpers below differ only in that name.
         */
        fun shareVideoToDiscordByPath(
            activity: Activity,
            path: String,
            shareTitle: String? = "Share to",
            desText: String? = null
        ) {
            val videoUri = getVideoUriByPath(activity, path)
            if (videoUri != null) {
                shareMediumToAppByUri(
                    activity,
                    "com.discord",
                    "video/*",
                    videoUri,
                    shareTitle,
                    desText
                )
            }
        }


        fun shareVideoToInstagramByPath(
            activity: Activity,
            path: String,
            shareTitle: String? = "Share to",
            desText: String? = null
        ) {
            val videoUri = getVideoUriByPath(activity, path)
            if (videoUri != null) {
                shareMediumToAppByUri(
                    activity,
                    "com.instagram.android",
                    "video/*",
                    videoUri,
                    shareTitle,
                    desText
                )
            }
        }

        fun shareVideoToTiktokByPath(
            activity: Activity,
            path: String,
            shareTitle: String? = "Share to",
            desText: String? = null
        ) {
            val videoUri = getVideoUriByPath(activity, path)
            if (videoUri != null) {
                shareMediumToAppByUri(
                    activity,
                    "com.zhiliaoapp.musically",
                    "video/*",
                    videoUri,
                    shareTitle,
                    desText
                )
            }
        }

        fun shareVideoToFacebookByPath(
            activity: Activity, path: String,
            shareTitle: String? = "Share to",
            desText: String? = null
        ) {
            val videoUri = getVideoUriByPath(activity, path)
            if (videoUri != null) {
                shareMediumToAppByUri(
                    activity,
                    "com.facebook.katana",
                    "video/*",
                    videoUri,
                    shareTitle,
                    desText
                )
            }
        }


        fun shareVideoToTwitterByPath(
            activity: Activity, path: String,
            shareTitle: String? = "Share to",
            desText: String? = null
        ) {
            val videoUri = getVideoUriByPath(activity, path)
            if (videoUri != null) {
                shareMediumToAppByUri(
                    activity,
                    "com.twitter.android",
                    "video/*",
                    videoUri,
                    shareTitle,
                    desText
                )
            }
        }

        fun shareVideoToTelegramByUri(
            activity: Activity, shareType: String, mediumUri: Uri,
            shareTitle: String? = "Share to",
            desText: String? = "see this amazing"
        ) {
            val shareTgPkg = getTelegramPkg(activity)
            shareMediumToAppByUri(
                activity,
                shareTgPkg,
                shareType,
                mediumUri,
                shareTitle,
                desText
            )
        }


        /**
         * Same as the Telegram Uri helper, except that the target is the fixed package passed
         * below. The Instagram, TikTok, Facebook and Twitter Uri helpers follow the same pattern.
         */
        fun shareVideoToDiscordByUri(
            activity: Activity, shareType: String, mediumUri: Uri,
            shareTitle: String? = "Share to",
            desText: String? = "see this amazing"
        ) {
            val shareTgPkg = getTelegramPkg(activity)
            shareMediumToAppByUri(
                activity,
                "com.discord",
                shareType,
                mediumUri,
                shareTitle,
                desText
            )
        }

        fun shareVideoToInstagramByUri(
            activity: Activity, shareType: String, mediumUri: Uri,
            shareTitle: String? = "Share to",
            desText: String? = "see this amazing"
        ) {
            val shareTgPkg = getTelegramPkg(activity)
            shareMediumToAppByUri(
                activity,
                "com.instagram.android",
                shareType,
                mediumUri,
                shareTitle,
                desText
            )
        }

        fun shareVideoToTiktokByUri(
            activity: Activity, shareType: String, mediumUri: Uri,
            shareTitle: String? = "Share to",
            desText: String? = "see this amazing"
        ) {
            val shareTgPkg = getTelegramPkg(activity)
            shareMediumToAppByUri(
                activity,
                "com.zhiliaoapp.musically",
                shareType,
                mediumUri,
                shareTitle,
                desText
            )
        }

        fun shareVideoToFacebookByUri(
            activity: Activity, shareType: String, mediumUri: Uri,
            shareTitle: String? = "Share to",
            desText: String? = "see this amazing"
        ) {
            val shareTgPkg = getTelegramPkg(activity)
            shareMediumToAppByUri(
                activity,
                "com.facebook.katana",
                shareType,
                mediumUri,
                shareTitle,
                desText
            )
        }

        fun shareVideoToTwitterByUri(
            activity: Activity, shareType: String, mediumUri: Uri,
            shareTitle: String? = "Share to",
            desText: String? = "see this amazing"
        ) {
            val shareTgPkg = getTelegramPkg(activity)
            shareMediumToAppByUri(
                activity,
                "com.twitter.android",
                shareType,
                mediumUri,
                shareTitle,
                desText
            )
        }

        /**
         * Every helper above passes its own shareTitle, so this default applies only to direct
         * callers. A null title is passed on to createChooser as it is.
         */
        fun shareMediumToAppByUri(
            activity: Activity,
            packageName: String,
            shareType: String,
            mediaUri: Uri,
            shareTitle: String? = "Share Video",
            desText: String?
        ) {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = shareType
            shareIntent.putExtra(Intent.EXTRA_STREAM, mediaUri)
            // A null or empty desText leaves EXTRA_TEXT out entirely, so the target app gets only
            // the stream.
            if (desText != null && desText.isNotEmpty()) {
                shareIntent.putExtra(Intent.EXTRA_TEXT, desText)
            }
            // setPackage limits the intent to activities of that one package, so the chooser
            // offers only that app's share targets.
            shareIntent.setPackage(packageName)
            // Assigning flags replaces any earlier flags rather than adding to them, so only the
            // read grant is set.
            shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION//临时赋权
            //创建本来的选择器
            val chooser = Intent.createChooser(shareIntent, shareTitle)
            // The chooser is the intent actually started. It therefore carries the same read
            // grant, which lets the chosen app open a content Uri from the FileProvider.
            chooser.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION//临时赋权，不能少
            // The share is started from an activity, so no FLAG_ACTIVITY_NEW_TASK is needed here.
            activity.startActivity(chooser)
        }

        /**
         * On API 23 and above the authority is the package name plus ".fileprovider", for example
         * "com.telretro.videos.fileprovider". It must match a provider declared in the manifest,
         * and the file must sit under a path that provider exposes, otherwise getUriForFile throws
         * IllegalArgumentException.
         */
        fun getVideoUriByPath(context: Context, path: String): Uri? {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                FileProvider.getUriForFile(
                    context,
                    context.packageName + ".fileprovider",
                    File(path)
                )
            } else {
                Uri.fromFile(File(path))
            }
        }


        // Returns the installed Telegram package, or an empty string if none is found
        private fun getTelegramPkg(context: Context): String {
            // The lookup tries the main Telegram package first, then the web build. With only
            // org.telegram.messenger.web installed, the first lookup throws NameNotFoundException,
            // the second succeeds and that name is returned. With both installed, the main package
            // wins.
            var shareTgPkg = "org.telegram.messenger"
            try {
                context.packageManager.getPackageInfo(
                    "org.telegram.messenger",
                    PackageManager.GET_ACTIVITIES
                )

            } catch (e: PackageManager.NameNotFoundException) {
                // The outer catch takes only NameNotFoundException, while this inner one takes any
                // Exception, so any failure of the second lookup leads to the empty result.
                try {
                    context.packageManager.getPackageInfo(
                        "org.telegram.messenger.web",
                        PackageManager.GET_ACTIVITIES
                    )
                    shareTgPkg = "org.telegram.messenger.web"

                } catch (e1: Exception) {
                    shareTgPkg = ""
                }

            }

            return shareTgPkg
        }


        /**
         * The toast is shown right after the clip is set, so this must run on a thread with a
         * Looper, normally the main thread. The clip label is always the fixed text "Label".
         */
        fun copyToClipboard(context: Context, copyStr: String) {
            //"仅仅"复制这个行为，是不需要权限的
            val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cmb.setPrimaryClip(ClipData.newPlainText("Label", copyStr))
            Toast.makeText(context, "Copy Success", Toast.LENGTH_SHORT).show()

        }

        fun copyToClipboard(context: Context, textView: TextView) {
            //"仅仅"复制这个行为，是不需要权限的
            val str = textView.text.toString()
            copyToClipboard(context, str)
        }

    }
}
