/*
 * Wraps a PackageDoc so the class lists the HTML doclet reads from a package skip classes
 * annotated @NonJavaDoc and wrap the rest as IpuClassDoc. Every list that returns ClassDoc
 * elements runs the same stream: filter by DocletUtils.contain, wrap, then copy into a new array.
 * Annotation types, single-class lookup by name and every other query go to the target unchanged.
 * Ordering uses the target's string form.
 */
package com.ai.ipu.javadoc;

import com.sun.javadoc.AnnotationDesc;
import com.sun.javadoc.AnnotationTypeDoc;
import com.sun.javadoc.ClassDoc;
import com.sun.javadoc.PackageDoc;
import com.sun.javadoc.SeeTag;
import com.sun.javadoc.SourcePosition;
import com.sun.javadoc.Tag;

import java.util.Arrays;
import java.util.stream.Collectors;

public class IpuPackageDoc implements PackageDoc {
	/**
	 * Not checked for null, so a null package surfaces on the first delegated call.
	 */
	private PackageDoc target;

	public IpuPackageDoc(PackageDoc target) {
		this.target = target;
	}

	@Override
	public ClassDoc[] allClasses(boolean filter) {
		// The flag is handed to the target's own filtering first; the @NonJavaDoc check is applied
		// on top of its result.
		return Arrays.stream(target.allClasses(filter))
				.filter(classDoc -> !DocletUtils.contain(classDoc.annotations()))
				.map(classDoc -> new IpuClassDoc(classDoc))
				.collect(Collectors.toList())
				.toArray(new ClassDoc[0]);
	}

	@Override
	public ClassDoc[] allClasses() {
		return Arrays.stream(target.allClasses())
				.filter(classDoc -> !DocletUtils.contain(classDoc.annotations()))
				.map(classDoc -> new IpuClassDoc(classDoc))
				.collect(Collectors.toList())
				.toArray(new ClassDoc[0]);
	}

	@Override
	public ClassDoc[] ordinaryClasses() {
		// Each category list gets the same check, so a marked class disappears from
		// ordinaryClasses as well as from allClasses.
		return Arrays.stream(target.ordinaryClasses())
				.filter(classDoc -> !DocletUtils.contain(classDoc.annotations()))
				.map(classDoc -> new IpuClassDoc(classDoc))
				.collect(Collectors.toList())
				.toArray(new ClassDoc[0]);
	}

	@Override
	public ClassDoc[] exceptions() {
		return Arrays.stream(target.exceptions())
				.filter(classDoc -> !DocletUtils.contain(classDoc.annotations()))
				.map(classDoc -> new IpuClassDoc(classDoc))
				.collect(Collectors.toList())
				.toArray(new ClassDoc[0]);
	}

	@Override
	public ClassDoc[] errors() {
		return Arrays.stream(target.errors())
				.filter(classDoc -> !DocletUtils.contain(classDoc.annotations()))
				.map(classDoc -> new IpuClassDoc(classDoc))
				.collect(Collectors.toList())
				.toArray(new ClassDoc[0]);
	}

	@Override
	public ClassDoc[] enums() {
		return Arrays.stream(target.enums())
				.filter(classDoc -> !DocletUtils.contain(classDoc.annotations()))
				.map(classDoc -> new IpuClassDoc(classDoc))
				.collect(Collectors.toList())
				.toArray(new ClassDoc[0]);
	}

	@Override
	public ClassDoc[] interfaces() {
		return Arrays.stream(target.interfaces())
				.filter(classDoc -> !DocletUtils.contain(classDoc.annotations()))
				.map(classDoc -> new IpuClassDoc(classDoc))
				.collect(Collectors.toList())
				.toArray(new ClassDoc[0]);
	}

	@Override
	public AnnotationTypeDoc[] annotationTypes() {
		// Annotation types are neither filtered nor wrapped, so a marked annotation type is still
		// listed.
		return target.annotationTypes();
	}

	@Override
	public AnnotationDesc[] annotations() {
		return target.annotations();
	}

	@Override
	public ClassDoc findClass(String className) {
		// Found classes are wrapped but not filtered, so a marked class can still be reached by
		// name.
		return IpuClassDoc.wrap(target.findClass(className));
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
	public String toString() {
		// Delegated so compareTo below orders wrappers by the target's string form.
		return target.toString();
	}

	@Override
	public int compareTo(Object obj) {
		// A null argument makes this package compare greater; otherwise the string forms are
		// compared lexicographically.
		if (null == obj) {
			return 1;
		}
		return toString().compareTo(obj.toString());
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
}
