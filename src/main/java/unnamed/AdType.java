package unnamed;

/**
 * Ad formats of AdInfo.type, as AndroidUtils.toAdType maps them.
 */
public enum AdType {
    Banner, Insterstitial, Reward, Native_Banner, Native_List
}
