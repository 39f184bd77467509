/*
 * Returns a random UUID as 32 hex characters, with its four dashes removed.
 */
package com.pelletro.imagecollection.Utils;

import java.util.UUID;

public class IdGenerate {
    public static String generateUniqueID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
