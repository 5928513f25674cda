/*
 * Base class mixing kept members with a NonJavaDoc-marked method and nested class.
 */
package shop;

import com.ai.ipu.basic.doc.NonJavaDoc;

public class Item {
	public int price() {
		return 1;
	}

	@NonJavaDoc
	public void secret() {
	}

	public static class Part {
	}

	@NonJavaDoc
	public static class Helper {
	}
}
