/*
 * Gson-mapped record for one device as listed by the server: identity codes, type and model,
 * network location, login fields, coordinates, timestamps and status. Each field is bound to its
 * JSON key by SerializedName, and the class only stores what was parsed or set, with no parsing,
 * checking or conversion of any value. Fields missing from the JSON keep Java defaults, null for
 * strings and 0 for ints, and callers must be ready for either.
 */
package hik.common.isms.vmslogic.data.bean;

import com.google.gson.annotations.SerializedName;

public class DeviceInfo {
    /**
     * The JSON key is uuid while the Java field carries the m prefix; the annotation is what links
     * them, so keep the key string intact when renaming fields.
     */
    @SerializedName("uuid")
    private String mUuid;
    @SerializedName("name")
    private String mName;
    @SerializedName("deviceType")
    private String mDeviceType;
    @SerializedName("manufacturer")
    private String mManufacturer;
    @SerializedName("deviceModel")
    private String mDeviceModel;
    @SerializedName("treatyType")
    private String mTreatyType;
    @SerializedName("deviceKey")
    private String mDeviceKey;
    @SerializedName("deviceIndexCode")
    private String mDeviceIndexCode;
    /**
     * One of several index codes on this record; deviceIndexCode, regionIndexCode, belongIndexCode
     * and indexCode are separate keys, and nothing here relates or checks one against another.
     */
    @SerializedName("regionIndexCode")
    private String mRegionIndexCode;
    /**
     * zoneId is kept as a String while netZoneId below is an int, so the two cannot be compared
     * directly without conversion.
     */
    @SerializedName("zoneId")
    private String mZoneId;
    @SerializedName("netZoneId")
    private int mNetZoneId;
    @SerializedName("ip")
    private String mIp;
    /**
     * Port is an int, so an absent port reads as 0 rather than null.
     */
    @SerializedName("port")
    private int mPort;
    /**
     * The JSON key is spelled longtitude, and the getter and setter keep that spelling; changing
     * the key string would stop the value from being read.
     */
    @SerializedName("longtitude")
    private String mLongtitude;
    /**
     * Latitude and altitude, like longtitude, are Strings, so any numeric use needs the caller to
     * parse them and handle null or non-numeric text.
     */
    @SerializedName("latitude")
    private String mLatitude;
    @SerializedName("altitude")
    private String mAltitude;
    /**
     * Stored as a raw int with no range check; its meaning is left to the code that reads it.
     */
    @SerializedName("pwdStrength")
    private int mPwdStrength;
    @SerializedName("resourceType")
    private String mResourceType;
    /**
     * Both time fields are stored exactly as the server sends them and are never parsed here.
     */
    @SerializedName("createTime")
    private String mCreateTime;
    @SerializedName("updateTime")
    private String mUpdateTime;
    @SerializedName("belongIndexCode")
    private String mBelongIndexCode;
    /**
     * The key is spelled encrypyType, matching the field and accessor names; it is a String, not
     * an enum.
     */
    @SerializedName("encrypyType")
    private String mEncrypyType;
    /**
     * userName and password are held as plain Strings in this object for as long as it lives and
     * are returned as is by their getters.
     */
    @SerializedName("userName")
    private String mUserName;
    @SerializedName("password")
    private String mPassword;
    @SerializedName("devSerialNum")
    private String mDevSerialNum;
    /**
     * dataVersion and status are ints that default to 0 when the JSON omits them, so 0 cannot be
     * told apart from a missing key.
     */
    @SerializedName("dataVersion")
    private int mDataVersion;
    @SerializedName("status")
    private int mStatus;
    @SerializedName("externalCode")
    private String mExternalCode;
    @SerializedName("description")
    private String mDescription;

    /**
     * indexCode sits apart from deviceIndexCode and is a distinct JSON key with its own accessors.
     */
    @SerializedName("indexCode")
    private String mIndexCode;

    /**
     * Accessors below are ordered alphabetically rather than by field; each returns or replaces
     * its field directly, with no copying and no checks.
     */
    public String getAltitude() {
        return mAltitude;
    }

    public void setAltitude(String altitude) {
        mAltitude = altitude;
    }

    public String getBelongIndexCode() {
        return mBelongIndexCode;
    }

    public void setBelongIndexCode(String belongIndexCode) {
        mBelongIndexCode = belongIndexCode;
    }

    public String getCreateTime() {
        return mCreateTime;
    }

    public void setCreateTime(String createTime) {
        mCreateTime = createTime;
    }

    public int getDataVersion() {
        return mDataVersion;
    }

    public void setDataVersion(int dataVersion) {
        mDataVersion = dataVersion;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getDevSerialNum() {
        return mDevSerialNum;
    }

    public void setDevSerialNum(String devSerialNum) {
        mDevSerialNum = devSerialNum;
    }

    public String getDeviceIndexCode() {
        return mDeviceIndexCode;
    }

    public void setDeviceIndexCode(String deviceIndexCode) {
        mDeviceIndexCode = deviceIndexCode;
    }

    public String getDeviceKey() {
        return mDeviceKey;
    }

    public void setDeviceKey(String deviceKey) {
        mDeviceKey = deviceKey;
    }

    public String getDeviceModel() {
        return mDeviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        mDeviceModel = deviceModel;
    }

    public String getDeviceType() {
        return mDeviceType;
    }

    public void setDeviceType(String deviceType) {
        mDeviceType = deviceType;
    }

    public String getEncrypyType() {
        return mEncrypyType;
    }

    public void setEncrypyType(String encrypyType) {
        mEncrypyType = encrypyType;
    }

    public String getExternalCode() {
        return mExternalCode;
    }

    public void setExternalCode(String externalCode) {
        mExternalCode = externalCode;
    }

    public String getIndexCode() {
        return mIndexCode;
    }

    public void setIndexCode(String indexCode) {
        mIndexCode = indexCode;
    }

    public String getIp() {
        return mIp;
    }

    public void setIp(String ip) {
        mIp = ip;
    }

    public String getLatitude() {
        return mLatitude;
    }

    public void setLatitude(String latitude) {
        mLatitude = latitude;
    }

    public String getLongtitude() {
        return mLongtitude;
    }

    public void setLongtitude(String longtitude) {
        mLongtitude = longtitude;
    }

    public String getManufacturer() {
        return mManufacturer;
    }

    public void setManufacturer(String manufacturer) {
        mManufacturer = manufacturer;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public int getNetZoneId() {
        return mNetZoneId;
    }

    public void setNetZoneId(int netZoneId) {
        mNetZoneId = netZoneId;
    }

    public String getPassword() {
        return mPassword;
    }

    public void setPassword(String password) {
        mPassword = password;
    }

    public int getPort() {
        return mPort;
    }

    public void setPort(int port) {
        mPort = port;
    }

    public int getPwdStrength() {
        return mPwdStrength;
    }

    public void setPwdStrength(int pwdStrength) {
        mPwdStrength = pwdStrength;
    }

    public String getRegionIndexCode() {
        return mRegionIndexCode;
    }

    public void setRegionIndexCode(String regionIndexCode) {
        mRegionIndexCode = regionIndexCode;
    }

    public String getResourceType() {
        return mResourceType;
    }

    public void setResourceType(String resourceType) {
        mResourceType = resourceType;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public String getTreatyType() {
        return mTreatyType;
    }

    public void setTreatyType(String treatyType) {
        mTreatyType = treatyType;
    }

    public String getUpdateTime() {
        return mUpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        mUpdateTime = updateTime;
    }

    public String getUserName() {
        return mUserName;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }

    public String getUuid() {
        return mUuid;
    }

    public void setUuid(String uuid) {
        mUuid = uuid;
    }

    public String getZoneId() {
        return mZoneId;
    }

    public void setZoneId(String zoneId) {
        mZoneId = zoneId;
    }
}
