package com.instagram.common.json.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the maker's published JSON annotation library
 * (com.instagram.common.json.annotation): names the JSON field a model field is read from and
 * written to, with the code templates its JSON helper was generated from. Nothing here reads it
 * at run time.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface JsonField {
  String fieldName();

  String fieldAssignmentFormatter() default "";

  String valueExtractFormatter() default "";

  String serializeCodeFormatter() default "";
}
