package com.cyrifen.vpn.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.view.View

class Common {
    companion object {
        fun sendemail(context: Context) {
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + Constant.getContact()))
            intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(com.cyrifen.vpn.R.string.app_name))
            context.startActivity(Intent.createChooser(intent, "Send email"))
        }

        fun contactUs(context: Context) {
            sendemail(context)
        }

        /** Opens this app's store page, in the store app when there is one, else in a browser. */
        fun rateUs(context: Context) {
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName)))
            } catch (noStore: ActivityNotFoundException) {
                context.startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)))
            }
        }

        /** Makes the view swallow the back key while it has focus. */
        fun disableBackButton(view: View) {
            view.isFocusableInTouchMode = true
            view.requestFocus()
            view.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
        }
    }
}
