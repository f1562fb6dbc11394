/*
 * Holds a single mutable process-wide flag.
 */
package com.valrilio.goa.Utils;

public class RaynaController {

    /**
     * Public, static and not final, so any class may read or change it at any time.
     */
    public static boolean isHandleException = true;
}
