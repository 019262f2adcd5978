/*
 * Declares one no-argument destroy() method, returning nothing, for implementers.
 */
package com.velnolin.shoppingguide.page.point.presenter;

public interface Destroyable {

    void destroy();

}
