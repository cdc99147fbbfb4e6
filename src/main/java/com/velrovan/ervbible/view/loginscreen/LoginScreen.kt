/*
 * Shows a sign-in page inside settingsPage: when SignInStandIn.signedInName gives a name, that
 * name and a sign-out button appear, otherwise a name and e-mail form does. The signedIn state
 * picks which branch is composed, and both button handlers update it, so the page recomposes into
 * the other branch after signing in or out.
 */
package com.velrovan.ervbible.view.loginscreen

import com.velrovan.ervbible.view.commonComponent.ThemedText
import androidx.compose.runtime.*
import androidx.navigation.NavHostController
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.stubs.SignInStandIn
import com.velrovan.ervbible.view.settingsButton
import com.velrovan.ervbible.view.settingsField
import com.velrovan.ervbible.view.settingsPage

/** Sign-in through the stand-in of stubs/: the signed-in name, or a name and e-mail form. */
@Composable
fun loginscreen(mainActivity: MainActivity, navController: NavHostController) = settingsPage("Login", navController) {
    var signedIn by remember { mutableStateOf(SignInStandIn.signedInName(mainActivity)) }
    var name by remember { mutableStateOf("") }
    var email by remember { mutableStateOf("") }
    var refused by remember { mutableStateOf(false) }
    if (signedIn != null) {
        ThemedText("Signed in as $signedIn")
        settingsButton("Sign Out") { SignInStandIn.signOut(mainActivity); signedIn = null }
    } else {
        settingsField(name, "Name") { name = it }
        settingsField(email, "E-mail") { email = it }
        if (refused) ThemedText("Enter your name and a valid e-mail")
        settingsButton("Sign In") {
            // refused comes from the Boolean that signIn returns, so the hint shows only after a
            // failed attempt and is cleared by a successful one. signedIn is then read back from
            // SignInStandIn rather than taken from the typed name.
            refused = !SignInStandIn.signIn(mainActivity, name, email)
            signedIn = SignInStandIn.signedInName(mainActivity)
        }
    }
}
