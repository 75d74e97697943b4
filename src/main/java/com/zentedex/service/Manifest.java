/*
 * Holds one package-scoped permission name as a string constant.
 */
package com.zentedex.service;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.zentedex.service.permission.C2D_MESSAGE";
    }
}
