package com.velrovan.ervbible.view

fun resetMenuScreenBooksTarget() {
    // Writes false unconditionally, so calling this repeatedly has the same effect as once.
    menuScreenBooks.targetState = false
}
