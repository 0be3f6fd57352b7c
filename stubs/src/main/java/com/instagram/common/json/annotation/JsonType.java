package com.instagram.common.json.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the maker's published JSON annotation library
 * (com.instagram.common.json.annotation): marks a class whose JSON helper (its
 * {@code __JsonHelper} sibling) was generated from its {@link JsonField}s. Nothing here reads it
 * at run time.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface JsonType {
}
