/*
 * Serializable pair of a File and a checked flag.
 */
package com.bradedex.housekeeper.report.model;

import java.io.File;
import java.io.Serializable;

public class FileBean implements Serializable {
    public File file;
    public boolean isChecked;
}
