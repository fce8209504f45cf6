/*
 * Project record whose toString returns projectName, so it displays by name wherever it is shown
 * as text.
 */
package com.bradedex.housekeeper.bean;

public class ProjectBean {

    public String projectId;
    public String projectName;
    public String projectType;

    @Override
    public String toString() {
        return projectName;
    }
}
