/*
 * Empty class whose package, util, is expected last in the overview.
 */
package util;

public class Texts {
}
