/*
 * Holds the int id of remote_config, the only XML resource listed here.
 */
package com.syvinor.privacy;

public abstract class R$xml {
    public static int remote_config = 2132148228;
}
