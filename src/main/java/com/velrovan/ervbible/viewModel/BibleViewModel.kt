package com.velrovan.ervbible.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.velrovan.ervbible.Entity.roomEntity.Book
import com.velrovan.ervbible.Entity.roomEntity.Verse
import com.velrovan.ervbible.databases.AppDatabase

/** The shipped Bible text: books, chapters, verses and commentary. */
class BibleViewModel(application: Application) : AndroidViewModel(application) {
    private val dao get() = AppDatabase.getDatabase(getApplication()).bibleDao()

    val books: List<Book> by lazy { dao.books() }

    /** The title of book number booknum, or "" when there is no such book. */
    fun getBookname(booknum: Int): String = books.firstOrNull { it.num == booknum }?.title ?: ""

    fun chapter(booknum: Int, chapternum: Int, version: String = "KJV"): List<Verse> = dao.chapter(version, booknum, chapternum)

    fun verseInVersions(booknum: Int, chapternum: Int, versenum: Int): List<Verse> = dao.verseInVersions(booknum, chapternum, versenum)

    fun commentary(booknum: Int, chapternum: Int, versenum: Int) = dao.commentary(booknum, chapternum, versenum)
}
