/*
 * Holds the custom RECEIVE permission name as a compile-time constant.
 */
package com.norretia.dzy;

public final class Manifest {
    public static final class permission {
        @SuppressWarnings("unused")
        public static final String RECEIVE = "com.dzyfg.qwer.permission.xenv.RECEIVE";
    }
}
