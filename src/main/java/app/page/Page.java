package app.page;

/** A page kept in a PageBuffer. */
public class Page {
}
