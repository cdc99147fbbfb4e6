package com.velrovan.ervbible.view.calendarScreen

import com.velrovan.ervbible.Entity.roomEntity.calendar_notes

import java.util.ArrayList

class SetDateAndDelete(
    private val allvaluegetter: ArrayList<calendar_notes>,
    private val index: Int
): ()->Unit {
    /**
     * Being a () -> Unit, this can be passed as a no-argument callback.
     */
    override fun invoke()=update()

    // sets the date of the selected note and raises the delete flag
    fun update() {
        // Throws IndexOutOfBoundsException unless index is within allvaluegetter.
        dater = allvaluegetter[index].date
        delete.value = true
    }
}
