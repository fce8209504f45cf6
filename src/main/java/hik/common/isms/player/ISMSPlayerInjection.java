package hik.common.isms.player;

/**
 * 播放器实例的提供者
 */
public class ISMSPlayerInjection {

    public static ISMSPlayer provideNetPlayerFactory() {
        return new ISMSNetPlayer();
    }
}
