/*
 * Returns a new RemoteUPMDataSource as the UPMDataSource on every call, with no caching.
 */
package hik.common.isms.upmservice;

/**
 * 依赖注入工厂
 */
public class UPMDataSourceInjection {

    public static UPMDataSource provideDataSourceFactory() {
        return new RemoteUPMDataSource();
    }

}
