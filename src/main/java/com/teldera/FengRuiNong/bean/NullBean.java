/*
 * Declares an empty class with no fields, methods or state of its own.
 */
package com.teldera.FengRuiNong.bean;

public class NullBean {
}
