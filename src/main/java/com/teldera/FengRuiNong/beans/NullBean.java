/*
 * Empty type with no fields or methods; instances carry no data.
 */
package com.teldera.FengRuiNong.beans;

public class NullBean {
}
