/*
 * Returns true only when both parts are non-null and something exists at directory/fileName; a
 * directory counts as well as a file.
 */
package com.renvolia.apptemplate.utils;

import java.io.File;

public class ATFileUtils {

    public static boolean exists(String directory, String fileName) {
        return directory != null && fileName != null && new File(directory, fileName).exists();
    }
}
