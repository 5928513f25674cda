/*
 * Marked with NonJavaDoc; the tests expect no page or index entry.
 */
package shop;

@com.ai.ipu.basic.doc.NonJavaDoc
public class Hidden {
}
