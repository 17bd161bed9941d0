/*
 * Single callback that TCScrollView invokes from onScrollChanged whenever its last child's bottom
 * edge is within view.
 */
package com.zentatix.lib.privacy.models;

public interface ScrollViewListener {
    void onBottomReached();
}
