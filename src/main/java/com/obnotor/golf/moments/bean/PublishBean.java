/*
 * Declares an empty class with no fields or methods.
 */
package com.obnotor.golf.moments.bean;

public class PublishBean {
}
