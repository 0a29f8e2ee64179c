/*
 * Declares an empty type with no fields or methods, so it carries no data.
 */
package com.obnotor.golf.moments.bean;

public class MomentDetailBean {
}
