/*
 * Checks IpuDoclet's output from start to finish. The class rule makes a temporary folder, and
 * runJavadoc runs the javadoc tool once into its docs directory over three packages and one loose
 * file. Each test then reads a written page as UTF-8 text and checks which names, links or
 * orderings appear. All tests share the static out directory, so they depend on runJavadoc having
 * run first.
 */
package com.ai.ipu.javadoc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.tools.javadoc.Main;

/**
 * Runs javadoc with IpuDoclet on the sample sources under src/test/resources/sample once, then
 * reads the pages it writes.
 */
public class IpuDocletTest {
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();
	private static File out;

	@BeforeClass
	public static void runJavadoc() {
		// out is set before the run because page() resolves every name against it.
		out = new File(folder.getRoot(), "docs");
		// An exit code of 0 means the run succeeded. -use produces the package-use page read by
		// the last test, and naming Shelf.java as a file brings the unnamed package in.
		assertEquals(0, Main.execute(new String[]{"-doclet", IpuDoclet.class.getName(),
				"-classpath", "target/classes", "-sourcepath", "src/test/resources/sample",
				"-d", out.getPath(), "-windowtitle", "Sample Title", "-use", "shop", "books", "util",
				"src/test/resources/sample/Shelf.java"}));
	}

	/**
	 * Throws IOException if the doclet did not write the named page.
	 */
	private static String page(String name) throws IOException {
		return new String(Files.readAllBytes(new File(out, name).toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void leavesOutMarkedClassesAndMethods() throws IOException {
		assertFalse(new File(out, "shop/Hidden.html").exists());
		assertFalse(page("allclasses-frame.html").contains("Hidden"));
		String item = page("shop/Item.html");
		assertTrue(item.contains("price()"));
		// secret carries NonJavaDoc, while price stays.
		assertFalse(item.contains("secret"));
		assertTrue(item.contains("charset=UTF-8"));
	}

	@Test
	public void keepsValuedOptions() throws IOException {
		assertTrue(page("index.html").contains("<title>Sample Title</title>"));
	}

	@Test
	public void buildsOneClassTreeAndOrdersPackages() throws IOException {
		String item = page("shop/Item.html");
		assertTrue(item.contains("Direct Known Subclasses:"));
		assertTrue(item.contains("books/Book.html"));
		String tree = page("overview-tree.html");
		// Equal first and last indexes mean java.lang.Object occurs at most once in the tree page.
		assertEquals(tree.indexOf("java.lang.Object"), tree.lastIndexOf("java.lang.Object"));
		String summary = page("overview-summary.html");
		// Packages are expected in alphabetical order: books, then shop, then util.
		assertTrue(summary.indexOf("books/package-summary") < summary.indexOf("shop/package-summary"));
		assertTrue(summary.indexOf("shop/package-summary") < summary.indexOf("util/package-summary"));
	}

	@Test
	public void leavesOutMarkedNestedClasses() throws IOException {
		// Book inherits Item's nested classes, so its page is checked as well.
		for (String name : new String[]{"shop/Item.html", "books/Book.html"}) {
			String page = page(name);
			assertFalse(page.contains("Item.Helper"));
			assertTrue(page.contains("Item.Part.html"));
		}
	}

	@Test
	public void listsUsingPackagesWithTheUnnamedOne() throws IOException {
		String use = page("shop/package-use.html");
		// Shelf, in the unnamed package, extends shop.Item, so the link goes to the root
		// package-summary labelled with an escaped Unnamed.
		assertTrue(use.contains("used by <a href=\"../package-summary.html\">&lt;Unnamed&gt;</a>"));
		assertTrue(use.contains("used by <a href=\"../books/package-summary.html\">books</a>"));
	}
}
