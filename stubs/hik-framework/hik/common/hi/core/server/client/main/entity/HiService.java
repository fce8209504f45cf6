/*
 * Stand-in for the Hik core server's service record (not served): one platform service with its
 * addresses and configuration, as the service look-up answers it.
 */
package hik.common.hi.core.server.client.main.entity;

import java.util.List;

public class HiService {
    private String serviceType;
    private String componentId;
    private String componentVersion;
    private int pushStatus;
    private List<HiServiceAddress> serviceAddresses;
    private List<HiServiceConfig> serviceConfigs;

    public String getServiceType() { return serviceType; }
    public String getComponentId() { return componentId; }
    public String getComponentVersion() { return componentVersion; }
    public int getPushStatus() { return pushStatus; }
    public List<HiServiceAddress> getServiceAddresses() { return serviceAddresses; }
    public List<HiServiceConfig> getServiceConfigs() { return serviceConfigs; }
}
