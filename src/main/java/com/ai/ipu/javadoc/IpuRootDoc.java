/*
 * Wraps the RootDoc given to the doclet so that everything the HTML doclet reads starts from
 * filtered views. The class lists skip @NonJavaDoc classes and wrap the rest as IpuClassDoc.
 * Packages are wrapped as IpuPackageDoc, which filters their own class lists. options() appends a
 * fixed charset row. Messages, tags, comments and type predicates go straight to the target, so
 * errors and warnings still reach the javadoc reporter.
 */
package com.ai.ipu.javadoc;

import com.sun.javadoc.ClassDoc;
import com.sun.javadoc.PackageDoc;
import com.sun.javadoc.RootDoc;
import com.sun.javadoc.SeeTag;
import com.sun.javadoc.SourcePosition;
import com.sun.javadoc.Tag;

import java.util.Arrays;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.lang3.ArrayUtils;

public class IpuRootDoc implements RootDoc {
	/**
	 * The javadoc root that answers every delegated call.
	 */
	private RootDoc target;
	
	public IpuRootDoc(RootDoc rootDoc) {
		Objects.nonNull(rootDoc);
		target = rootDoc;
	}
	
	@Override
	public String[][] options() {
		// ArrayUtils.add returns a new array with the row at the end. For example, [["-d","out"]]
		// becomes [["-d","out"],["-charset","UTF-8"]]. If the options already name a charset, the
		// row is still added.
		return ArrayUtils.add(target.options(),new String[]{"-charset","UTF-8"});
	}
	
	@Override
	public PackageDoc[] specifiedPackages() {
		// Packages themselves are not checked for @NonJavaDoc; only the classes listed through
		// them are.
		return Arrays.stream(target.specifiedPackages())
				.map(packageDoc -> new IpuPackageDoc(packageDoc))
				.collect(Collectors.toList())
				.toArray(new PackageDoc[0]);
	}

	@Override
	public ClassDoc[] specifiedClasses() {
		// Both the specified and the full class lists drop marked classes before wrapping, so no
		// top-level entry point lists them.
		return Arrays.stream(target.specifiedClasses())
				.filter(classDoc -> !DocletUtils.contain(classDoc.annotations()))
				.map(classDoc -> new IpuClassDoc(classDoc))
				.collect(Collectors.toList())
				.toArray(new ClassDoc[0]);
	}

	@Override
	public ClassDoc[] classes() {
		return Arrays.stream(target.classes())
				.filter(classDoc -> !DocletUtils.contain(classDoc.annotations()))
				.map(classDoc -> new IpuClassDoc(classDoc))
				.collect(Collectors.toList())
				.toArray(new ClassDoc[0]);
	}

	@Override
	public PackageDoc packageNamed(String name) {
		// A package the target does not know stays null instead of being wrapped.
		return Optional.ofNullable(target.packageNamed(name))
				.map(packageDoc -> new IpuPackageDoc(packageDoc))
				.orElse(null);
	}

	@Override
	public ClassDoc classNamed(String qualifiedName) {
		// Wrapped through IpuClassDoc.wrap, which keeps null and skips the @NonJavaDoc check.
		return IpuClassDoc.wrap(target.classNamed(qualifiedName));
	}


	@Override
	public String commentText() {
		return target.commentText();
	}

	@Override
	public Tag[] tags() {
		return target.tags();
	}

	@Override
	public Tag[] tags(String tagname) {
		return target.tags(tagname);
	}

	@Override
	public SeeTag[] seeTags() {
		return target.seeTags();
	}

	@Override
	public Tag[] inlineTags() {
		return target.inlineTags();
	}

	@Override
	public Tag[] firstSentenceTags() {
		return target.firstSentenceTags();
	}

	@Override
	public String getRawCommentText() {
		return target.getRawCommentText();
	}

	@Override
	public void setRawCommentText(String rawDocumentation) {
		target.setRawCommentText(rawDocumentation);
	}

	@Override
	public String name() {
		return target.name();
	}

	@Override
	public int compareTo(Object obj) {
		// Unlike the package and class wrappers, comparison is left entirely to the target,
		// including how it treats null.
		return target.compareTo(obj);
	}

	@Override
	public boolean isField() {
		return target.isField();
	}

	@Override
	public boolean isEnumConstant() {
		return target.isEnumConstant();
	}

	@Override
	public boolean isConstructor() {
		return target.isConstructor();
	}

	@Override
	public boolean isMethod() {
		return target.isMethod();
	}

	@Override
	public boolean isAnnotationTypeElement() {
		return target.isAnnotationTypeElement();
	}

	@Override
	public boolean isInterface() {
		return target.isInterface();
	}

	@Override
	public boolean isException() {
		return target.isException();
	}

	@Override
	public boolean isError() {
		return target.isError();
	}

	@Override
	public boolean isEnum() {
		return target.isEnum();
	}

	@Override
	public boolean isAnnotationType() {
		return target.isAnnotationType();
	}

	@Override
	public boolean isOrdinaryClass() {
		return target.isOrdinaryClass();
	}

	@Override
	public boolean isClass() {
		return target.isClass();
	}

	@Override
	public boolean isIncluded() {
		return target.isIncluded();
	}

	@Override
	public SourcePosition position() {
		return target.position();
	}

	@Override
	public void printError(String msg) {
		// The print methods go to the target, so messages use javadoc's own reporting and error
		// counts.
		target.printError(msg);
	}

	@Override
	public void printError(SourcePosition pos, String msg) {
		target.printError(pos, msg);
	}

	@Override
	public void printWarning(String msg) {
		target.printWarning(msg);
	}

	@Override
	public void printWarning(SourcePosition pos, String msg) {
		target.printWarning(pos, msg);
	}

	@Override
	public void printNotice(String msg) {
		target.printNotice(msg);
	}

	@Override
	public void printNotice(SourcePosition pos, String msg) {
		target.printNotice(pos, msg);
	}


}
