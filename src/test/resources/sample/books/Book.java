/*
 * Subclass of shop.Item from another package, giving subclass and use links.
 */
package books;

public class Book extends shop.Item {
}
