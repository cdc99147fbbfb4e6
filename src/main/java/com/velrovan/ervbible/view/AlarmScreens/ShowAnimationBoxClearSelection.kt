/*
 * Lambda that empties mutiSelectAndDeleteAlarm, doing nothing when it is already empty.
 */
package com.velrovan.ervbible.view.AlarmScreens

 val ShowAnimationBoxClearSelection:() -> Unit = {
    if (!mutiSelectAndDeleteAlarm.isEmpty()){
        mutiSelectAndDeleteAlarm.clear()
    }
}
