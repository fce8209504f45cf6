/*
 * A PES server record of the patrol module (EntityWithPath): an entity (project) of an
 * organisation with the path of organisations above it ("/region/project").
 */
package hik.business.bbg.pephone.bean;

public class EntityWithPath {

    private String orgUuid;
    private String orgName;
    private String pathDes;

    public String getOrgUuid() {
        return orgUuid;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getPathDes() {
        return pathDes;
    }

    public void setPathDes(String pathDes) {
        this.pathDes = pathDes;
    }

    /** The name the letter side bar sorts by. */
    @Override
    public String toString() {
        return orgName;
    }
}
