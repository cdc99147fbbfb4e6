// Stands in for the account sign-in service (its address lives in the hidden native library): a plain
// local sign-in that keeps the entered name and e-mail in the app's settings. No server is asked.
package com.velrovan.ervbible.stubs

import android.content.Context
import com.velrovan.ervbible.view.utils

object SignInStandIn {
    /** Keeps the name and e-mail; false (nothing kept) when the name is blank or the e-mail has no "@". */
    fun signIn(context: Context, name: String, email: String): Boolean {
        if (name.isBlank() || !email.contains("@")) return false
        utils.sharedHelper.putString(context, "signin_name", name.trim())
        utils.sharedHelper.putString(context, "signin_email", email.trim())
        return true
    }

    fun signedInName(context: Context): String? = utils.sharedHelper.getString(context, "signin_name")?.takeIf { it.isNotEmpty() }

    fun signOut(context: Context) {
        utils.sharedHelper.putString(context, "signin_name", "")
        utils.sharedHelper.putString(context, "signin_email", "")
    }
}
