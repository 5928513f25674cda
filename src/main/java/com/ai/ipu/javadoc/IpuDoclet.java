/*
 * Doclet entry point. start prints each option row to standard output, then hands a filtering
 * IpuRootDoc to the standard HTML doclet. optionLength defers to that same doclet so it accepts
 * the same command-line options.
 */
package com.ai.ipu.javadoc;

import com.sun.javadoc.Doclet;
import com.sun.javadoc.RootDoc;
import com.sun.tools.doclets.formats.html.HtmlDoclet;

import java.util.Arrays;

public class IpuDoclet extends Doclet {
	
	public static boolean start(RootDoc rootDoc) {
		// These rows come from the unwrapped root, so the charset row that IpuRootDoc.options
		// appends is not printed.
		Arrays.stream(rootDoc.options())
				.forEach(strings -> System.out.println(Arrays.toString(strings)));
		return HtmlDoclet.start(new IpuRootDoc(rootDoc));
	}
	
	public static int optionLength(String option) {
		return HtmlDoclet.optionLength(option);
	}
}
