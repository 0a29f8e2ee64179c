package com.solrenor.imlib.circle;

/**
 * SKEL
 */
public class IMNewCircleImageGridAdapter {
}
