/**
 * A class in the unnamed package that uses shop.
 */
public class Shelf extends shop.Item {
}
