/*
 * Helpers for the doc wrappers in this package. One helper reports whether an annotation array
 * holds @NonJavaDoc by comparing each annotation's string form with "@" plus the annotation's
 * fully qualified class name. The other calls a no-argument method by reflection.
 */
package com.ai.ipu.javadoc;

import com.ai.ipu.basic.doc.NonJavaDoc;
import com.sun.javadoc.AnnotationDesc;

import java.lang.reflect.Method;
import java.util.Arrays;

import org.apache.commons.lang3.ArrayUtils;

@NonJavaDoc
public class DocletUtils {
	private static final String AnnName = "@" + NonJavaDoc.class.getName();

	/**
	 * Only methods declared on the target's own runtime class are found, not inherited ones. Any
	 * lookup or invocation failure comes back as an unchecked RuntimeException wrapping the cause.
	 */
	public static Object invokeMethodAndReturn(Object target, String methodName) {
		try {
			Method method = target.getClass().getDeclaredMethod(methodName);
			return method.invoke(target);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	// true if one of the annotations is @NonJavaDoc
	public static boolean contain(AnnotationDesc[] annotationDescs) {
		// A null or zero-length array yields false before any streaming.
		if (ArrayUtils.isEmpty(annotationDescs)) {
			return false;
		}
		return Arrays.stream(annotationDescs).anyMatch(
				annotationDesc -> AnnName.equals(annotationDesc.toString())
		);
	}
}
