package com.velrovan.ervbible.view

import android.content.Context
import android.net.ConnectivityManager

/** Whether the device is connected to a network. */
@Suppress("DEPRECATION")
fun checkForInternet(context: Context): Boolean =
    (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true
