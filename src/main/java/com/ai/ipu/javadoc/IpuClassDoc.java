/*
 * Wraps a ClassDoc so the standard HTML doclet sees the same class minus members marked
 * @NonJavaDoc. Most methods forward straight to the wrapped target. methods(),
 * serializationMethods() and innerClasses() drop entries that DocletUtils.contain flags. Calls
 * that hand back another class, or the containing package, wrap the result again, so the filtering
 * carries on as the doclet walks from class to class. Fields and constructors pass through
 * unfiltered, and interfaces are wrapped but not filtered. equals and hashCode defer to the
 * target, so a wrapper stands in for its class in hashed lookups.
 */
package com.ai.ipu.javadoc;

import com.sun.javadoc.AnnotatedType;
import com.sun.javadoc.AnnotationDesc;
import com.sun.javadoc.AnnotationTypeDoc;
import com.sun.javadoc.ClassDoc;
import com.sun.javadoc.ConstructorDoc;
import com.sun.javadoc.FieldDoc;
import com.sun.javadoc.MethodDoc;
import com.sun.javadoc.PackageDoc;
import com.sun.javadoc.ParamTag;
import com.sun.javadoc.ParameterizedType;
import com.sun.javadoc.SeeTag;
import com.sun.javadoc.SourcePosition;
import com.sun.javadoc.Tag;
import com.sun.javadoc.Type;
import com.sun.javadoc.TypeVariable;
import com.sun.javadoc.WildcardType;
import com.sun.tools.javac.code.Symbol;
import com.sun.tools.javadoc.ClassDocImpl;
import com.sun.tools.javadoc.ProgramElementDocImpl;

import java.util.Arrays;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

public class IpuClassDoc extends ProgramElementDocImpl implements ClassDoc {
	/**
	 * The javadoc element that answers almost every call.
	 */
	private ClassDoc target;

	public IpuClassDoc(ClassDoc classDoc) {
		// The superclass gets no environment, symbol or tree path; the overrides here read from
		// target instead of inherited state.
		super(null,null,null);
		// Fails at construction with a NullPointerException rather than on the first delegated
		// call.
		Objects.requireNonNull(classDoc);
		target = classDoc;
	}
	
	@Override
	public boolean isAbstract() {
		return target.isAbstract();
	}

	@Override
	public boolean isSerializable() {
		return target.isSerializable();
	}

	@Override
	public boolean isExternalizable() {
		return target.isExternalizable();
	}

	@Override
	public MethodDoc[] serializationMethods() {
		// Same annotation filter as methods(), applied to the serialization methods; the result is
		// a new array built from the survivors.
		return Arrays.stream(target.serializationMethods())
				.filter(methodDoc -> !DocletUtils.contain(methodDoc.annotations()))
				.collect(Collectors.toList())
				.toArray(new MethodDoc[0]);
	}

	@Override
	public FieldDoc[] serializableFields() {
		return target.serializableFields();
	}

	@Override
	public boolean definesSerializableFields() {
		return target.definesSerializableFields();
	}

	@Override
	public ClassDoc superclass() {
		// wrap keeps a null superclass as null instead of wrapping it.
		return wrap(target.superclass());
	}

	@Override
	public Type superclassType() {
		return target.superclassType();
	}

	@Override
	public boolean subclassOf(ClassDoc cd) {
		return target.subclassOf(cd);
	}

	@Override
	public ClassDoc[] interfaces() {
		// Each interface is wrapped so its own method lists are filtered, but an interface marked
		// @NonJavaDoc is still listed here.
		return Arrays.stream(target.interfaces())
				.map(classDoc -> new IpuClassDoc(classDoc))
				.collect(Collectors.toList())
				.toArray(new ClassDoc[0]);
	}

	@Override
	public Type[] interfaceTypes() {
		return target.interfaceTypes();
	}

	@Override
	public TypeVariable[] typeParameters() {
		return target.typeParameters();
	}

	@Override
	public ParamTag[] typeParamTags() {
		return target.typeParamTags();
	}

	@Override
	public FieldDoc[] fields() {
		return target.fields();
	}

	@Override
	public FieldDoc[] fields(boolean filter) {
		return target.fields(filter);
	}

	@Override
	public FieldDoc[] enumConstants() {
		return target.enumConstants();
	}

	@Override
	public MethodDoc[] methods() {
		// A method annotated @NonJavaDoc is left out; with three methods of which one is marked,
		// the doclet receives an array of two.
		return Arrays.stream(target.methods())
				.filter(methodDoc -> !DocletUtils.contain(methodDoc.annotations()))
				.collect(Collectors.toList())
				.toArray(new MethodDoc[0]);
	}

	@Override
	public MethodDoc[] methods(boolean filter) {
		// The target first applies its own access filter for the flag, then the @NonJavaDoc check
		// runs on what remains.
		return Arrays.stream(target.methods(filter))
				.filter(methodDoc -> !DocletUtils.contain(methodDoc.annotations()))
				.collect(Collectors.toList())
				.toArray(new MethodDoc[0]);
	}

	@Override
	public ConstructorDoc[] constructors() {
		// Constructors get no @NonJavaDoc check.
		return target.constructors();
	}

	@Override
	public ConstructorDoc[] constructors(boolean filter) {
		return target.constructors(filter);
	}

	@Override
	public ClassDoc[] innerClasses() {
		// Inner classes are filtered like methods, then wrapped.
		return Arrays.stream(target.innerClasses())
				.filter(classDoc -> !DocletUtils.contain(classDoc.annotations()))
				.map(classDoc -> new IpuClassDoc(classDoc))
				.collect(Collectors.toList())
				.toArray(new ClassDoc[0]);
	}

	@Override
	public ClassDoc[] innerClasses(boolean filter) {
		return Arrays.stream(target.innerClasses(filter))
				.filter(classDoc -> !DocletUtils.contain(classDoc.annotations()))
				.map(classDoc -> new IpuClassDoc(classDoc))
				.collect(Collectors.toList())
				.toArray(new ClassDoc[0]);
	}

	@Override
	public ClassDoc findClass(String className) {
		return wrap(target.findClass(className));
	}

	@Override
	public ClassDoc[] importedClasses() {
		return target.importedClasses();
	}

	@Override
	public PackageDoc[] importedPackages() {
		return target.importedPackages();
	}
	/**
	 * Reaches the target's containing class by reflection, but only for the javadoc implementation
	 * class; any other ClassDoc yields null.
	 */
	protected Symbol.ClassSymbol getContainingClass() {
		if(target instanceof ClassDocImpl){
			return (Symbol.ClassSymbol)DocletUtils.invokeMethodAndReturn(target,"getContainingClass");
		}
		return null;
	}
	protected long getFlags(){
		if(target instanceof ClassDocImpl){
			return (Long) DocletUtils.invokeMethodAndReturn(target,"ClassDocImpl");
		}
		return 0l;
	}
	@Override
	public ClassDoc containingClass() {
		return wrap(target.containingClass());
	}

	@Override
	public PackageDoc containingPackage() {
		// Wrapping the package means class listings reached through it also hide @NonJavaDoc
		// classes.
		return new IpuPackageDoc(target.containingPackage());
	}

	@Override
	public String qualifiedName() {
		return target.qualifiedName();
	}

	@Override
	public int modifierSpecifier() {
		return target.modifierSpecifier();
	}

	@Override
	public String modifiers() {
		return target.modifiers();
	}

	@Override
	public AnnotationDesc[] annotations() {
		// Returned unfiltered, so DocletUtils.contain still sees @NonJavaDoc on a wrapped class.
		return target.annotations();
	}

	@Override
	public boolean isPublic() {
		return target.isPublic();
	}

	@Override
	public boolean isProtected() {
		return target.isProtected();
	}

	@Override
	public boolean isPrivate() {
		return target.isPrivate();
	}

	@Override
	public boolean isPackagePrivate() {
		return target.isPackagePrivate();
	}

	@Override
	public boolean isStatic() {
		return target.isStatic();
	}

	@Override
	public boolean isFinal() {
		return target.isFinal();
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
		// Writes through to the target, so the change is visible to anyone else holding the
		// unwrapped doc.
		target.setRawCommentText(rawDocumentation);
	}

	@Override
	public String name() {
		return target.name();
	}

	/**
	 * Two wrappers of one class are equal, so maps keyed by class find the class again.
	 */
	@Override
	public boolean equals(Object obj) {
		return obj instanceof IpuClassDoc && target.equals(((IpuClassDoc) obj).target);
	}

	@Override
	public int hashCode() {
		// Kept equal to the target's hash so it agrees with equals, which compares targets.
		return target.hashCode();
	}

	@Override
	public int compareTo(Object obj) {
		// Orders by the string forms of both objects; a null argument makes this instance compare
		// greater.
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

	@Override
	public String typeName() {
		return target.typeName();
	}

	@Override
	public String qualifiedTypeName() {
		return target.qualifiedName();
	}

	@Override
	public String simpleTypeName() {
		return target.simpleTypeName();
	}

	@Override
	public String dimension() {
		return target.dimension();
	}

	@Override
	public boolean isPrimitive() {
		return target.isPrimitive();
	}

	@Override
	public ClassDoc asClassDoc() {
		// Rewrapped so that converting the type back to a class does not escape the filtering.
		return wrap(target.asClassDoc());
	}

	@Override
	public ParameterizedType asParameterizedType() {
		return target.asParameterizedType();
	}

	@Override
	public TypeVariable asTypeVariable() {
		return target.asTypeVariable();
	}

	@Override
	public WildcardType asWildcardType() {
		return target.asWildcardType();
	}

	@Override
	public AnnotatedType asAnnotatedType() {
		return target.asAnnotatedType();
	}

	@Override
	public AnnotationTypeDoc asAnnotationTypeDoc() {
		return target.asAnnotationTypeDoc();
	}

	@Override
	public Type getElementType() {
		return target.getElementType();
	}

	static ClassDoc wrap(ClassDoc classDoc) {
		return Optional.ofNullable(classDoc)
				.map(doc -> new IpuClassDoc(doc))
				.orElse(null);
	}

}
