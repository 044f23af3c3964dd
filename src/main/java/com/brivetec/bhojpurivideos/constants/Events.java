/*
 * Integer event codes, held as implicitly public static final interface fields.
 */
package com.brivetec.bhojpurivideos.constants;

public interface Events {


    int GETLOCATION = 1;

}
