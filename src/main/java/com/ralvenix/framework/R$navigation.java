/*
 * Id of the framework's navigation graph resource, for a NavHost or a NavController.
 */
package com.ralvenix.framework;

public abstract class R$navigation {
    public static int navigation_sample=0x7f100002;
}
