package com.ai.ipu.basic.doc;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks a class or method that IpuDoclet leaves out of the generated pages. It has no elements:
 * DocletUtils.contain matches its text form exactly.
 */
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface NonJavaDoc {
}
