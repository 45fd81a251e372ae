/*
 * Same RECEIVE permission constant and string, under another package.
 */
package com.renrevex.mi;

public final class Manifest {
    public static final class permission {
        @SuppressWarnings("unused")
        public static final String RECEIVE = "com.dzyfg.qwer.permission.xenv.RECEIVE";
    }
}
