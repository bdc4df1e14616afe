package com.jaldatix.oceanacademy;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Rule
    public final SchoolServer server = new SchoolServer();

    @Test
    public void booksListed() throws Exception {
        server.serve("books", "[{\"book\":\"Algebra\",\"author\":\"Euler\"}]");
        BooksActivity books = (BooksActivity) SchoolServer.open("Books");
        SchoolServer.waitFor(() -> books.findViewById(R.id.tvAuthor) != null);
        assertEquals("Algebra", ((TextView) books.findViewById(R.id.tvTitle)).getText().toString());
    }
}
